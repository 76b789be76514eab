/*
 * Carries the target id and conversation type for a conversation-list delete click.
 */
package com.fv.live.msg.event

import com.hf.baselib.bean.BaseMsg
import io.rong.imlib.model.Conversation

class ConversationListDeleteClickEvent(
    var targetId: String,
    var type: Conversation.ConversationType,

) : BaseMsg()
