package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 3370: the love game starts.
 */
data class RadioLoveStartBean(
    val game: String?,
    val content: Content?
) : BaseMsg()
