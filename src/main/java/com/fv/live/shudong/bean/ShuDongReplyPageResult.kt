package com.fv.live.shudong.bean

/**
 * 嵌套回复页结果。
 */
data class ShuDongReplyPageResult(
    val rootId: String,
    val refresh: Boolean,
    val page: ShuDongReplyPage
)
