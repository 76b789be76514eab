package com.fv.live.connectseat.event

import com.hf.sdk.func.communication.message.ComMsg

/**
 * A seat connection (连麦) has ended.
 */
class StopConnectEvent : ComMsg()
