/*
 * Parses the nested content object of a shout message into an SVIPShoutBean, reports a statistics
 * load event when the bean has a socketMod, and posts the bean on HFBus. processCallBack is empty,
 * so the bus post is the only way the bean reaches listeners.
 */
package com.fv.live.room.msgmanager

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.hf.baselib.bean.SVIPShoutBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class SVIPShoutManager: CommonMessageBeanManager<SVIPShoutBean, ChatMsgSocketCallBack>() {
    private val logTag = SVIPShoutManager::class.java.simpleName
    override fun processCallBack(t: SVIPShoutBean?, back: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): SVIPShoutBean? {
        val jsonObject = contentJson?.optJSONObject("content")
        HFLog.dToFile(logTag, "------收到1333或者4909消息---${jsonObject}")
        // A missing content key and an empty object such as {} both return null before any
        // parsing, statistics or bus post.
        return if (null==jsonObject || jsonObject.length()==0) null else {
            val bean =
                JsonParseUtils.json2Obj(jsonObject.toString(), SVIPShoutBean::class.java)
                    .also {
                        val socketMod = it.socketMod
                        if (socketMod!=null) {
                            // The event label joins the message type and module, so typeID 7 with
                            // socketMod "x" gives "module_7_x".
                            V6StatisticProxy.sendV6StatisticsEvent(
                                RoomStatisticEvents.publicChatLoadEvent(
                                    "module_${typeID}_${socketMod}"
                                )
                            )
                        }
                        HFBus.getInstance().apply {
                            postEvent(it)
                        }
                    }
            bean
        }
    }
}
