package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * 自动开播房间信息
 */
@Keep
data class AutoRoomInfo(
    var uid: String?,
    var rid: String?,
    var alias: String?,
    var picuser: String?,
)
