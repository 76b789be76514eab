/*
 * One page of an AI conversation: its messages plus a cursor and a flag telling whether more pages
 * follow.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongAiConversationPage(
    val conversation: ShuDongAiConversation = ShuDongAiConversation(),
    val list: List<ShuDongAiMessage> = emptyList(),
    @SerializedName("next_cursor") val nextCursor: String = "",
    @SerializedName("has_more") val hasMore: Boolean = false
)
