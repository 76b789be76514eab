/*
 * Stateless helpers that classify RoomMsgBean chat messages by their numeric typeID and resolve
 * nickname colors. Both classifying helpers change the bean in place and return the same instance.
 * A null return means the message is dropped: the bean is null, typeID is empty, or the type is
 * filtered. Nickname color comes from the bean's color string or a fallback resource.
 */
package com.fv.live.room.publicchat.style

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.fv.live.room.R
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.RoomBlockConfigHelp

class LiveRoomChatStyleUtils {
    companion object {
        /**
         * 设置公屏消息的item类型
         */
        fun chatItemViewType(roomMsgBean: RoomMsgBean?):RoomMsgBean?{
            roomMsgBean ?: return null
            if (TextUtils.isEmpty(roomMsgBean.typeID)) {
                return null
            }

            // 101 使用单独的item类型和别名颜色
            val typeID = roomMsgBean.typeID?.toIntOrNull()
            if (typeID == 101) {
                roomMsgBean.itemViewType = 6
                roomMsgBean.color = roomMsgBean.aliasColor
            }
            return roomMsgBean
        }

        /**
         * 公屏样式处理
         */
        fun chatStyleHandle(roomMsgBean: RoomMsgBean?): RoomMsgBean? {
            if (roomMsgBean == null) return null
            if (roomMsgBean.typeID == null || roomMsgBean.typeID.orEmpty().count() <= 0) return null

            // When the only-chat setting equals 1, types 102, 4354, 123 and 201 are dropped. Type
            // 4377 still passes and gets style 3.
            if (RoomBlockConfigHelp.onlyShowChatMessageState == 1) {
                // 只显示聊天消息时，过滤这些类型
                val bClassArray = listOf(102, 4354, 123, 201)
                if(bClassArray.contains(roomMsgBean.typeID.orEmpty().toIntOrNull()))
                {
                    return null
                }
            }

            // Types outside this table, including non-numeric ones, keep whatever chatStyle the
            // bean already had.
            roomMsgBean.chatStyle =
                when (roomMsgBean.typeID.orEmpty().toIntOrNull()) {
                    101 -> 2
                    102, 4354, 4377 -> 3
                    123 -> 1
                    201-> 6
                    else -> roomMsgBean.chatStyle
                }
            return roomMsgBean
        }

        /**
         * 昵称颜色，未设置时使用默认颜色
         */
        fun getNickNameColorByRank(roomMsgBean: RoomMsgBean): Int {
            // A null or empty color uses the full_chat_name resource. Otherwise the string goes to
            // Color.parseColor, for example "#FF0000".
            return if (roomMsgBean.color.isNullOrEmpty()) {
                ContextCompat.getColor(ContextHolder.context, R.color.full_chat_name)
            } else {
                roomMsgBean.color?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(ContextHolder.context, R.color.full_chat_name)
            }
        }
    }
}
