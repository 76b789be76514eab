/*
 * Bundles a sent reply's root id and text with its parsed result.
 */
package com.fv.live.shudong.bean

data class ShuDongAiReplySubmitted(
    val rootId: String,
    val content: String,
    val result: ShuDongAiReplyResult
)
