/*
 * Holds a post's text and audio body as Gson maps it from snake_case keys; any absent field keeps
 * its empty or zero default.
 */
package com.fv.live.shudong.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ShuDongPostContent(
    @SerializedName("text_content") val textContent: String = "",
    @SerializedName("audio_url") val audioUrl: String = "",
    @SerializedName("audio_duration") val audioDuration: Int = 0,
    @SerializedName("content_meta") val contentMeta: JsonElement? = null,
)
