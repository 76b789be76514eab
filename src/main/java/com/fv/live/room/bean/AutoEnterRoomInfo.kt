/*
 * Groups the auto-enter room data; only userList has a default (null), so every other field must
 * be passed.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class AutoEnterRoomInfo(
    var count: String?,
    var roomInfo: AutoRoomInfo?,
    var compereInfo: AutoRoomInfo?,
    var userList: MutableList<AutoRoomInfo> ?= null,
    var trunTm: String?,
)
