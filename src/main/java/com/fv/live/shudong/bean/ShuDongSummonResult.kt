package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * 召唤小听的结果；status 为 2 时小听的回复仍在生成。
 */
data class ShuDongSummonResult(
    @SerializedName("post_id") val postId: String = "",
    @SerializedName("conversation_id") val conversationId: String = "",
    val status: Int = 0,
    val message: String = ""
)
