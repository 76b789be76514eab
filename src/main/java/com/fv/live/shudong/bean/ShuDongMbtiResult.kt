/*
 * Holds one test result parsed by Gson from snake_case keys; every property has a default, so an
 * absent key leaves it empty, zero or null, and dimensions stays a raw JsonElement for its reader
 * to interpret.
 */
package com.fv.live.shudong.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ShuDongMbtiResult(
    @SerializedName("result_id")
    val resultId: String = "",
    @SerializedName("question_version")
    val questionVersion: String = "",
    @SerializedName("test_no")
    val testNo: Int = 0,
    @SerializedName("result_code")
    val resultCode: String = "",
    @SerializedName("result_name")
    val resultName: String = "",
    val summary: String = "",
    val dimensions: JsonElement? = null,
    val keywords: List<String> = emptyList(),
    val traits: List<ShuDongMbtiTrait> = emptyList(),
    @SerializedName("profile_version")
    val profileVersion: String = "",
    @SerializedName("created_at")
    val createdAt: Long = 0L,
    val disclaimer: String = "",
)
