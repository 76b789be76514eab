package com.fv.live.room.bean

/**
 * 全局Banner
 */
data class FollowBannerBean(
    /**
     * 标题
     */
    var title: String? = "",
    /**
     * 参数
     */
    var url: String? = "",
    /**
     * 图片
     */
    var pic: String? = ""
)
