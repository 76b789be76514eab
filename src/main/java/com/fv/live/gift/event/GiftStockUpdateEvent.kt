package com.fv.live.gift.event

import com.fv.live.gift.bean.GiftBean
import com.hf.baselib.bean.BaseMsg

/**
 * Function description：更新库存及数量
 */
data class GiftStockUpdateEvent(
    var giftBeanList: List<GiftBean>? = null
) : BaseMsg()
