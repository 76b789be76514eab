package com.fv.live.room.msgmanager

import com.fv.live.room.bean.GiftTargetBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

/**
 * Parses the "content" object of a socket message into a GiftTargetBean, posts it on HFBus and
 * returns it. The empty processCallBack leaves the bus as the only consumer path.
 */
class GiftTargetManager :
    CommonMessageBeanManager<GiftTargetBean, ChatMsgSocketCallBack>() {
    val tag = "GiftTargetManager"

    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): GiftTargetBean? {
        var json = contentJson?.optJSONObject("content")
        HFLog.dToFile(tag, "------收到125消息---" + json)
        // Content that is missing, not an object, or has no keys returns null without posting.
        if (json != null && json.length() != 0) {
            val bean = JsonParseUtils.json2Obj(json.toString(), GiftTargetBean::class.java)
            HFBus.getInstance().postEvent(bean)
            return bean
        } else {
            return null
        }
    }

    override fun processCallBack(t: GiftTargetBean?, back: ChatMsgSocketCallBack?) {

    }

}
