// Stand-in for RongCloud IMKit's ConversationClickListener (io.rong.imkit.config): clicks inside a conversation.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public interface ConversationClickListener {

    default boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user,
                                        String targetId) {
        return false;
    }

    default boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                            UserInfo user, String targetId) {
        return false;
    }

    default boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    default boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    default boolean onMessageLinkClick(Context context, String link, Message message) {
        return false;
    }
}
