/*
 * Serializable login result with a required, nullable ticket and a uid that defaults to an empty
 * string.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LoginBean(
    var ticket: String?,
    var uid: String? = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = -4441270098752192531L
    }
}
