/*
 * Serializable holder for a nullable ConfBean list with a readable toString.
 */
package com.hf.baselib.bean

import java.io.Serializable

class FbbgBean : Serializable {

    var conf: List<ConfBean>? = null

    override fun toString(): String {
        return "FbbgBean{" +
                "conf=" + conf +
                '}'
    }

    companion object {
        /**
         * Pins the serialization version identifier explicitly.
         */
        private const val serialVersionUID = 6722123068221365168L
    }
}
