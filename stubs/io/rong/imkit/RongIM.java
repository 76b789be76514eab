// Stand-in for RongCloud IMKit's RongIM (io.rong.imkit): the IM service is not reachable here, so connecting answers with its network-unavailable failure.
package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nobody is connected, so there is no current user. */
    public String getCurrentUserId() {
        return null;
    }

    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE));
        }
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongConfigCenter.conversationListConfig().setListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongConfigCenter.conversationConfig().setConversationClickListener(listener);
    }

    /** No messages arrive, so the count never changes. */
    public void addUnReadMessageCountChangedForeverObserver(UnReadMessageManager.IUnReadMessageObserver observer,
                                                           Conversation.ConversationType... types) {
    }

    public void enableUnreadMessageIcon(boolean state) {
    }
}
