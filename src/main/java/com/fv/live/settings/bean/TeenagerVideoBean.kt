/*
 * Video entry data; pos_pic has no default, so callers must pass it.
 */
package com.fv.live.settings.bean

data class TeenagerVideoBean(
    var vid: String? = "",
    var username: String? = "",
    var pos_pic: String?,
    var count: Long = 0L,
    var src: String? = "",
    var anchor_area: String? = ""
)
