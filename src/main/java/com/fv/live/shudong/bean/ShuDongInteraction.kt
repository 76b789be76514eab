/*
 * Holds one interaction notice read from snake_case JSON through Gson names. Every field has a
 * default, so absent keys leave usable values. Two computed flags sort the actor, and the embedded
 * preview can be turned into a playable voice post.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongInteraction(
    val id: String = "",
    @SerializedName("receiver_uid")
    val receiverUid: String = "",
    @SerializedName("actor_uid")
    val actorUid: String = "",
    @SerializedName("event_type")
    val eventType: Int = 0,
    @SerializedName("action_text")
    val actionText: String = "",
    @SerializedName("actor_type")
    val actorType: String = "",
    val actor: ShuDongInteractionActor? = null,
    @SerializedName("post_id")
    val postId: String = "",
    @SerializedName("post_uid")
    val postUid: String = "",
    @SerializedName("target_type")
    val targetType: Int = 0,
    @SerializedName("target_id")
    val targetId: String = "",
    @SerializedName("anchor_id")
    val anchorId: String = "",
    @SerializedName("content_snapshot")
    val contentSnapshot: String = "",
    @SerializedName("icon_type")
    val iconType: String = "",
    @SerializedName("notice_description")
    val noticeDescription: String = "",
    @SerializedName("post_preview")
    val postPreview: ShuDongPostPreview = ShuDongPostPreview(),
    val status: Int = 1,
    @SerializedName("created_at")
    val createdAt: Long = 0,
    @SerializedName("is_new")
    val isNew: Boolean = false,
) {
    /**
     * True when actorType is "ai" or eventType is 3 or 4, so either field alone is enough.
     */
    val isAi: Boolean
        get() = actorType == "ai" || eventType == 3 || eventType == 4
    /**
     * Checked apart from isAi, so an "ai" actor with eventType 6 makes both flags true.
     */
    val isSystem: Boolean
        get() = actorType == "system" || eventType == 6
    /**
     * Reuses this interaction's id rather than postId, and takes the audio URL and duration from
     * postPreview.
     */
    fun previewAudioPost() = ShuDongPost(
        id = id,
        publishType = PublishType.VOICE.value,
        directAudioUrl = postPreview.audioUrl,
        directAudioDuration = postPreview.audioDuration,
    )
}
