package com.fv.live.room.bean

/**
 * Content of socket 3362: progress "1" prepare, "2" settle, "0"/"3" game over.
 */
data class TeamFightProgressBean(
    val progress: String?,
    val roundId: String?,
    val animateUrl: String?,
    val duration: GameContent?,
    val leftIntegral: String?,
    val rightIntegral: String?,
    val background: String?,
    val list: MutableList<RadioMicCharmBean>?,
    val borderWin: String?,
    val borderFail: String?,
    val win: String?
)
