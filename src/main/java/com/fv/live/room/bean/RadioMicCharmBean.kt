package com.fv.live.room.bean

/**
 * Charm shown on a seat during a game: num for the user uid.
 */
data class RadioMicCharmBean(
    val num: String?,
    val uid: String?
)
