/*
 * Holds one question as Gson decodes it from snake_case keys, with its number, type and answer
 * options.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Absent numeric keys stay 0, and absent options stay empty.
 */
data class ShuDongMbtiQuestion(
    @SerializedName("question_id") val questionId: String = "",
    @SerializedName("question_no") val questionNo: Int = 0,
    @SerializedName("question_type") val questionType: Int = 0,
    @SerializedName("question_text") val questionText: String = "",
    val options: List<ShuDongMbtiOption> = emptyList()
)
