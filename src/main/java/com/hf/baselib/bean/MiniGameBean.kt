/*
 * Mini-game message built on BaseMsg; only game_config and players have no defaults, and both may
 * still be null.
 */
package com.hf.baselib.bean

data class MiniGameBean(
    val game_config: RoomGameConfig?,
    var players:List<String>?,
    val _id: String? = null,
    val id: String? = null,
    val gid: String? = null,
    val act: String? = null,
    val state: String? = null,
    val from_uid: String? = null
) : BaseMsg()
