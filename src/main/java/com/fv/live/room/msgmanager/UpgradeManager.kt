/*
 * Handles the 14915 upgrade socket message: it parses the nested "content" object into a
 * SocketUpgrade, reports a fixed module statistic, and posts the bean on HFBus for subscribers
 * before returning it.
 */
package com.fv.live.room.msgmanager

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.hf.baselib.bean.SocketUpgrade
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class UpgradeManager : CommonMessageBeanManager<SocketUpgrade, ChatMsgSocketCallBack>() {
    val logTag = "UpgradeManager"
    override fun processCallBack(t: SocketUpgrade?, callBack: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeId: Int?): SocketUpgrade? {
        val content = contentJson?.optJSONObject("content")
        HFLog.dToFile(logTag, "------收到14915消息---$content")
        // A missing or empty content object ends here, so no statistic is sent and no bus event is
        // posted.
        if (content == null || content.length() ==0) {
            return null
        }
        val parseObject = JsonParseUtils.json2Obj(content.toString(), SocketUpgrade::class.java)

        // Sent for every non-empty content object, whatever the parse produced.
        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.publicChatLoadEvent("module_14915_sjyh"))

        HFBus.getInstance().postEvent(parseObject)
        return parseObject
    }

}
