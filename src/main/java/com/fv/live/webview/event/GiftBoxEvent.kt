/*
 * Message carrying a gift box id, a gift count, one or more users and an open source.
 */
package com.fv.live.webview.event

import androidx.annotation.Keep

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.event.OpenGiftSource

/**
 * Keep preserves this class from being removed or renamed by code shrinking.
 */
@Keep
class GiftBoxEvent(
        var giftBoxId: String? = "",
        var giftNum: Int? = 0,
        var userInfoBean: UserInfoBean? = null,
        var userInfoBeans: ArrayList<UserInfoBean>? = null,
        var source: OpenGiftSource? = null) : BaseMsg()
