/*
 * Serializable holder of three nullable strings; toString prints each quoted, showing null when
 * unset.
 */
package com.hf.baselib.bean

import java.io.Serializable

class ConfBean : Serializable {
    var s: String? = null
    var e: String? = null
    var p: String? = null
    override fun toString(): String {
        return "ConfBean{" +
                "s='" + s + '\'' +
                ", e='" + e + '\'' +
                ", p='" + p + '\'' +
                '}'
    }

    companion object {
        /**
         * A fixed UID keeps Java deserialization working after recompiles that leave the fields
         * unchanged.
         */
        private const val serialVersionUID = -512541216334515548L
    }
}
