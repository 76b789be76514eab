/*
 * Serializable carrier of key, uid, op, flag and error state, where every field defaults to empty
 * text or false.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *  注册终端
 */
@Keep
data class LoginClientBean(
    var key: String? = "",
    var uid: String? = "",
    var op: String? = "",
    var isError: Boolean = false,
    var flag:String? = "",
    var errorContent: String? = "",
) : Serializable {
    companion object {
        private const val serialVersionUID = 838126199675130699L
    }
}
