/*
 * Immutable BaseMsg pairing a game string with a nullable GameContent payload.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class RadioTeamFightGameCutDownBean(
        val game: String?,
        val content: GameContent?
) : BaseMsg()
