/*
 * Holds the home page's base-info response payload. Every field is nullable, and list fields
 * default to null, so missing keys leave them empty.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

/**
 * Keeps the class and field names from being shrunk, so name-based JSON parsing can still match
 * them.
 */
@Keep
data class HomeBaseInfoContentBean(

    val loveData: LoveData?,

    var isTopShow: String?,

    val isPop: String?,

    val guideTm: String?,
    val isVoiceAnchor: String?,
    val userTaskOpenUrl: String?,
    /**
     * 公告滚动tv
     */
    val marqueeList: List<MarqueeItemBean>? = null,

    /**
     * 首页热门房间
     */
    val hotRoomList: List<HomeRoomItemBean>? = null,

    /**
     * banner列表
     */
    val bannerList: List<HomeBannerItemBean>? = null,

    val formRoomData: FormRoomData? = null,

    /**
     * 七日签到
     */
    val sevenDaySignEntry: SevenDaySignEntry? = null,

    /**
     * 自动打开数据
     */
    val autoOpen: List<HomeAutoOpenItem>? = null,
)
