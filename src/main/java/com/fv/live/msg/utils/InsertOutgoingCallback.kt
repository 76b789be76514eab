package com.fv.live.msg.utils

import com.hf.baselibcore.hflog.HFLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * Logs the result of inserting a local message of our own.
 */
class InsertOutgoingCallback : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message?) {
        HFLog.d(RongYunManager.TAG, "insertOutgoingMessage success：$message")
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        HFLog.d(RongYunManager.TAG, "insertOutgoingMessage error：code=${errorCode?.value}")
    }
}
