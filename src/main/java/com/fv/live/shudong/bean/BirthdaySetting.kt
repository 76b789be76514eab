/*
 * Holds birthday settings parsed by Gson, mapping snake_case JSON keys onto camelCase properties.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so absent JSON keys yield false, empty or zero.
 */
data class BirthdaySetting(
    @SerializedName("has_birthday") val hasBirthday: Boolean = false,
    val birthday: String = "",
    @SerializedName("birthday_year") val birthdayYear: Int = 0,
    @SerializedName("birthday_month") val birthdayMonth: Int = 0,
    @SerializedName("birthday_day") val birthdayDay: Int = 0,
    val zodiac: Int = 0,
)
