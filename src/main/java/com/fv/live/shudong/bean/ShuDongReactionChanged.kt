package com.fv.live.shudong.bean

/**
 * 反应状态变化事件。
 */
data class ShuDongReactionChanged(
    val targetType: Int,
    val targetId: String,
    val active: Boolean
)
