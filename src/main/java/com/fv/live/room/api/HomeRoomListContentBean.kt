/*
 * Wraps the room list that getHomeRoomList parses, which stays null when the response leaves it
 * out.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class HomeRoomListContentBean (
    val roomList: MutableList<HomeRoomItemBean>? = null
)
