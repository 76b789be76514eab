package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.RoomGameConfig
import com.hf.baselib.bean.RoomGameUser

/**
 * Data class, so equality, hashCode and copy cover every constructor field. Every field has a
 * default; isObserver defaults to true. isPlayer reads isPlay.
 */
data class OpenRoomGameActivityEvent(
    var url: String? = null,
    var gameConfig: RoomGameConfig? = null,
    var isPlay: Boolean = false,
    var isObserver: Boolean = true,
    val isNative: Boolean = false,
    val isCaptain: Boolean = false,
    val players: List<String>? = null,
    val from_uid: String? = "",
    val start: Boolean = false,
    val status: String? = "",
    val playerList: List<RoomGameUser>? = null,
    val _id: String? = "",
    val gid: String? = "",
    val padapi: String? = "",
    val isV2: Boolean = false,
    val code: String? = ""
) : BaseMsg() {
    val isPlayer: Boolean get() = isPlay
}
