/*
 * Holds room template codes, kept as strings and compared as text, and integer room-type codes
 * used to size and place the player.
 */
package com.fv.live.room.util

/**
 * 房间模板类型常量定义
 *
 */
class RoomTypeConstants {
    companion object {
        // 未知或无效房间类型
        const val TPLTYPE_UNKNOWN = "-1"

        // 个人直播间
        const val TPLTYPE_PERSON = "1"

        // 家族直播间
        const val TPLTYPE_FAMILY = "2"

        // 活动直播
        const val TPLTYPE_EVENT = "6"

        // 秀场直播间
        const val TPLTYPE_SHOW = "44"

        // OUTDOORS直播间
        const val TPLTYPE_OUTDOORS_SHOW = "59"

        // 赛事直播间
        const val TPLTYPE_MATCH_SHOW = "61"

        // 普通视频
        const val ROOM_TYPE_NORMAL = 1
        /**
         * ROOM_TYPE_NORMAL and ROOM_TYPE_CONNECT share the value 1, so a check on one also matches
         * the other.
         */
        const val ROOM_TYPE_NORMAL2 = 0

        // 连线
        const val ROOM_TYPE_CONNECT = 1

        // 移动端横屏
        const val ROOM_TYPE_MOBILE_LANDSCAPE = 6

        // 移动端竖屏 (其他)
        const val ROOM_TYPE_MOBILE_PORTRAIT = 5
    }
}
