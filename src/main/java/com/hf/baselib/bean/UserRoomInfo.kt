package com.hf.baselib.bean

/**
 * Describe:我的房间信息
 */
data class UserRoomInfo(val coin6all: String, val prive: Int)
