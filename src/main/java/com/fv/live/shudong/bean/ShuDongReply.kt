/*
 * Models one reply in a post's reply thread as Gson reads it from snake_case JSON, with defaults
 * so absent fields become empty strings, zeros, "0" ids or false. Computed properties choose a
 * display name and avatar from the nested user objects, mark AI replies, and build a key for
 * telling list items apart.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class ShuDongReply(
    val id: String = "",
    @SerializedName("post_id") val postId: String = "",
    @SerializedName("post_uid") val postUid: String = "",
    val uid: String = "",
    @SerializedName("root_id") val rootId: String = "0",
    @SerializedName("parent_id") val parentId: String = "0",
    @SerializedName("reply_to_uid") val replyToUid: String = "0",
    @SerializedName("sender_type") val senderType: Int = 1,
    @SerializedName("content_type") val contentType: Int = 1,
    val content: String = "",
    @SerializedName("audit_status") val auditStatus: Int = 0,
    val status: Int = 1,
    @SerializedName("created_at") val createdAt: Long = 0L,
    @SerializedName("updated_at") val updatedAt: Long = 0L,
    val username: String = "",
    val avatar: String = "",
    val author: ShuDongAuthor? = null,
    @SerializedName("reply_user") val replyUser: ShuDongReplyUser? = null,
    @SerializedName("reply_to_user") val replyToUser: ShuDongReplyToUser? = null,
    @SerializedName("reaction_count") val reactionCount: Int = 0,
    @SerializedName("has_reacted") val hasReacted: Boolean = false,
    @SerializedName("child_reply_count") val childReplyCount: Int = 0,
    @SerializedName("child_preview") val childPreview: List<ShuDongReply> = emptyList(),
    @SerializedName("has_more_children") val hasMoreChildren: Boolean = false,
    @SerializedName("can_delete") val canDelete: Boolean = false,
    @SerializedName("can_reply") val canReply: Boolean = false,
    @SerializedName("can_react") val canReact: Boolean = false,
    @SerializedName("can_continue_ai") val canContinueAi: Boolean = false,
    @SerializedName("conversation_id") val conversationId: String = "",
    @SerializedName("ai_role") val aiRole: Int = 0,
    @SerializedName("conversation_status") val conversationStatus: Int = 0,
    @SerializedName("turn_no") val turnNo: Int = 0
) {
    // Gson skips transient fields, so this flag is only set locally; it lets isAi hold before a
    // conversationId arrives.
    @Transient
    var localGenerating: Boolean = false

    // Each source is skipped when blank: a blank nickname with author username "Ann" gives "Ann",
    // else the flat username.
    val displayName: String
        get() = replyUser?.nickname?.takeIf { it.isNotBlank() }
            ?: author?.username?.takeIf { it.isNotBlank() }
            ?: username

    val displayAvatar: String
        get() = replyUser?.avatar?.takeIf { it.isNotBlank() }
            ?: author?.avatar?.takeIf { it.isNotBlank() }
            ?: avatar

    val displayRelationText: String
        get() = replyUser?.relation?.text.orEmpty()

    // senderType 2 alone is not enough; the reply also needs a conversationId or the local flag.
    val isAi: Boolean
        get() = senderType == 2 && (conversationId.isNotBlank() || localGenerating)

    // True while conversationStatus is 2 and content is still blank.
    val isAiGenerating: Boolean
        get() = isAi && conversationStatus == 2 && content.isBlank()

    // Non-generating AI replies with rootId "0" share one key per conversation, e.g. "ai:c1"; all
    // others use "reply:" plus id.
    val stableKey: String
        get() = if (isAi && !localGenerating && rootId == "0") {
            "ai:$conversationId"
        } else {
            "reply:$id"
        }
}
