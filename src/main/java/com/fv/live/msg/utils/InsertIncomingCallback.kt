package com.fv.live.msg.utils

import com.hf.baselibcore.hflog.HFLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * Logs the result of inserting a local message from the other side.
 */
class InsertIncomingCallback : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message?) {
        HFLog.d(RongYunManager.TAG, "insertIncomingMessage success：$message")
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        HFLog.d(RongYunManager.TAG, "insertIncomingMessage error：code=${errorCode?.value}")
    }
}
