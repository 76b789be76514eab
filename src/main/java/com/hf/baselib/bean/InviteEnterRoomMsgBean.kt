/*
 * Wraps an InviteEnterRoomMsg as a BaseMsg's content, which defaults to null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class InviteEnterRoomMsgBean(val content: InviteEnterRoomMsg? = null) : BaseMsg()
