package com.hf.baselib.bean

import java.io.Serializable

/**
 * 礼物面板的收礼人：昵称、头像、uid、房间号、麦位文字与是否选中
 */
data class RoomGiftSendListBean(
    var name: String = "",
    var pic: String = "",
    var uid: String = "",
    var rid: String = "",
    var seat: String = "",
    var isSelected: Boolean = false
) : Serializable
