package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 3365/3377: the game is over (also built locally from a team-fight progress "0"/"3").
 */
data class RadioLoveOverBean(
    val game: String?,
    val content: GameOverBean?
) : BaseMsg()
