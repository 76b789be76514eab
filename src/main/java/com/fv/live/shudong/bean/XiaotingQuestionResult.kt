/*
 * Gson model of one generated text, tagged with its direction plus request and prompt identifiers.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * direction_id and direction_name use the same JSON keys as XiaotingDirection; missing keys
 * default to empty, 0 or false.
 */
data class XiaotingQuestionResult(
    @SerializedName("generated_text") val generatedText: String = "",
    @SerializedName("direction_id") val directionId: Int = 0,
    @SerializedName("direction_name") val directionName: String = "",
    @SerializedName("content_source") val contentSource: String = "",
    @SerializedName("can_regenerate") val canRegenerate: Boolean = false,
    @SerializedName("request_id") val requestId: String = "",
    @SerializedName("prompt_version") val promptVersion: String = ""
)
