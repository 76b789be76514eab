/*
 * Notice that a room's chat was cleared, by whom and when.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class RoomChatClearContent(
    val ruid: Long? = null,         //房间uid
    val operatorUid: Long? = null,  //操作人uid
    val clearTm: Long? = null,      //消息清除的时间
)
