/*
 * BaseMsg subclass wrapping a mutable ShowEnterRoom value, a type resolved from this same package.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class ResetRoomInfoEvent(var showEnterRoom: ShowEnterRoom) : BaseMsg()
