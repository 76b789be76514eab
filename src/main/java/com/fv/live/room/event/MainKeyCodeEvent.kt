/*
 * BaseMsg holding a mutable InLiveRoomClickEvent.FromType value passed by the sender.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class MainKeyCodeEvent(var fromType: InLiveRoomClickEvent.FromType) : BaseMsg()
