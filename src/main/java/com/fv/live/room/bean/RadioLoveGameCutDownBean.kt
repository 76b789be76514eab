package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 3333 inside the love game: the countdown of the current step.
 */
data class RadioLoveGameCutDownBean(val content: LoveGameCutDownBean?) : BaseMsg()
