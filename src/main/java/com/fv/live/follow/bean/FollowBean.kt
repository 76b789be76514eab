/*
 * One follow-list entry used by the three adapters; every field is a nullable String defaulting to
 * empty.
 */
package com.fv.live.follow.bean

class FollowBean(
    var uid: String? = "",

    var rid: String? = "",

    var title: String? = "",

    var pic: String? = "",

    var alias: String? = "",

    var userpic: String? = "",
    //在线人数
    var online: String? = "",
    //热度
    var popularity: String? = "",

    var isLive: String? = ""
)
