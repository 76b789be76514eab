package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 3372: step change of the love game.
 */
data class RadioLoveProgressBean(
    val game: String?,
    val content: RadioProgrssContent?
) : BaseMsg()
