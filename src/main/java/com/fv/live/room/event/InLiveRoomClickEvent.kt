package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

/**
 * Posted when a live room is entered or left from the home lists (or an avatar is tapped).
 * FromType ordinals are what the home tabs keep in their "fromType" argument: 0 recommend,
 * 1 follow, and they line up with HomeTabType.
 */
class InLiveRoomClickEvent(val id: Long, val type: Type, val fromType: FromType) : BaseMsg() {

    enum class Type {
        ENTER_LIVE_ROOM,
        EXIT_LIVE_ROOM,
        USER_AVATAR
    }

    enum class FromType {
        RECOMM_TYPE,
        FOLLOW_TYPE,
        DEFAL_TYPE
    }
}
