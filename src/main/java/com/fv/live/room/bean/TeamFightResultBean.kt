package com.fv.live.room.bean

/**
 * Result of a team-fight round: win is "left", "right" or "draw"; mvp is the best player of the
 * winning side.
 */
data class TeamFightResultBean(
    val roundId: String?,
    val win: String?,
    val borderWin: String?,
    val borderFail: String?,
    val mvp: TeamFightMvpBean?,
    val duration: RadioTeamFightGameCutDownBean?,
    val list: MutableList<RadioMicCharmBean>?,
    val animateUrl: String?,
    val leftIntegral: String?,
    val rightIntegral: String?
)
