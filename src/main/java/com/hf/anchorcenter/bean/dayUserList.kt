/*
 * Holds four nullable string fields, each defaulting to an empty string.
 */
package com.hf.anchorcenter.bean

data class dayUserList (

    var alias: String? = "",
    var rid: String? = "",
    var uid: String? = "",
    var picuser: String? = ""
)
