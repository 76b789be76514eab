package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 3373: guests choose their heart-beat partner.
 */
data class RadioLoveSelectHeartBean(
    val game: String?,
    val content: SelectHeartContent?
) : BaseMsg()
