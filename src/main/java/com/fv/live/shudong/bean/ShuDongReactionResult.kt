package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * 反应操作返回结果。
 */
data class ShuDongReactionResult(
    @SerializedName("reaction_id") val reactionId: String = "",
    val active: Boolean = false
)
