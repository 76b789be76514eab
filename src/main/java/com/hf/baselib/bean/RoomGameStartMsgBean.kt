package com.hf.baselib.bean

/**
 * 开始游戏消息（610/613/628/629）
 */
data class RoomGameStartMsgBean(val content: RoomGameStartBean?) : BaseMsg()
