package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * des：邀请派派触发后收到的消息
 */
@Keep
data class PaiPaiReceiveInviteContent(
    var game:String?,
    var content: PaiPaiReceiveInviteInfo?
)
