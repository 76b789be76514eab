/*
 * Mutable holder for a selected gift, its grid slot, and its item view's bounds and screen
 * location.
 */
package com.fv.live.gift.bean

class SelectGiftInfo {
    var selectedGiftId: String? = null
    var gift: GiftBean? = null
    /**
     * Starts at -1, outside any valid index, until a position is assigned.
     */
    var gridPosition: Int = -1
    var isShowPopDes: Boolean = true
    var ve_gift_type: String? = null

    var itemViewX: Int = 0
    var itemViewY: Int = 0
    var itemViewW: Int = 0
    var itemViewH: Int = 0
    var screenLocation: IntArray? = null
}
