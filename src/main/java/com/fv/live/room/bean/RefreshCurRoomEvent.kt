package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 *  描述：刷新当前房间的事件
 */
class RefreshCurRoomEvent : BaseMsg()
