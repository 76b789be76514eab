/*
 * A mutable data class whose two fields both default to null, so it can be built without
 * arguments.
 */
package com.fv.live.room.bean

data class FansListContent(
        var all: List<RoomFansBean>? = null,
        var safeStar: RoomSafeStarBean? = null
)
