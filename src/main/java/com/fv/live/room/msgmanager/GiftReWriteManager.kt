/*
 * Parses the "content" object of a socket message into a StockGiftReriteBean, posts it on HFBus
 * and returns it. processCallBack is empty, so the bus event is the only delivery.
 */
package com.fv.live.room.msgmanager

import com.hf.baselib.bean.StockGiftReriteBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class GiftReWriteManager : CommonMessageBeanManager<StockGiftReriteBean, ChatMsgSocketCallBack>() {
    val tag = "GiftReWriteManager"
    override fun onProcessMessageBean(
        contentJson: JSONObject?,
        typeID: Int?
    ): StockGiftReriteBean? {
        var json = contentJson?.optJSONObject("content")
        HFLog.dToFile(tag, "------收到438消息---" + json)
        // An empty content object is treated the same as a missing one: nothing is parsed or
        // posted.
        if (json != null && json.length() != 0) {
            val bean = JsonParseUtils.json2Obj(json.toString(), StockGiftReriteBean::class.java)
            // The parsed bean is posted exactly as json2Obj returned it.
            HFBus.getInstance().postEvent(bean)
            return bean
        } else {
            return null
        }
    }

    override fun processCallBack(t: StockGiftReriteBean?, back: ChatMsgSocketCallBack?) {

    }

}
