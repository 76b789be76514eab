/*
 * Gson maps this draft with text, audio URL and duration fields, while scene and publish type
 * default to 1 and content meta stays raw JSON.
 */
package com.fv.live.shudong.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ShuDongDraft(
    val scene: Int = 1,
    @SerializedName("publish_type") val publishType: Int = 1,
    @SerializedName("text_content") val textContent: String = "",
    @SerializedName("audio_url") val audioUrl: String = "",
    @SerializedName("audio_duration") val audioDuration: Int = 0,
    @SerializedName("content_meta") val contentMeta: JsonElement? = null
)
