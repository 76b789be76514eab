package com.fv.live.gift.event

import com.fv.live.gift.bean.GiftBean
import com.hf.baselib.bean.BaseMsg

/**
 * Function description：对礼物列表进行重新选择
 */
data class GiftUpdateSelectEvent(
    var tabId: String? = "",
    var giftId: String? = "",
    var isFoldGift: Boolean? = false,
    var giftList: List<GiftBean>? = null,
    var position: Int) : BaseMsg()
