/*
 * Wraps exactly one non-null SMSLoginUser in a Serializable object with a fixed serialVersionUID.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SMSLogin504Bean(var smsLoginUser: SMSLoginUser):Serializable{
    companion object {
        private const val serialVersionUID = 6601364742574795503L
    }
}
