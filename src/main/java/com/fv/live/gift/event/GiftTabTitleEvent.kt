package com.fv.live.gift.event

import com.hf.baselib.bean.BaseMsg

/**
 * Function description：选择tab
 */
data class GiftTabTitleEvent(
    var title: String,
    var tabId: String
) : BaseMsg()
