/*
 * Serializable holder for a socket type and two address lists. @Keep stops code shrinking from
 * removing or renaming the class and its fields.
 */
package com.hf.baselib.socketcore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SocketAddressBean(var socketType: String? = "", var a: List<String>? = null,
                             val websock: List<String>?= null)
    : Serializable {
    companion object {
        /**
         * 用于提供给序列化的id号
         */
        private const val serialVersionUID = 2746293223560152948L
    }
}
