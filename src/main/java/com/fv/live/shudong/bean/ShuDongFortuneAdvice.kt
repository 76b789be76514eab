/*
 * Holds do and don't string lists, each with its own title and icon, read through Gson.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongFortuneAdvice(
    val `do`: List<String> = emptyList(),
    val dont: List<String> = emptyList(),
    @SerializedName("do_title")
    val doTitle: String = "",
    @SerializedName("do_icon")
    val doIcon: String = "",
    @SerializedName("dont_title")
    val dontTitle: String = "",
    @SerializedName("dont_icon")
    val dontIcon: String = "",
)
