/*
 * Carries a user's mute flag, mute start and end times, remaining seconds and a tips string, all
 * nullable.
 */
package com.fv.live.msg.bean

import androidx.annotation.Keep

@Keep
data class IMBlockStatusBean (
    val uid:Long? = null,
    val isBlocked: Int? = null, // 是否禁言中
    val blockStartTm: Long? = null, //禁言开始时间
    val blockEndTm: Long? = null,  //禁言结束的时间
    val remainSecond: Long? = null, //剩余解禁时间,单位秒
	val completeTips: String? = null,
)
