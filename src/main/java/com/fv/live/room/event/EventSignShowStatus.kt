/*
 * BaseMsg with three read-only Boolean flags, each defaulting to false when omitted.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class EventSignShowStatus(val isShow: Boolean = false, val isSigned: Boolean = false, val isRed: Boolean = false) : BaseMsg()
