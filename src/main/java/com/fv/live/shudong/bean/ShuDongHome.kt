/*
 * Groups recent posts, growth data, settings, the uncle bubble and an unread flag into one
 * Gson-mapped object; each part has a default value.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongHome(
    @SerializedName("recent_posts") val recentPosts: List<ShuDongPost> = emptyList(),
    val growth: ShuDongGrowth = ShuDongGrowth(),
    val setting: ShuDongSetting = ShuDongSetting(),
    @SerializedName("uncle_bubble") val uncleBubble: UncleBubble = UncleBubble(),
    @SerializedName("has_unread") val hasUnread: Boolean = false,
)
