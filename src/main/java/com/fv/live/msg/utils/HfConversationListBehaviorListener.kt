package com.fv.live.msg.utils

import android.content.Context
import android.view.View
import com.fv.live.msg.event.ConversationListDeleteClickEvent
import com.fv.live.msg.event.ConversationListPortraitClickEvent
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation

/**
 * Conversation list rows are handled by the app: a click is posted as
 * ConversationListPortraitClickEvent and a delete as ConversationListDeleteClickEvent, which
 * MsgConversationFragment turns into the chat screen or the clean-up.
 */
class HfConversationListBehaviorListener : ConversationListBehaviorListener {
    override fun onConversationClick(context: Context?, view: View?, conversation: BaseUiConversation?): Boolean {
        val core = conversation?.mCore ?: return false
        val targetId = core.targetId ?: return false
        HFBus.getInstance().postEvent(
            ConversationListPortraitClickEvent(targetId, core.conversationType, core.conversationTitle ?: "")
        )
        return true
    }

    override fun onConversationDelete(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ) {
        if (conversationType == null || targetId == null) return
        HFBus.getInstance().postEvent(ConversationListDeleteClickEvent(targetId, conversationType))
    }
}
