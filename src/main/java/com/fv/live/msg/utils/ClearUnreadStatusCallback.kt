package com.fv.live.msg.utils

import com.hf.baselibcore.hflog.HFLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * Logs the result of clearing a conversation's unread status, then hands it to the caller's
 * callback, which may be null.
 */
class ClearUnreadStatusCallback(
    private val callback: RongIMClient.ResultCallback<Boolean>?,
    private val conversationType: Conversation.ConversationType?,
    private val targetId: String?
) : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(result: Boolean?) {
        HFLog.d(RongYunManager.TAG, "clearMessagesUnreadStatus success：type=$conversationType，targetId=$targetId")
        callback?.onSuccess(result)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        HFLog.d(RongYunManager.TAG, "clearMessagesUnreadStatus error：type=$conversationType，targetId=$targetId，code=${errorCode?.value}")
        callback?.onError(errorCode)
    }
}
