/*
 * Serializable record of SMS-login strings plus an optional list of SMSLoginUser entries; every
 * string field defaults to empty.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * userList is read-only and has no default, so every constructor call must pass it, even as null.
 */
@Keep
data class SMSLoginBean(var uid: String? = "",
                        var ticket: String? = "",
                        var isViewSelect: String? = "",
                        var sign: String? = "",
                        var ptime: String? = "",
                        var p: String? = "",
                        val userList: ArrayList<SMSLoginUser>?,
                        var reg: String? = ""):Serializable{
    companion object {
        private const val serialVersionUID = -6481333770656972573L
    }
}
