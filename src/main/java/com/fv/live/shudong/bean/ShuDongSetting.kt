package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户的树洞设置：默认可见范围、回复权限和生日。
 */
data class ShuDongSetting(
    @SerializedName("post_visibility") val postVisibility: Int = 0,
    @SerializedName("reply_visibility") val replyVisibility: Int = 0,
    @SerializedName("has_birthday") val hasBirthday: Boolean = false,
    val birthday: String = "",
    @SerializedName("birthday_year") val birthdayYear: Int = 0,
    @SerializedName("birthday_month") val birthdayMonth: Int = 0,
    @SerializedName("birthday_day") val birthdayDay: Int = 0,
)
