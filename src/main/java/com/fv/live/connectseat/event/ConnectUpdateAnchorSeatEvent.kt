package com.fv.live.connectseat.event

import com.hf.sdk.func.communication.message.ComMsg

/**
 * The anchor's seat layout changed and the seat views must be refreshed.
 */
class ConnectUpdateAnchorSeatEvent : ComMsg()
