package com.fv.live.room.bean

/**
 * 清除聊天内容, 房间uid, 清除时间
 */
data class RoomChatClearEvent(val ruid : String, val clearTm : Long)
