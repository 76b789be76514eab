/*
 * Carries a single nullable flag string as a serializable socket message.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FlagBean(var flag: String? = "") : SocketBaseMsgBean(), Serializable {
    companion object {
        private const val serialVersionUID = -7030689635677256097L
    }
}
