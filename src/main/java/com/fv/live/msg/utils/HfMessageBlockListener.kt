package com.fv.live.msg.utils

import com.fv.live.msg.bean.MessageBlockExtra
import com.fv.live.msg.event.IMSendErrorEvent
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.model.BlockedMessageInfo

/**
 * A message we sent was blocked by the service. Its extra carries the app's block type and text
 * (MessageBlockExtra); they are posted as IMSendErrorEvent, so the open conversation can ask the
 * server for the exact reason.
 */
class HfMessageBlockListener : IRongCoreListener.MessageBlockListener {
    override fun onMessageBlock(info: BlockedMessageInfo?) {
        val targetId = info?.targetId ?: return
        HFLog.dToFile(RongYunManager.TAG, "消息被拦截：targetId=$targetId，extra=${info.extra}")
        val extra = info.extra?.takeIf { JsonParseUtils.isJson(it) }?.let {
            JsonParseUtils.json2Obj(it, MessageBlockExtra::class.java)
        }
        HFBus.getInstance().postEvent(IMSendErrorEvent(targetId, extra?.type?.toIntOrNull(), extra?.message))
    }
}
