package com.fv.live.msg.utils

import android.content.Context
import android.view.View
import com.fv.live.msg.event.ConversationAvatarItemClickEvent
import com.fv.live.msg.event.ConversationMessageEvent
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imkit.config.ConversationClickListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

/**
 * Clicks inside a conversation: a portrait tap is posted as ConversationAvatarItemClickEvent (user
 * card or home page) and a long press on a message as ConversationMessageEvent (the app's option
 * popup instead of the SDK's).
 */
open class HfConversationClickListener : ConversationClickListener {
    override fun onUserPortraitClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String?
    ): Boolean {
        // System conversations have no user behind the portrait.
        if (RongYunManager.isSystemId(targetId ?: "")) return true
        HFBus.getInstance().postEvent(ConversationAvatarItemClickEvent(user?.userId ?: targetId))
        return true
    }

    override fun onMessageLongClick(context: Context?, view: View?, message: Message?): Boolean {
        HFBus.getInstance().postEvent(ConversationMessageEvent(view, message))
        return true
    }
}
