/*
 * Describes a post preview parsed by Gson from snake_case keys. If a key is absent, its default
 * applies: an unavailable preview, type 0, and empty text, thumbnail and audio fields.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongPostPreview(
    val available: Boolean = false,
    @SerializedName("publish_type") val publishType: Int = 0,
    @SerializedName("text_summary") val textSummary: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
    @SerializedName("audio_url") val audioUrl: String = "",
    @SerializedName("audio_mime_type") val audioMimeType: String = "",
    @SerializedName("audio_duration") val audioDuration: Int = 0,
)
