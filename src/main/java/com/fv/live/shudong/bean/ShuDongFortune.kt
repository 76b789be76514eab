/*
 * Holds one fortune record read through Gson, where the SerializedName annotations map snake_case
 * JSON keys onto camelCase properties and unannotated properties match their key by name.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these values; zodiac starts at 1, and status, advice and lucky start as their own
 * default instances.
 */
data class ShuDongFortune(
    @SerializedName("fortune_date") val fortuneDate: Int = 0,
    @SerializedName("date_text") val dateText: String = "",
    @SerializedName("weekday_text") val weekdayText: String = "",
    val zodiac: Int = 1,
    @SerializedName("zodiac_name") val zodiacName: String = "",
    @SerializedName("zodiac_symbol") val zodiacSymbol: String = "",
    val score: Int = 0,
    val keyword: String = "",
    val summary: String = "",
    val status: ShuDongFortuneStatus = ShuDongFortuneStatus(),
    val advice: ShuDongFortuneAdvice = ShuDongFortuneAdvice(),
    val lucky: ShuDongFortuneLucky = ShuDongFortuneLucky(),
    @SerializedName("content_version") val contentVersion: Int = 0,
    @SerializedName("generated_at") val generatedAt: Long = 0L,
    @SerializedName("zodiac_source") val zodiacSource: String = "",
    @SerializedName("is_manual") val isManual: Boolean = false
)
