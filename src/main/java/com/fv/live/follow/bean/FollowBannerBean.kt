/*
 * Holds a banner's title, url and pic, each nullable and defaulting to empty.
 */
package com.fv.live.follow.bean

data class FollowBannerBean(
    var title: String? = "",
    var url: String? = "",
    var pic: String? = ""
)
