/*
 * Gson maps this author record, and the defaults turn any missing JSON keys into empty strings,
 * false flags and a default relation.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongAuthor(
    val uid: String = "",
    val username: String = "",
    val avatar: String = "",
    @SerializedName("is_cancelled") val isCancelled: Boolean = false,
    @SerializedName("is_self") val isSelf: Boolean = false,
    val relation: ShuDongRelation = ShuDongRelation()
)
