/*
 * Turns socket messages of type 4382 with eventType 2 into a RedRainOpenBean, built from the
 * nested content object plus the outer tm stamp. It drops beans whose ids, count or time window
 * are not positive, and posts valid ones on the HFBus event bus before returning them.
 */
package com.fv.live.room.msgmanager

import com.hf.baselib.bean.RedRainOpenBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class AlchemyRedRainMessageManager : CommonMessageBeanManager<RedRainOpenBean, ChatMsgSocketCallBack>() {
    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): RedRainOpenBean? {
        if (typeID != 4382 || contentJson == null) {
            return null
        }

        if (contentJson.optInt("eventType") != 2) return null
        // A missing or non-object content field ends processing with null.
        val content = contentJson.optJSONObject("content") ?: return null

        // optLong and optInt yield 0 for absent or non-numeric keys, so missing fields fall into
        // the rejection check below.
        val redRainOpenBean = RedRainOpenBean(
            content.optLong("rainId"),
            content.optLong("roomUid"),
            content.optInt("totalNum"),
            content.optLong("openTm"),
            content.optLong("expireTm"),
            contentJson.optLong("tm")
        )

        // The window must be strictly forward: openTm 1000 with expireTm 1000 is rejected, while
        // expireTm 1001 passes.
        if (redRainOpenBean.rainId <= 0L ||
            redRainOpenBean.roomUid <= 0L ||
            redRainOpenBean.totalNum <= 0 ||
            redRainOpenBean.openTm <= 0L ||
            redRainOpenBean.expireTm <= redRainOpenBean.openTm
        ) {
            return null
        }

        HFBus.getInstance().postEvent(redRainOpenBean)
        return redRainOpenBean
    }

    override fun processCallBack(bean: RedRainOpenBean?, callback: ChatMsgSocketCallBack?) {}
}
