/*
 * BaseMsg subclass carrying one mutable, non-null url string.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class RoomUpdateBackgroundEvent(var url: String) : BaseMsg()
