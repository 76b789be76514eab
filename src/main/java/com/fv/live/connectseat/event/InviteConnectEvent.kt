package com.fv.live.connectseat.event

import com.hf.sdk.func.communication.message.ComMsg

/**
 * Posted after a connect invitation was accepted by the server ("001"): the invited user, and
 * whether the invitation is for a PK.
 */
class InviteConnectEvent(
    val rid: String?,
    val uid: String?,
    val alias: String?,
    val picuser: String?,
    val isPk: Boolean
) : ComMsg()
