/*
 * Pairs a conversation page with its root id and two update flags.
 */
package com.fv.live.shudong.bean

data class ShuDongAiConversationPageResult(
    val rootId: String,
    val refresh: Boolean,
    val updatePaging: Boolean,
    val page: ShuDongAiConversationPage
)
