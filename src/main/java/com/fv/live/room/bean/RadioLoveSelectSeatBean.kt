package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 3371: the guests take their seats.
 */
data class RadioLoveSelectSeatBean(
    val game: String?,
    val content: RadioProgrssContent?
) : BaseMsg()
