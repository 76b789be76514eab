package com.fv.live.room.bean

/**
 * Scores of the two teams and the charm of each player.
 */
data class TeamFightScoreBean(
    val leftIntegral: String?,
    val rightIntegral: String?,
    val list: List<RadioMicCharmBean>?
)
