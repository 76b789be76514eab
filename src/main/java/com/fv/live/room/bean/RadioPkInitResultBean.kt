package com.fv.live.room.bean

/**
 * act=init of voice-game-spanRoomPk.php: the PK lengths (minutes) that may be chosen and the
 * user's default one.
 */
data class RadioPkInitResultBean(
    var allowGameTime: List<String>? = null,
    var userDefaultTime: String? = ""
)
