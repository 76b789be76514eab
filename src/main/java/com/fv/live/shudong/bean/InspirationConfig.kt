package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/** 灵感配置 */
data class InspirationConfig(
    @SerializedName("input_placeholder") val inputPlaceholder: String = "",
    @SerializedName("visible_tags") val visibleTags: List<InspirationTag> = emptyList(),
    val categories: List<InspirationCategory> = emptyList(),
    @SerializedName("max_select") val maxSelect: Int = 3,
)
