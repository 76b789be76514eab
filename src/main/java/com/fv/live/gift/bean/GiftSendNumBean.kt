package com.fv.live.gift.bean

import java.io.Serializable

data class GiftSendNumBean(
    var num: String? = "",
    var isStar: Int? = 0,//是否点亮星星
    var explain: String? = "",
    var font: String? = "",//字体
    var bg: String? = "",//背景样式
    var isDiy: Boolean = false,//是否是DIY
    var isAllIn: Boolean = false//是否是All In
) : Serializable {

    // isDiy and isAllIn are left out of the text form
    override fun toString(): String {
        // Beans that differ only in isDiy or isAllIn print the same text, though equals still
        // tells them apart.
        return "GiftSendNumBean(num=$num, isStar=$isStar, explain=$explain, font=$font, bg=$bg)"
    }

    companion object {
        private const val serialVersionUID = -6532565015882110053L
    }
}
