/*
 * Immutable BaseMsg pairing a game string with a nullable TeamFightResultBean payload.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class RadioTeamFightResultBean(
        val game: String?,
        val content: TeamFightResultBean?
) : BaseMsg()
