/*
 * Describes the user behind an interaction, with Gson-mapped flags and a relation, all defaulted.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongInteractionActor(
    val uid: String = "",
    val username: String = "",
    val avatar: String = "",
    @SerializedName("is_cancelled")
    val isCancelled: Boolean = false,
    @SerializedName("is_self")
    val isSelf: Boolean = false,
    val relation: ShuDongRelation = ShuDongRelation(),
)
