package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * Socket 4358: the host invites this user to put something up for auction.
 */
@Keep
data class PaiPaiReceiveInviteSocketInfo(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: PaiPaiReceiveInviteContent? = null
) : BaseMsg()
