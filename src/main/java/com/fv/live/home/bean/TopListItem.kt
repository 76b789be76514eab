/*
 * One ranking row; nullable strings default to empty, rank objects and nick info to null.
 */
package com.fv.live.home.bean

import com.hf.baselib.bean.ColourfulNickInfoBean

data class TopListItem (
    var cid :String?="",
    var username :String?="",
    var rid:String?="",
    var pic: String?="",
    var wealthrank: WealthRank? = null,
    var coin6rank: WealthRank? = null,
    var localPosition: String = "",
    var cnInfo: ColourfulNickInfoBean? = null
)
