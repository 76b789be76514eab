/*
 * Turns a socket message into a HoldFistDanmuBean through JsonFormatUtil, posts it on HFBus and
 * returns it. processCallBack does nothing, so the bus event is the only way subscribers receive
 * it.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.bean.HoldFistDanmuBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonFormatUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class FistDanmuManager : CommonMessageBeanManager<HoldFistDanmuBean, ChatMsgSocketCallBack>() {
    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): HoldFistDanmuBean? {
        if (contentJson == null) {
            return null
        }

        // The whole raw message is written to the log file before parsing.
        HFLog.dToFile("FistDanmuManager", "------" + contentJson)
        // Any exception while formatting or posting is printed and turned into a null result, so
        // it does not reach the caller.
        try {
            var msg = JsonFormatUtil.formatMessageBean(
                contentJson,
                typeID,
                HoldFistDanmuBean::class.java
            )
            HFBus.getInstance().postEvent(msg)
            return msg
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun processCallBack(t: HoldFistDanmuBean?, back: ChatMsgSocketCallBack?) {

    }
}
