/*
 * Gson-mapped page of ShuDongPost items, with next_cursor and has_more for paging and an
 * empty_state object.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent leave empty values.
 */
data class ShuDongProfileTreeHole(
    val included: Boolean = false,
    val list: List<ShuDongPost> = emptyList(),
    @SerializedName("next_cursor") val nextCursor: String = "",
    @SerializedName("has_more") val hasMore: Boolean = false,
    @SerializedName("empty_state") val emptyState: ShuDongProfileEmptyState = ShuDongProfileEmptyState()
)
