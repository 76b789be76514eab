/*
 * Holds alias, pic, num and an Int rid that defaults to 0.
 */
package com.fv.live.room.bean

data class RoomSafeStarBean(
        var alias: String,
        var pic: String,
        var rid: Int = 0,
        var num: String)
