/*
 * Parsed reply answer naming the conversation, its turn number and a task id.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongAiReplyResult(
    @SerializedName("conversation_id") val conversationId: String = "",
    @SerializedName("turn_no") val turnNo: Int = 0,
    @SerializedName("task_id") val taskId: String = ""
)
