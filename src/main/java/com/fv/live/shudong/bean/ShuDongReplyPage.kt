package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * 嵌套回复分页。
 */
data class ShuDongReplyPage(
    val list: List<ShuDongReply> = emptyList(),
    @SerializedName("next_cursor") val nextCursor: String = "",
    @SerializedName("has_more") val hasMore: Boolean = false
)
