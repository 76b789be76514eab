/*
 * Holds four fortune status entries, with work_study mapped by Gson onto a camelCase property.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep their default items.
 */
data class ShuDongFortuneStatus(
    @SerializedName("work_study")
    val workStudy: ShuDongFortuneStatusItem = ShuDongFortuneStatusItem(),
    val love: ShuDongFortuneStatusItem = ShuDongFortuneStatusItem(),
    val wealth: ShuDongFortuneStatusItem = ShuDongFortuneStatusItem(),
    val interpersonal: ShuDongFortuneStatusItem = ShuDongFortuneStatusItem(),
)
