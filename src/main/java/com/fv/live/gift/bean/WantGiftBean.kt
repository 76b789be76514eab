/*
 * Describes a wanted gift by id and two positions, with its cid list and an optional GiftBean;
 * @JvmField exposes those fields directly to Java.
 */
package com.fv.live.gift.bean

class WantGiftBean(
        @JvmField var giftId: String,
        var typePos: Int,
        var giftPos: Int,
        @JvmField var cid: List<GiftCidBean>,
        @JvmField var gift: GiftBean? = null
) {
    /**
     * Set after construction, defaults to false, and is printed by toString.
     */
    var coordinate = false
    override fun toString(): String {
        return "WantGiftBean(giftId='$giftId', typePos=$typePos, giftPos=$giftPos, cid=$cid, gift=$gift, coordinate=$coordinate)"
    }


}
