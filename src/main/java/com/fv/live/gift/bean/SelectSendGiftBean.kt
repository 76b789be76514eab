/*
 * Holds a chosen send quantity and its tip text.
 */
package com.fv.live.gift.bean

class SelectSendGiftBean(
    var number: String? = "",
    var numberTip: String? = "",
    var position : Int? = 0
) {
    /**
     * Omits position, so logs show only number and numberTip.
     */
    override fun toString(): String {
        return "SelectSendGiftBean(number=$number, numberTip=$numberTip)"
    }
}
