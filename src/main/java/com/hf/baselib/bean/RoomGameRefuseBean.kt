package com.hf.baselib.bean

/**
 * 拒绝游戏
 */
data class RoomGameRefuseBean(var msg: String? = null) : BaseMsg()
