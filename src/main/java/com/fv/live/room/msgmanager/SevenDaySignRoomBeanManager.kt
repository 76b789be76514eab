/*
 * Parses the content object of a seven-day sign-in room message into a SevenDaySignRoomMsg and
 * adds a styled public chat entry for it to the room chat pipe. Nothing is posted on HFBus, so the
 * chat pipe and the returned bean are the only outputs. processCallBack is empty.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.publicchat.style.LiveRoomChatStyleUtils
import com.fv.live.room.util.RoommsgBeanFormatUtils
import com.hf.baselib.bean.SevenDaySignRoomMsg
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.socketcore.TcpPipeBusProxy
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

class SevenDaySignRoomBeanManager : CommonMessageBeanManager<SevenDaySignRoomMsg, ChatMsgSocketCallBack>() {

    companion object {}

    override fun processCallBack(t: SevenDaySignRoomMsg?, back: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(
        contentJson: JSONObject?,
        typeID: Int?
    ): SevenDaySignRoomMsg? {
        HFLog.d("SevenDaySignRoomBeanManager", "--onProcessMessageBean---$typeID---$contentJson")
        return contentJson?.optJSONObject("content")?.let {
            val bean: SevenDaySignRoomMsg? = JsonParseUtils.json2Obj(
                it.toString(),
                SevenDaySignRoomMsg::class.java
            )
            val roomBaseChatBean =
                RoommsgBeanFormatUtils.formatFromSevenDaySignRoomMsg(bean ?: return null)
            val chatStyleBean = LiveRoomChatStyleUtils.chatStyleHandle(roomBaseChatBean)
            chatStyleBean?.let { TcpPipeBusProxy.addRoomChatMsg(it) }
            bean
        }
    }

}
