/*
 * Holds one page of interactions, with the cursor and flag for fetching the next.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongInteractionPage(
    val list: List<ShuDongInteraction> = emptyList(),
    @SerializedName("next_cursor") val nextCursor: String = "",
    @SerializedName("has_more") val hasMore: Boolean = false
)
