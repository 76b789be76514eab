package com.hf.baselib.bean

import java.io.Serializable

/**
 * 房间号特效：文字颜色与房间号
 */
data class RoomIdEffect(
    var color: String? = null,
    var rid: String? = null
) : Serializable
