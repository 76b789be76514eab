package com.hf.baselib.bean

import java.io.Serializable

/**
 * 房间冠名信息（1845）
 */
data class RoomNameInfoBean(
    var alias: String? = "",
    var uid: String? = "",
    var picuser: String? = "",
    var seat: Int = 0
) : Serializable
