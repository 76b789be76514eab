package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 退出直播间事件
 */
class ExitRoomEvent(val ruid: String?) : BaseMsg()
