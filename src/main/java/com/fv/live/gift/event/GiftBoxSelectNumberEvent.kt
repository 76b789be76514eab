/*
 * Carries the chosen count as text plus an all-in flag; both are nullable.
 */
package com.fv.live.gift.event

import com.hf.baselib.bean.BaseMsg

/**
 * Function description：数量选择的状态
 */
class GiftBoxSelectNumberEvent : BaseMsg() {

    var number: String? = ""
    var isAllIn: Boolean? = false
}
