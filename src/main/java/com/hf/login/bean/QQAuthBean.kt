/*
 * Holds a QQ access token, its expiry and its openid as one serializable record.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QQAuthBean(var access_token: String?, var expires_in: String? = "", var openid: String? = ""):
        Serializable {
    companion object {
        private const val serialVersionUID = -1L
    }
}
