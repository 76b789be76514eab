/*
 * Serializable pre-login parameters holding pck, code, vc, rid, login credentials, device id and
 * the isShuMei flag, each defaulting to empty or false.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *  预登录参数
 */
@Keep
data class PreLoginBean(
    var pck: String? = "",
    var code: String? = "",
    var vc: String? = "",
    var userName: String? = "", // 登录用户名
    var password: String? = "",// 登录密码
    var rid: String? = "",
    var deviceId: String? = "",// 设备id
    var isShuMei: Boolean? = false,// 是否有数美
) : Serializable {
    companion object {
        private const val serialVersionUID = -1L
    }
}
