package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/** 个人主页头部资料。 */
data class ShuDongProfile(
    val uid: String = "",
    val username: String = "",
    val avatar: String = "",
    @SerializedName("is_cancelled")
    val isCancelled: Boolean = false,
    @SerializedName("is_self")
    val isSelf: Boolean = false,
    val relation: ShuDongRelation = ShuDongRelation(),
)
