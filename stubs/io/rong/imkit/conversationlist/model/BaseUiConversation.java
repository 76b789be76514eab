// Stand-in for RongCloud IMKit's BaseUiConversation (io.rong.imkit.conversationlist.model): a conversation as shown in the list.
package io.rong.imkit.conversationlist.model;

import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {

    public Conversation mCore;
    public Spannable mConversationContent;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
        mConversationContent = new SpannableString("");
    }

    public int getUnreadMessageCount() {
        return mCore == null ? 0 : mCore.getUnreadMessageCount();
    }
}
