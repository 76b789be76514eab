/*
 * Holds gift configuration values, with a default for every field so a partially filled instance
 * can be built.
 */
package com.fv.live.room.bean

data class GiftConfigBean(
        var ver: String? = "",
        var md5: String? = "",
        var down: String? = "",
        val newUserNote:NewUserNote? = null,
        val badgeConfUrl: String? = "",
        val badgeConfMD5: String = ""
)
