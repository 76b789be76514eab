/*
 * A kept data event with a target id and an optional send error code and message.
 */
package com.fv.live.msg.event

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

@Keep
data class IMSendErrorEvent(
    val targetId: String,
    val errorCode: Int?,
    val errorMessage: String?
) : BaseMsg()
