package com.hf.baselib.bean

/**
 * 结束游戏消息
 */
data class RoomGameEndMsgBean(val content:RoomGameEndBean?):BaseMsg()
