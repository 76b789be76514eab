package com.fv.live.shudong.bean

/**
 * 首页树洞大叔气泡；show 为 false 或 content 为空时不展示。
 */
data class UncleBubble(
    val show: Boolean = false,
    val content: String? = null
)
