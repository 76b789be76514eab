// Stand-in for RongCloud IMKit's PrivateConversationProvider (io.rong.imkit.conversationlist.provider): the row of a one-to-one conversation.
package io.rong.imkit.conversationlist.provider;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public class PrivateConversationProvider extends BaseConversationProvider {

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return item != null && item.mCore != null
                && item.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }
}
