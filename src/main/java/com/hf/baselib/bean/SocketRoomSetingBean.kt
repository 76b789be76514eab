/*
 * A BaseMsg mapping each RoomKey to an integer setting, empty by default.
 */
package com.hf.baselib.bean

data class SocketRoomSetingBean(var content: Map<RoomKey, Int> = mapOf()):BaseMsg()
