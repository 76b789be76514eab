/*
 * Holds the badge config fields ver, md5 and url, each nullable and defaulting to an empty string.
 */
package com.fv.live.room.bean

data class BadgeConfigBean(
    var ver: String?= "",
    var md5: String?= "",
    var url: String?= ""
)
