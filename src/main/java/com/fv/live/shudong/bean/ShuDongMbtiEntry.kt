/*
 * Holds the state for entering an MBTI test as Gson decodes it from snake_case keys: mode, result
 * and retest flags, the question set and the latest result.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys leave entryMode as "test", latestResult null and
 * lists empty.
 */
data class ShuDongMbtiEntry(
    @SerializedName("entry_mode") val entryMode: String = "test",
    @SerializedName("has_result") val hasResult: Boolean = false,
    @SerializedName("is_retest") val isRetest: Boolean = false,
    @SerializedName("question_version") val questionVersion: String = "",
    @SerializedName("question_total") val questionTotal: Int = 0,
    val questions: List<ShuDongMbtiQuestion> = emptyList(),
    @SerializedName("latest_result") val latestResult: ShuDongMbtiResult? = null,
    val disclaimer: String = ""
)
