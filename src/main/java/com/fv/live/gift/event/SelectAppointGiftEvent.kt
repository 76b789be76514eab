package com.fv.live.gift.event

import com.fv.live.gift.bean.WantGiftBean
import com.hf.baselib.bean.BaseMsg

/**
 * Function description：选择指定礼物
 */
data class SelectAppointGiftEvent(
        var wantGiftBean: WantGiftBean? = null,
        var tabId: String? = "") : BaseMsg()
