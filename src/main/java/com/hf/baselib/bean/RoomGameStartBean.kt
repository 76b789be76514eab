package com.hf.baselib.bean

/**
 * 开始游戏
 */
data class RoomGameStartBean(
    val _id: String? = null,
    val id: String? = null,
    val round_id: String? = null,
    val gid: String? = null,
    val url: String? = null,
    val start: String? = null,
    val from_uid: String? = null,
    val players: List<String>? = null,
    val playerList: List<RoomGameUser>? = null,
    val game_config: RoomGameConfig? = null
) : BaseMsg()
