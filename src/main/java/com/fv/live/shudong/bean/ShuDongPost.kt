/*
 * Models a feed post parsed by Gson, where text, audio and image data can arrive either nested
 * under `content` or as flat fields on the post itself. The computed properties prefer the nested
 * value and fall back to the flat one, so callers read `audioUrl`, `displayText` or `imageUrls`
 * rather than the raw fields.
 */
package com.fv.live.shudong.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * `id` is read from either the `id` or the `post_id` JSON key.
 */
data class ShuDongPost(
    @SerializedName(value = "id", alternate = ["post_id"]) val id: String = "",
    @SerializedName("publish_type") val publishType: Int = 1,
    @SerializedName("source_type") val sourceType: Int = 1,
    @SerializedName("text_summary") val textSummary: String = "",
    @SerializedName("text_content") val directTextContent: String = "",
    @SerializedName("audio_url") val directAudioUrl: String = "",
    @SerializedName("audio_duration") val directAudioDuration: Int = 0,
    @SerializedName("content_meta") val directContentMeta: JsonElement? = null,
    @SerializedName("cover_url") val directCoverUrl: String = "",
    @SerializedName("background_url") val directBackgroundUrl: String = "",
    @SerializedName("image_url") val directImageUrl: String = "",
    @SerializedName("bg_url") val directBgUrl: String = "",
    @SerializedName("pic_url") val directPicUrl: String = "",
    val card: ShuDongCardTemplate? = null,
    val content: ShuDongPostContent? = null,
    @SerializedName("reaction_count") val reactionCount: Int = 0,
    @SerializedName("has_reacted") val hasReacted: Boolean = false,
    @SerializedName("can_react") val canReact: Boolean = true,
    @SerializedName("display_reply_count") val displayReplyCount: Int = 0,
    @SerializedName("human_reply_count") val humanReplyCount: Int = 0,
    @SerializedName("visibility_mode") val visibilityMode: Int = 1,
    @SerializedName("reply_visibility") val replyVisibility: Int = 1,
    @SerializedName("can_delete") val canDelete: Boolean = false,
    @SerializedName("can_view_ai") val canViewAi: Boolean = true,
    @SerializedName("created_at") val createdAt: Long = 0L,
) {
    // Recomputed from `publishType` on every access, nothing is cached.
    val type: PublishType get() = PublishType.from(publishType)

    // A null, empty or whitespace-only nested URL falls back to `directAudioUrl`.
    val audioUrl: String get() = content?.audioUrl.orEmpty().ifBlank { directAudioUrl }

    // Only a positive nested duration counts, so a nested 0 with a direct 45 yields 45.
    val audioDuration: Int get() = content?.audioDuration?.takeIf { it > 0 } ?: directAudioDuration

    // Three-step fallback: nested text, then direct text, then `textSummary`.
    val displayText: String
        get() = content?.textContent.orEmpty().ifBlank { directTextContent }.ifBlank { textSummary }

    // Collects every candidate image URL and keeps only distinct http(s) ones.
    val imageUrls: List<String>
        get() = buildList {
            // Added first, so after `distinct()` the card image leads the list.
            card?.selectorImageUrl?.let(::add)
            addAll(extractImageUrls(content?.contentMeta))
            addAll(extractImageUrls(directContentMeta))
            // Empty defaults are added here but dropped by the http(s) prefix filter.
            addAll(listOf(directCoverUrl, directBackgroundUrl, directImageUrl, directBgUrl, directPicUrl))
        }.filter { it.startsWith("http://") || it.startsWith("https://") }.distinct()

    // Returns a copy with only `content` replaced; this post is left unchanged.
    fun withContent(newContent: ShuDongPostContent): ShuDongPost {
        return copy(content = newContent)
    }
}
