package com.hf.baselib.bean

/**
 * 修改场景或属性的房间信息
 */
class ResetRoomInfoData(
    var uid: String? = "",
    var rid:String? ="",
    var bean: SimpleRoomBean? = null,
    var isInRoom: Boolean? = true) : BaseMsg()
