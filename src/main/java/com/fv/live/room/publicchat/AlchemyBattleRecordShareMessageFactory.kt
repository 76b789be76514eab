/*
 * Turns a shared battle-record payload into a public-chat card message. It reuses the payload's
 * own pMsg object rather than building a new one, and returns null when the share data is
 * incomplete.
 */
package com.fv.live.room.publicchat

import com.fv.live.room.publicchat.bean.AlchemyBattleRecordShareInfo
import com.fv.live.room.publicchat.style.LiveRoomChatStyleUtils
import com.hf.baselib.bean.RoomMsgBean

/**
 * 战报分享：构建公聊战报卡片 [RoomMsgBean]（[RoomMsgBean.itemViewType] = 13）。
 */
object AlchemyBattleRecordShareMessageFactory {

    /**
     * @return 构建好的消息；分享数据不完整时返回 null
     */
    fun createPublicChatMessage(info: AlchemyBattleRecordShareInfo): RoomMsgBean? {
        // A null url, or one that is blank after trimming, makes the share incomplete, so no
        // message is built.
        val url = info.url?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val msg = info.pMsg ?: return null
        // 别名（alias）颜色为空时，取昵称类型的颜色
        if (msg.aliasColor.isNullOrEmpty()){
            msg.aliasColor = msg.nickType?.colorOne
        }
        // 与其它聊天消息一致：先走聊天样式配置
        LiveRoomChatStyleUtils.chatItemViewType(msg)
        LiveRoomChatStyleUtils.chatStyleHandle(msg)
        // 战报气泡不展示文字内容
        msg.content = ""
        msg.itemViewType = 13
        msg.interactiveEmojiUrl = url
        msg.alchemyBattleRecordBigUrl = info.bigUrl?.trim().orEmpty()
        return msg
    }
}
