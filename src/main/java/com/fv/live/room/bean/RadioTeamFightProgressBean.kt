/*
 * Immutable BaseMsg pairing a game string with a nullable TeamFightProgressBean payload.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class RadioTeamFightProgressBean(
        val game: String?,
        val content: TeamFightProgressBean?
) : BaseMsg()
