package com.hf.baselib.bean

/**
 * newCoin6rank and pricSum have no defaults, so every construction must supply them.
 */
data class SendGiftExtra(
    //礼物图标
    var giftpic: String? = "",

    //新版本6人排行榜
    var newCoin6rank: String?,

    //礼物总价，价格*数量
    var pricSum: Int?,

    //礼物上面的连击排行的颜色值
    var aliasColor : String?= "",

    //礼物的宽度
    var giftSizeW : Int ?= 0,
    //礼物的高度
    var giftSizeH : Int ?= 0
)
