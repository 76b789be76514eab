/*
 * Wraps recommended home rooms, kept under the key hotRoomList.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class HomeRecommendRoomListContentBean(
    /**
     * 首页推荐房间
     */
    val hotRoomList: List<HomeRoomItemBean>? = null
)
