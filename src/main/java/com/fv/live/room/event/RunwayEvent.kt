/*
 * BaseMsg subclass with two mutable, nullable fields, both null when built without arguments.
 */
package com.fv.live.room.event

import com.fv.live.room.bean.RoomRunwayBean
import com.hf.baselib.bean.BaseMsg

class RunwayEvent(var currentItem: RoomRunwayBean? = null,
                  var limitUid: String? = null) : BaseMsg()
