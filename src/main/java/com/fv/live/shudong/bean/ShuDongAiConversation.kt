/*
 * Gson-mapped record of an AI conversation tied to a post and post uid, tracking the AI role,
 * status, latest turn number and message id, plus created and updated timestamps as Long values.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongAiConversation(
    val id: String = "",
    @SerializedName("post_id") val postId: String = "",
    @SerializedName("post_uid") val postUid: String = "",
    @SerializedName("ai_role") val aiRole: Int = 0,
    val status: Int = 0,
    @SerializedName("latest_turn_no") val latestTurnNo: Int = 0,
    @SerializedName("latest_message_id") val latestMessageId: String = "",
    @SerializedName("created_at") val createdAt: Long = 0L,
    @SerializedName("updated_at") val updatedAt: Long = 0L,
)
