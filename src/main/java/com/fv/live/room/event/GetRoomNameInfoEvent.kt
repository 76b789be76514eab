/*
 * Read-only BaseMsg that pairs a nullable RoomNameInfoSocketBean with a required, non-null
 * MicRoomNameBean.
 */
package com.fv.live.room.event

import com.fv.live.room.bean.MicRoomNameBean
import com.fv.live.room.bean.RoomNameInfoSocketBean
import com.hf.baselib.bean.BaseMsg

class GetRoomNameInfoEvent(val bean: RoomNameInfoSocketBean?, val roomNameBean: MicRoomNameBean) : BaseMsg()
