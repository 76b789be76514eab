/*
 * BaseMsg subclass carrying one mutable, non-null type string given at construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class RefuseAutoEnterRoomEvent(var type: String) : BaseMsg()
