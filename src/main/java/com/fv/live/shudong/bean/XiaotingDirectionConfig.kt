/*
 * Gson model wrapping a list of XiaotingDirection entries with an enabled flag, a title and a
 * version.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Absent keys give "single" select mode and an empty directions list.
 */
data class XiaotingDirectionConfig(
    val enabled: Boolean = false,
    val title: String = "",
    @SerializedName("select_mode") val selectMode: String = "single",
    val directions: List<XiaotingDirection> = emptyList(),
    @SerializedName("config_version") val configVersion: Long = 0L
)
