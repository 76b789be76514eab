/*
 * Holds three string fields, each defaulting to empty rather than null.
 */
package com.fv.live.room.bean

data class UserLevelConfigBean(
    var ver: String? = "",
    var md5: String? = "",
    var url: String? = ""
)
