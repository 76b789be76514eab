/*
 * Holds a user's name, address, sex, picture, birthday and nickname info, and is
 * Java-serializable.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * Unlike the string fields, sex is a non-null Int defaulting to -1, and cnInfo defaults to null.
 */
data class UserUoptionBean(var username:String? = "",
                           var address:String? = "",
                           var sex:Int = -1,
                           var picuser:String? = "",
                           var birthday:String? = "",
                           var cnInfo:ColourfulNickInfoBean? = null) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -4843269305525782432
    }
}
