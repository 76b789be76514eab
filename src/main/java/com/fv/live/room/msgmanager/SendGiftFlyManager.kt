/*
 * Parses a gift-fly socket message into SendGiftFlyContent through JsonFormatUtil with the message
 * type, then posts the result on HFBus and returns it. A null message returns null without
 * posting.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.bean.SendGiftFlyContent
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonFormatUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class SendGiftFlyManager :
    CommonMessageBeanManager<SendGiftFlyContent, ChatMsgSocketCallBack>() {
    override fun processCallBack(t: SendGiftFlyContent?, back: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): SendGiftFlyContent? {
        if (contentJson == null) return null
        HFLog.dToFile("SendGiftFlyManager", "------$contentJson")
        // The whole message is handed to the formatter, not its content object as in several
        // sibling managers.
        val giftFlyContent = JsonFormatUtil.formatMessageBean(
            contentJson,
            typeID,
            SendGiftFlyContent::class.java
        )
        HFBus.getInstance().postEvent(giftFlyContent)
        return giftFlyContent
    }
}
