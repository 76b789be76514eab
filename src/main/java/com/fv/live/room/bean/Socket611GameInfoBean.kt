/*
 * Carries room game data as nullable fields that default to null, on top of what BaseMsg holds.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.RoomGameConfig

/**
 * id and _id are separate fields, and neither is filled from the other.
 */
data class Socket611GameInfoBean(
    var op: String? = null,
    var url: String? = null,
    var players: List<String>? = null,
    val game_config: RoomGameConfig? = null,
    val gid: String? = null,
    val stat:String? = null,
    val id:String?= null,
    val _id:String?= null,
    val round_id :String?= null
) : BaseMsg()
