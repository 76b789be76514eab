/*
 * One page of posts parsed by Gson; absent keys give an empty, final page.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongPostPage(
    val list: List<ShuDongPost> = emptyList(),
    @SerializedName("next_cursor") val nextCursor: String = "",
    @SerializedName("has_more") val hasMore: Boolean = false,
)
