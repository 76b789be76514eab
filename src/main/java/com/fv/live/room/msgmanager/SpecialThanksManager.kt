/*
 * Parses a special-thanks socket message into a SpecialThanksWrapBean through JsonFormatUtil with
 * the message type. processCallBack hands the result to the callback's receiveSpecialThanks, and
 * it is the only processCallBack in these managers that does anything.
 */
package com.fv.live.room.msgmanager

import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.bean.SpecialThanksWrapBean
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonFormatUtil
import org.json.JSONObject

class SpecialThanksManager :
    CommonMessageBeanManager<SpecialThanksWrapBean, ChatMsgSocketCallBack>() {
    override fun onProcessMessageBean(
        contentJson: JSONObject?,
        typeID: Int?
    ): SpecialThanksWrapBean? {
        return JsonFormatUtil.formatMessageBean(
            contentJson.toString(),
            typeID,
            SpecialThanksWrapBean::class.java
        )
    }

    override fun processCallBack(t: SpecialThanksWrapBean?, back: ChatMsgSocketCallBack?) {
        back?.receiveSpecialThanks(t)
    }
}
