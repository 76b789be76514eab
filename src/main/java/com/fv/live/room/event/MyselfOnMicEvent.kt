/*
 * BaseMsg carrying a required, mutable isOnMic Boolean set by the constructor.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class MyselfOnMicEvent(var isOnMic: Boolean) : BaseMsg()
