/*
 * Handles public chat messages. The raw message is formatted into a PublicChatBean and converted
 * to a RoomMsgBean. That bean is passed through ChatStyleEngine and then LiveRoomChatStyleUtils,
 * and a non-null styled result is added to the room chat list through TcpPipeBusProxy. The return
 * value is the bean from the conversion step, not the styled result.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.publicchat.style.LiveRoomChatStyleUtils
import com.fv.live.room.util.RoommsgBeanFormatUtils
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.socketcore.TcpPipeBusProxy
import com.hf.baselib.socketcore.chatcore.ChatStyleEngine
import com.hf.baselib.socketcore.chatcore.PublicChatBean
import com.hf.baselib.utils.JsonFormatUtil
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

/**
 * 公聊消息处理类
 */
class PublicChatBeanManager : CommonMessageBeanManager<RoomMsgBean, ChatMsgSocketCallBack>() {
    val tag = "PublicChatBeanManager"
    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): RoomMsgBean? {
        HFLog.d(tag, "contentJson : $contentJson")
        // The message is passed in as its string form.
        val publicChatBean = JsonFormatUtil.formatMessageBean(
            contentJson.toString(),
            typeID,
            PublicChatBean::class.java
        )
        HFLog.d(tag, "PublicChatBean : $publicChatBean")
        val roomMsgBean = RoommsgBeanFormatUtils.formatFromPublicChatBean(publicChatBean)
        // Engine styling runs first, and its output is the input to the room-level styling.
        val engineStyledBean = ChatStyleEngine.getInstance().handlePublicChatStyle(roomMsgBean)
        val styleBean = LiveRoomChatStyleUtils.chatStyleHandle(engineStyledBean)
        // A null styled result keeps the message out of the chat list, but the converted bean is
        // still returned.
        if (styleBean != null) {
            TcpPipeBusProxy.addRoomChatMsg(styleBean)
        }
        return roomMsgBean
    }

    /**
     * Empty; chat display goes only through TcpPipeBusProxy.
     */
    override fun processCallBack(t: RoomMsgBean?, back: ChatMsgSocketCallBack?) {

    }


}
