/*
 * Parses the "content" object into a RelationEntryEffectBean and drops it when mp4 is null or
 * empty. Otherwise it stamps the type ID, posts it on HFBus and returns it. processCallBack is
 * empty.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.bean.RelationEntryEffectBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class RelationEntryEffectManager : CommonMessageBeanManager<RelationEntryEffectBean, ChatMsgSocketCallBack>() {
    override fun onProcessMessageBean(
        contentJson: JSONObject?,
        typeID: Int?
    ): RelationEntryEffectBean? {
        // A missing content object or a null parse result gives null.
        val json = contentJson?.optJSONObject("content") ?: return null
        val bean = JsonParseUtils.json2Obj(
            json.toString(),
            RelationEntryEffectBean::class.java
        ) ?: return null
        // isNullOrEmpty lets a whitespace-only mp4 through, unlike the blank check used for the
        // noble effect.
        if (bean.mp4.isNullOrEmpty()) {
            // The eid is logged so a rejected message can be traced.
            HFLog.eToFile("RelationEntryEffect", "4378 mp4 is empty, eid=${bean.eid}")
            return null
        }
        // The type ID is set before the bus post.
        bean.typeId = typeID
        HFBus.getInstance().postEvent(bean)
        return bean
    }

    override fun processCallBack(t: RelationEntryEffectBean?, back: ChatMsgSocketCallBack?) {}

    companion object
}
