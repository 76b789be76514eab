package com.fv.live.msg.utils

import com.fv.live.msg.event.IMSendErrorEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message

/**
 * Logs each step of a send. A failure is posted as IMSendErrorEvent, so an open conversation of
 * that target can show the reason.
 */
class HfSendMessageCallback : IRongCoreCallback.ISendMessageCallback {
    override fun onAttached(message: Message?) {
        HFLog.d(RongYunManager.TAG, "sendMessage onAttached：$message")
    }

    override fun onSuccess(message: Message?) {
        HFLog.d(RongYunManager.TAG, "sendMessage onSuccess：$message")
    }

    override fun onError(message: Message?, coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
        HFLog.dToFile(RongYunManager.TAG, "sendMessage onError：code=${coreErrorCode?.value}，message=$message")
        val targetId = message?.targetId ?: return
        HFBus.getInstance().postEvent(IMSendErrorEvent(targetId, coreErrorCode?.value, coreErrorCode?.message))
    }
}
