package com.hf.baselib.bean

/**
 * 拒绝游戏消息（612）
 */
data class RoomGameRefuseMsgBean(val content: RoomGameRefuseBean?) : BaseMsg()
