/*
 * Holds one Gson-mapped page of card templates and its config version, which is zero when absent.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongCardTemplatePage(
    val list: List<ShuDongCardTemplate> = emptyList(),
    @SerializedName("config_version") val configVersion: Long = 0L
)
