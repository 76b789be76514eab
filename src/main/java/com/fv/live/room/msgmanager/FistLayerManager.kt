/*
 * Parses a socket message into a HoldFistBean and attaches the matching GiftBean from the gift
 * config. It then posts the bean on HFBus and returns it. processCallBack is empty, so the bus is
 * the only delivery path.
 */
package com.fv.live.room.msgmanager

import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.helper.GiftConfigHelper
import com.fv.live.room.bean.HoldFistBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonFormatUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class FistLayerManager : CommonMessageBeanManager<HoldFistBean, ChatMsgSocketCallBack>() {
    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): HoldFistBean? {
        if (contentJson == null) {
            return null
        }

        HFLog.dToFile("FistLayerManager", "------" + contentJson)
        try {
            var msg = JsonFormatUtil.formatMessageBean(
                contentJson,
                typeID,
                HoldFistBean::class.java
            )
            // The item field is the gift id used for the config lookup.
            val giftId = msg.item
            // A null item, a missing GiftConfigHelper instance or an unknown id all leave gift as
            // null.
            val giftBean: GiftBean? = if (giftId == null) {
                null
            } else {
                GiftConfigHelper.getInstance()?.getGiftBeanById(giftId)
            }
            // The gift is attached before posting, so subscribers receive the bean with its gift
            // already resolved.
            msg.gift = giftBean
            HFBus.getInstance().postEvent(msg)
            return msg
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun processCallBack(t: HoldFistBean?, back: ChatMsgSocketCallBack?) {

    }
}
