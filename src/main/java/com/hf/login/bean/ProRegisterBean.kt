package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *  自动注册
 */
@Keep
data class ProRegisterBean(
    var pck: String? = "",
    var username: String? = "",
    var code: String? = "",
) : Serializable
