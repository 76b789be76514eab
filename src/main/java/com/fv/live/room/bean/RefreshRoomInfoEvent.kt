package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/*
    刷新房间信息的事件
 */
class RefreshRoomInfoEvent : BaseMsg()
