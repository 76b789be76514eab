package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

//进入直播间事件
class ToNextRoomEvent(var showEnterRoom: ShowEnterRoom?) :BaseMsg()
