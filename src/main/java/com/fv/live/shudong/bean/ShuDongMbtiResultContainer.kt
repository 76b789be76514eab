/*
 * Pairs a has_result flag with a result that defaults to null.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongMbtiResultContainer(
    @SerializedName("has_result")
    val hasResult: Boolean = false,
    val result: ShuDongMbtiResult? = null,
)
