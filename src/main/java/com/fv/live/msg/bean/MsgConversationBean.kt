/*
 * Immutable, non-null snapshot of one conversation. It is not a data class, so equality is by
 * reference.
 */
package com.fv.live.msg.bean

import io.rong.imlib.model.MessageContent

class MsgConversationBean(
        val targetId: String,
        val portraitUrl: String,
        val objectName: String,
        val lastMessage: MessageContent,
        val operationTime: Long,
        val UnreadMessageCount: Int,
        val draft: String,
        val isTop: Boolean
)
