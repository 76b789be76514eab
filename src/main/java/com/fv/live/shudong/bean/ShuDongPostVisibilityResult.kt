/*
 * Visibility outcome parsed by Gson; absent keys leave visibilityMode at 1, targetVisibility at 0
 * and reviewing false.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongPostVisibilityResult(
    @SerializedName("visibility_mode") val visibilityMode: Int = 1,
    @SerializedName("target_visibility") val targetVisibility: Int = 0,
    val reviewing: Boolean = false,
    @SerializedName("request_id") val requestId: String = "",
)
