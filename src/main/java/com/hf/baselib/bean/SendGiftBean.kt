/*
 * Holds the fields of a gift-sending socket message as a mutable data class that extends
 * SocketBaseMsgBean; every property is nullable and has a default, so an instance can be built
 * empty and filled in later.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

/**
 * Keeps this class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class SendGiftBean(
        var from: String? = "",
        var fid: String? = "",
        var frid: String? = "",
        var byPic: String? = "",
        var to: String? = "",
        var tid: Long? = -1,
        var trid: String? = "",
        var tpic: String? = "",
        var content: GiftContent? = null,
        var askId: String? = "",
        var newCoin6rank: String? = "",
        var newCoin6pic: String? = "",
        var priority: Int? = 0,
        var giftEffectUrl: String? = "",
        var gtype: String? = "",
        var fb: String? = "",
        var shineStar: String? = null,
        var cnInfo: ColourfulNickInfoBean? = null,
        var toCnInfo: ColourfulNickInfoBean? = null,
        var nobleBadgeIcon:String?="",
        var supremeMystery:String?="0",
        var toSupMystery:String?="0"
) : SocketBaseMsgBean()
