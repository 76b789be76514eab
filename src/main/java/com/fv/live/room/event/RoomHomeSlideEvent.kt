/*
 * BaseMsg subclass carrying a read-only scrolling flag fixed at construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class RoomHomeSlideEvent(val scrolling: Boolean) : BaseMsg()
