/*
 * Socket auth-key message with optional user info, kept under code shrinking and usable with Java
 * serialization.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewAuthKeyBean(
    var status: String? = "",
    var priv: String? = "",
    var authKey: String? = "",
    var content: String? = "",
    var userInfo: AuthUserInfo? = null
) : SocketBaseMsgBean(), Serializable {
    /**
     * A const in the companion compiles to a static field on NewAuthKeyBean, where Java
     * serialization looks for the version ID.
     */
    companion object {
        /**
         * 添加类的序列化ID
         */
        private const val serialVersionUID = -8406437169562986126L
    }
}
