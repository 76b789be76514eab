package com.fv.live.msg.utils

import io.rong.imkit.MessageInterceptor
import io.rong.imlib.model.Message

/**
 * Drops received messages of conversations on the IM blacklist, so they raise no notification
 * and no unread count, the same ids IMDataProcessor hides from the conversation list.
 */
class HfMessageInterceptor : MessageInterceptor {
    override fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        val targetId = message?.targetId ?: return false
        return MessageTargetID.isBlackId(targetId)
    }
}
