/*
 * BaseMsg wrapping a required, mutable AutoEnterRoomInfo supplied by the sender.
 */
package com.fv.live.room.event

import com.fv.live.room.bean.AutoEnterRoomInfo
import com.hf.baselib.bean.BaseMsg

class AutoEnterRoomEvent(var autoEnterRoomInfo: AutoEnterRoomInfo) : BaseMsg()
