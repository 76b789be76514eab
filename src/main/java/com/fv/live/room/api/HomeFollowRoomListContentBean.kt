/*
 * Wraps the followed-room list. Without the key, list stays null.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class HomeFollowRoomListContentBean(
    /**
     * 关注房间列表
     */
    val list: List<HomeRoomItemBean>? = null
)
