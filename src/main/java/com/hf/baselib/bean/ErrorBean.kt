/*
 * Serializable socket message made of nullable string fields, each defaulting to an empty string.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ErrorBean(
    var content: String? = "",
    var flag: String? = "",
    var t: String? = "",
    var operId: String? = "",
    var andriodRoute: String? = "",
    var btnName: String? = "",
    var evt: String? = "",
) : SocketBaseMsgBean(), Serializable {
    companion object {
        private const val serialVersionUID = 6126754721908471364L
    }
}
