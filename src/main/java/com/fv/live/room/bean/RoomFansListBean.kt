/*
 * Wraps a fans list content with a string count that defaults to "0".
 */
package com.fv.live.room.bean

data class RoomFansListBean(
        var content: FansListContent? = null,
        var num: String? = "0"
)
