/*
 * Carries the target id, conversation type and title for a conversation-list portrait click.
 */
package com.fv.live.msg.event

import com.hf.baselib.bean.BaseMsg
import io.rong.imlib.model.Conversation

class ConversationListPortraitClickEvent(
    var targetId: String,
    var type: Conversation.ConversationType,
    var conversationTitle: String,

) : BaseMsg()
