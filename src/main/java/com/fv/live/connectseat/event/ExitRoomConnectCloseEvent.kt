package com.fv.live.connectseat.event

import com.hf.sdk.func.communication.message.ComMsg

/**
 * The room is being left: the connect-seat views close.
 */
class ExitRoomConnectCloseEvent : ComMsg()
