package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 3375: pairs that chose each other.
 */
data class RadioLoveHandSuccessBean(
    val game: String?,
    val content: HandSuccessContent?
) : BaseMsg()
