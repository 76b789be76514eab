/*
 * Holds one user record in nullable fields. Only cnInfo has a default (null), so every other field
 * must be passed when constructing it, even if the value is null.
 */
package com.fv.live.msg.bean

import com.hf.baselib.bean.ColourfulNickInfoBean

data class ImsearchBean(
        var isReminder: Int?,
        var isFold: Int?,
        var tipsMsg: List<String>?,
        var isAnchor: Int?,
        var isLive: Int?,
        var alias: String?,
        var uid: String?,
        var picuser: String?,
        var rid: String?,
        var coin6rank: Int?,
        var isFriend: Int?,
        var coin6pic: String?,
        var newCoin6rank: String?,
        var cnInfo : ColourfulNickInfoBean? = null
)
