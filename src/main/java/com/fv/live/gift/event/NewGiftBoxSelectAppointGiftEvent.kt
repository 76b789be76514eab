package com.fv.live.gift.event

import com.hf.baselib.bean.BaseMsg

/**
 * Function description：选择指定礼物
 */
data class NewGiftBoxSelectAppointGiftEvent (
        var tabId: String? = "",
        var position: Int? = 0
)  : BaseMsg()
