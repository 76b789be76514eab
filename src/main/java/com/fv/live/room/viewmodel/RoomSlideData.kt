/*
 * Bundles one batch of slide rooms with the two refresh flags chosen by the caller.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.WatchRoomInfo

data class RoomSlideData(val isRefresh: Boolean = false, val isRefreshCur: Boolean, val roomSlideList: List<WatchRoomInfo>)
