/*
 * One message in an AI conversation, with snake_case JSON keys mapped to camelCase properties
 * through SerializedName.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongAiMessage(
    val id: String = "",
    @SerializedName("conversation_id") val conversationId: String = "",
    @SerializedName("post_id") val postId: String = "",
    @SerializedName("post_uid") val postUid: String = "",
    @SerializedName("turn_no") val turnNo: Int = 0,
    @SerializedName("sender_type") val senderType: Int = 0,
    @SerializedName("parent_message_id") val parentMessageId: String = "0",
    val content: String = "",
    @SerializedName("audit_status") val auditStatus: Int = 0,
    val status: Int = 1,
    @SerializedName("created_at") val createdAt: Long = 0L
)
