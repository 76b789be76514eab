/*
 * BaseMsg subclass with no fields, whose class alone identifies the message.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class FinishLiveRoomEvent:BaseMsg()
