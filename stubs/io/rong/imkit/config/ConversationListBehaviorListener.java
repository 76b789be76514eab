// Stand-in for RongCloud IMKit's ConversationListBehaviorListener (io.rong.imkit.config): clicks on the conversation list.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public interface ConversationListBehaviorListener {

    default boolean onConversationClick(Context context, View view, BaseUiConversation conversation) {
        return false;
    }

    default void onConversationDelete(Context context, Conversation.ConversationType conversationType, String targetId) {
    }

    default boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                                    String targetId) {
        return false;
    }
}
