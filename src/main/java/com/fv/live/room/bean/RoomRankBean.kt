/*
 * Holds one ranking entry for a room; every field is a non-null string.
 */
package com.fv.live.room.bean

data class RoomRankBean(
        var rid: String,
        var uid: String,
        var contribution: String,
        var uname: String,
        var picuser: String)
