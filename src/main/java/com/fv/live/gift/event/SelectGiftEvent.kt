package com.fv.live.gift.event

import com.fv.live.gift.bean.GiftBean
import com.hf.baselib.bean.BaseMsg

/**
 * Function description：点亮礼物
 */
class SelectGiftEvent(var giftBean: GiftBean
) : BaseMsg()
