package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * 管理员清屏推送消息
 */
@Keep
data class RoomChatClearSocketBean(val content : RoomChatClearContent? = null) : BaseMsg() {
}
