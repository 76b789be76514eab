/*
 * Carries a user id with an optional alias and colourful nickname info.
 */
package com.fv.live.msg.event

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.ColourfulNickInfoBean

class IMUserInfoUpdatedEvent(
    val uid: String,
    val alias: String?,
    val cnInfo: ColourfulNickInfoBean?

) : BaseMsg()
