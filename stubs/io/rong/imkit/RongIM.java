// Stand-in for RongCloud IMKit's RongIM (io.rong.imkit): connects through RongIMClient and tells the app's observers
// the unread count of the conversations kept on this machine.
package io.rong.imkit;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        IMCenter.getInstance().addOnReceiveMessageListener(listener);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongConfigCenter.conversationListConfig().setListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongConfigCenter.conversationConfig().setConversationClickListener(listener);
    }

    /** The observer hears the count now and again whenever it changes, for as long as the app runs. */
    public void addUnReadMessageCountChangedForeverObserver(final UnReadMessageManager.IUnReadMessageObserver observer,
                                                           final Conversation.ConversationType... types) {
        Runnable check = new Runnable() {
            private int last = -1;

            @Override
            public void run() {
                int count = RongCoreClient.getInstance().unreadCount(types);
                if (count != last) {
                    last = count;
                    observer.onCountChanged(count);
                }
            }
        };
        RongCoreClient.getInstance().addChangeListener(check);
        RongCoreClient.getInstance().changed();
    }

    public void enableUnreadMessageIcon(boolean state) {
    }
}
