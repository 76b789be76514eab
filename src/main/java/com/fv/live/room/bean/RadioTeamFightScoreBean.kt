/*
 * Immutable BaseMsg pairing a game string with a nullable TeamFightScoreBean payload.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class RadioTeamFightScoreBean(
        val game: String?,
        val content: TeamFightScoreBean?
) : BaseMsg()
