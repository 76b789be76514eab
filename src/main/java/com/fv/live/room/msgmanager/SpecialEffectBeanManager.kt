/*
 * Resolves a special-effect socket message to a playable gift effect. It reads propid from the
 * content and looks the gift up in the local config. It then returns a new GiftEffectWrapBean
 * carrying the effect URL, the gift type and the message's vapInfo, and also posts it on HFBus.
 * Each failed step logs an error and returns null without posting: missing content, empty propid,
 * unknown gift, or a gift with no effect URL.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.bean.GiftEffectWrapBean
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

/**
 * 消息项目：特殊效果
 */
class SpecialEffectBeanManager :
    CommonMessageBeanManager<GiftEffectWrapBean, ChatMsgSocketCallBack>() {

    companion object {}

    override fun processCallBack(t: GiftEffectWrapBean?, back: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): GiftEffectWrapBean? {
        val jsonObject = contentJson?.optJSONObject("content")
        HFLog.dToFile("SpecialEffectBeanManager", "------收到4020消息---${jsonObject}")
        if (jsonObject == null) {
            HFLog.eToFile("SpecialEffectBeanManager", "4020 content is null")
            return null
        }

        // optString gives an empty string when propid is absent, so a missing key and an empty
        // value are rejected the same way.
        val unLocalUnionId = jsonObject.optString("propid")
        if (unLocalUnionId.isEmpty()) {
            HFLog.eToFile("SpecialEffectBeanManager", "4020 propid is empty")
            return null
        }

        val giftById = FastGiftConfigHelper.getGiftById(unLocalUnionId)
        if (giftById == null) {
            HFLog.eToFile("SpecialEffectBeanManager", "4020 not find gift by id:$unLocalUnionId")
            return null
        }

        val giftEffectUrl = giftById.mobilenewpath
        if (giftEffectUrl.isNullOrEmpty()) {
            HFLog.eToFile("SpecialEffectBeanManager", "4020 gift effect url is empty, giftId:$unLocalUnionId")
            return null
        }

        // Only vapInfo is taken from this parsed copy. The id, the URLs and the type come from the
        // gift config.
        val bean =
            JsonParseUtils.json2Obj(jsonObject.toString(), GiftEffectWrapBean::class.java)

        val gType = giftById.gtype ?: ""

        // For gtype "7" the effect URL goes into lottieUrl and mp4 is blank. For every
        // other type it is the reverse.
        return GiftEffectWrapBean(
            1,
            unLocalUnionId,
            mp4 = if (gType == "7") "" else giftEffectUrl,
            lottieUrl = if (gType == "7") giftEffectUrl else "",
            gtype = gType,
            vapInfo = bean?.vapInfo
        ).apply {
            HFBus.getInstance().postEvent(this)
        }
    }
}
