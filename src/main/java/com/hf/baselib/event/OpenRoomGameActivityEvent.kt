package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.RoomGameConfig
import com.hf.baselib.bean.RoomGameUser

/**
 * Data class, so equality, hashCode and copy cover every constructor field. Only url and
 * gameConfig lack defaults, and isJump defaults to true.
 */
data class OpenRoomGameActivityEvent(
    var url: String?,
    var gameConfig: RoomGameConfig?,
    var isPlayer: Boolean = false,
    var isJump: Boolean = true,
    val isNative: Boolean = false,
    val isCaptain: Boolean = false,
    val players: List<String>? = null,
    val from_uid: String? = "",
    val start: String? = "",
    val playerList: List<RoomGameUser>? = null,
    val _id: String? = "",
    val gid: String? = "",
    val padapi: String? = "",
    val isV2: Boolean = false
) : BaseMsg()
