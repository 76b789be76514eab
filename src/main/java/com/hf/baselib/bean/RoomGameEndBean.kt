package com.hf.baselib.bean

/**
 * 结束游戏
 */
data class RoomGameEndBean(var _id:String?,var native:String?):BaseMsg()
