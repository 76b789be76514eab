package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/** 个人主页 tab 结构。 */
data class ShuDongProfileNavigation(
    @SerializedName("merge_mode")
    val mergeMode: String = "",
    @SerializedName("selected_primary_tab")
    val selectedPrimaryTab: String = "",
    @SerializedName("selected_secondary_tab")
    val selectedSecondaryTab: String = "",
)
