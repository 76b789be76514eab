package com.hf.baselib.bean

/**
 * Passes 4382 to BaseMsg, unlike the other messages here, which use its default.
 */
data class RedRainOpenBean(
    val rainId: Long,//红包雨id
    val roomUid: Long,//直播间uid
    val totalNum: Int,//红包数量
    val openTm: Long,//红包雨开始时间
    val expireTm: Long,//红包雨过期时间
    val tm: Long,//时间戳
) : BaseMsg(4382)
