/*
 * A kept data event holding a mutable unread message count.
 */
package com.fv.live.msg.event

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

@Keep
data class IMUnReadMsg(
    var count: Int
):BaseMsg()
