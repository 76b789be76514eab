// Stand-in for RongCloud IMLib's RongCoreClient (io.rong.imlib): the IM service is not reachable here, so calls answer with its network-unavailable failure.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class RongCoreClient {

    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public void setMessageBlockListener(IRongCoreListener.MessageBlockListener listener) {
    }

    public void getConversationListByPage(final IRongCoreCallback.ResultCallback<List<Conversation>> callback,
                                          long timeStamp, int count, Conversation.ConversationType... conversationTypes) {
        if (callback != null) {
            MAIN.post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE));
        }
    }

    /** The message is handed over, then fails to send. */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCoreCallback.ISendMessageCallback callback) {
        if (callback != null) {
            MAIN.post(() -> {
                callback.onAttached(message);
                callback.onError(message, IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE);
            });
        }
    }
}
