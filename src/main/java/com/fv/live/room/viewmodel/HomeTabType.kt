package com.fv.live.room.viewmodel

/**
 * Tabs of the home page. The ordinals match InLiveRoomClickEvent.FromType (recommend 0, follow 1),
 * which RoomHomeFragment compares against its fromType.
 */
enum class HomeTabType {
    RECOMMEND,
    FOLLOW
}
