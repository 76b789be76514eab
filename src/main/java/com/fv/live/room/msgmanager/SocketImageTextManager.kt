/*
 * Parses the content object of an image-text socket message into a SocketImageTexteBean, reports a
 * public chat load statistic and posts the bean on HFBus. Missing or empty content returns null
 * with no statistic and no post. processCallBack is empty.
 */
package com.fv.live.room.msgmanager

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.hf.baselib.bean.SocketImageTexteBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class SocketImageTextManager : CommonMessageBeanManager<SocketImageTexteBean, ChatMsgSocketCallBack>() {

    private val logTag = SocketImageTextManager::class.java.simpleName

    override fun processCallBack(t: SocketImageTexteBean?, back: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(
        contentJson: JSONObject?,
        typeID: Int?
    ): SocketImageTexteBean? {
        val jsonObject = contentJson?.optJSONObject("content")
        HFLog.dToFile(logTag, "------收到4915消息---${jsonObject}")
        return if (null==jsonObject || jsonObject.length()==0) null else {
            JsonParseUtils.json2Obj(
                jsonObject.toString(), SocketImageTexteBean::class.java
            ).also {
                // The statistic label is a fixed string here, while the SVIP shout manager builds
                // its label from typeID and socketMod.
                V6StatisticProxy.sendV6StatisticsEvent(
                    RoomStatisticEvents.publicChatLoadEvent(
                        "module_4915_sjzb"
                    )
                ) // 上报统计数据LoadTime
                HFBus.getInstance().postEvent(it)
            }
        }
    }

}
