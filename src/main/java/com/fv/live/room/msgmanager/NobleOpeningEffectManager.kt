/*
 * Parses the "content" object into a NobleOpeningEffectBean and rejects it when it has no mp4.
 * Otherwise it stamps the type ID, posts it on HFBus and returns it. processCallBack is empty, so
 * the bus is the only delivery.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.bean.NobleOpeningEffectBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

/**
 * Noble opening effect manager.
 *
 * 解析 4381 消息，mp4 不为空时通过 HFBus 发出。
 */
class NobleOpeningEffectManager :
    CommonMessageBeanManager<NobleOpeningEffectBean, ChatMsgSocketCallBack>() {

    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): NobleOpeningEffectBean? {
        // A missing content object or a null parse result returns null before any check.
        val content = contentJson?.optJSONObject("content") ?: return null
        val bean = JsonParseUtils.json2Obj(content.toString(), NobleOpeningEffectBean::class.java)
            ?: return null
        // A blank mp4, including one that is only whitespace, is logged to file and dropped, so
        // nothing is posted.
        if (bean.mp4.isNullOrBlank()) {
            HFLog.eToFile(TAG, "4381 mp4 is empty")
            return null
        }
        // The type ID is set before posting, so subscribers see it.
        bean.typeId = typeID
        HFBus.getInstance().postEvent(bean)
        return bean
    }

    override fun processCallBack(t: NobleOpeningEffectBean?, back: ChatMsgSocketCallBack?) {
    }

    companion object {
        private const val TAG = "NobleOpening4381"
    }
}
