/*
 * One blacklisted user; each field is a nullable string defaulting to empty.
 */
package com.fv.live.settings.bean

data class BlackListInfo(
    var alias: String? = "",
    var rid: String? = "",
    var uid: String? = "",
    var picuser: String? = "",
    var viewnum: String? = ""
)
