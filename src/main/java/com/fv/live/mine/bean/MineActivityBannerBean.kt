/*
 * Holds a banner's title, url and image, each defaulting to an empty string.
 */
package com.fv.live.mine.bean

class MineActivityBannerBean(
    var title: String? = "",
    var url: String? = "",
    var image: String? = "",
)
