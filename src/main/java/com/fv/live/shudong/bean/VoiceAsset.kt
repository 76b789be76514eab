/*
 * Gson-parsed record of one voice asset, mapping snake_case JSON keys to camelCase properties.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Each property has a default, so keys absent from the JSON yield empty, zero or false values.
 */
data class VoiceAsset(
    @SerializedName("voice_asset_id") val voiceAssetId: String = "",
    @SerializedName("audio_url") val audioUrl: String = "",
    val duration: Int = 0,
    @SerializedName("upload_status") val uploadStatus: Int = 0,
    @SerializedName("asr_status") val asrStatus: Int = 0,
    @SerializedName("can_retry") val canRetry: Boolean = false,
    val message: String = ""
)
