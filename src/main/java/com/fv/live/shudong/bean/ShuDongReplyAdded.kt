package com.fv.live.shudong.bean

/**
 * 回复添加事件。
 */
data class ShuDongReplyAdded(
    val postId: String,
    val parentId: String,
    val content: String,
    val result: ShuDongAddReplyResult
)
