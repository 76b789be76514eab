package com.hf.baselib.bean

import java.io.Serializable

/**
 * 小游戏玩家：用户 id 与座位号
 */
data class RoomGameUser(
    var userId: String? = null,
    var seatIndex: Int = 0
) : Serializable
