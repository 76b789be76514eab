/*
 * Turns an interactive-emoji socket event into a public chat RoomMsgBean by filling a missing
 * alias color and avatar, running the chat style helpers, and recording the emoji's url, tab id
 * and emoji id on the message.
 */
package com.fv.live.room.publicchat

import com.fv.live.room.publicchat.bean.InteractiveEmojiSocketInfo
import com.fv.live.room.publicchat.style.LiveRoomChatStyleUtils
import com.hf.baselib.bean.RoomMsgBean

/**
 * [InteractiveEmojiSocketInfo] 到公屏消息模型的转换工厂。
 */
object InteractiveEmojiMessageFactory {

    /**
     * Returns null when the event has no message; otherwise it changes and returns the same pMsg
     * object.
     */
    fun createPublicChatMessage(info: InteractiveEmojiSocketInfo): RoomMsgBean? {
        val pMsg = info.pMsg ?: return null
        if (pMsg.aliasColor.isNullOrEmpty()) {
            pMsg.aliasColor = pMsg.nickType?.colorOne
        }
        if (pMsg.headPic.isNullOrEmpty()) {
            pMsg.headPic = info.pic
        }
        LiveRoomChatStyleUtils.chatItemViewType(pMsg)
        LiveRoomChatStyleUtils.chatStyleHandle(pMsg)
        // Set after the style helpers run, so the empty content and view type 12 override anything
        // those helpers assigned to these fields.
        pMsg.content = ""
        pMsg.itemViewType = 12
        // 保存互动表情的原始信息
        pMsg.interactiveEmojiUrl = info.url
        pMsg.interactiveEmojiTabId = info.tabId
        pMsg.interactiveEmojiId = info.emojiId
        return pMsg
    }
}
