package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/** 个人主页聚合数据。 */
data class ShuDongProfileHome(
    val profile: ShuDongProfile = ShuDongProfile(),
    val navigation: ShuDongProfileNavigation = ShuDongProfileNavigation(),
    @SerializedName("tree_hole")
    val treeHole: ShuDongProfileTreeHole = ShuDongProfileTreeHole(),
)
