/*
 * Room-invite message extending BaseMsg with an optional content, null by default.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class IMInviteEnterRoomMsgBean(
    val content: InviteEnterRoomMsg? = null
) : BaseMsg()
