/*
 * Holds the app and project ids, secret credentials and recognition options for speech
 * recognition. It has defaults for engine model, filtering, number conversion, silence detection,
 * volume callbacks, compression and audio saving.
 */
package com.fv.live.shudong.asr

data class TencentAsrConfig(
    val appId: Int,
    val projectId: Int = 0,
    val secretId: String?,
    val secretKey: String?,
    val engineModelType: String = "16k_zh",
    val filterDirty: Int = 0,
    val filterModal: Int = 1,
    val filterPunc: Int = 0,
    val convertNumMode: Int = 1,
    val needVad: Int = 0,
    val wordInfo: Int = 1,
    val silentDetectTimeout: Boolean = true,
    val silentDetectAutoStop: Boolean = true,
    val audioFlowSilenceTimeout: Int = 5000,
    val minVolumeCallbackTime: Int = 80,
    val isCompress: Boolean = true,
    val enableAEC: Boolean = false,
    val saveAudioFile: Boolean = false
)
