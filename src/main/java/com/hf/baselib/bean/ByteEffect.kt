/*
 * Serializable pair of nullable md5 and src strings, both defaulting to empty.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class ByteEffect(var md5: String? = "", var src: String? = "") :
    Serializable {
    companion object {
        private const val serialVersionUID = 8632717279350097292L
    }
}
