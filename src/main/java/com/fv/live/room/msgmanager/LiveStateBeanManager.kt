package com.fv.live.room.msgmanager

import com.hf.baselib.bean.LiveStateBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

class LiveStateBeanManager : CommonMessageBeanManager<LiveStateBean, ChatMsgSocketCallBack>() {
    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): LiveStateBean? {
        HFLog.dToFile("LiveStateBeanManager", "----收到105消息--" + contentJson)
        // The whole message is parsed. For a null contentJson, Kotlin's toString gives the text
        // "null".
        val liveStateBean =
            JsonParseUtils.json2Obj(contentJson.toString(), LiveStateBean::class.java)
        return liveStateBean
    }

    override fun processCallBack(t: LiveStateBean?, back: ChatMsgSocketCallBack?) {
        // Delivered through the socket callback. A null callback drops the state silently. The live state carries
        // the room's video type, so the room type is read again.
        back?.onLiveStateReceive(t)
        back?.onLiveTypeChangeReceive()
    }

}
