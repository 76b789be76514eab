/*
 * Passes a custom number as a nullable String, empty by default.
 */
package com.fv.live.gift.event

import com.hf.baselib.bean.BaseMsg

/**
 * Function description：自定义数字传递
 */
class GiftCustomNumberEvent: BaseMsg() {
    var number: String? = ""
}
