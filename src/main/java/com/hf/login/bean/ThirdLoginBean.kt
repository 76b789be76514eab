/*
 * Holds the result of a third-party login as a serializable value; every string field is nullable
 * and defaults to empty.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ThirdLoginBean(
        var uid: String?="",
        var ticket: String?="",
        var ptime: String?="",
        var op: String?="",
        var p: String? = "",
        var reg: String? = "",
        var isViewSelect: String?="",
        var sign: String? = "",
        var mobileCode: String? = "",
        val userList: ArrayList<SMSLoginUser>?


) : Serializable {

        companion object {
            private const val serialVersionUID = -4539525945088934916L
        }

}
