// Stand-in for RongCloud IMKit's IMCenter (io.rong.imkit): the kit's entry to the IM client; its changes go to the
// conversations that RongCoreClient keeps on this machine, with the app's message interceptor on the way.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {

    private static final IMCenter INSTANCE = new IMCenter();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private MessageInterceptor messageInterceptor;

    private IMCenter() {
        // the kit hears every arrived message first: the interceptor may stop it before the app's listeners
        RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (messageInterceptor != null && messageInterceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
                    return true;
                }
                for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
                    listener.onReceived(message, left, hasPackage, offline);
                }
                return false;
            }
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * The app key and options are ignored and only the context is kept; IMKit's init also
     * initializes the IM client with that key.
     */
    public static void init(Application application, String appKey, InitOption option) {
        INSTANCE.context = application.getApplicationContext();
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongConfigCenter.conversationConfig().setConversationClickListener(listener);
    }

    public Context getContext() {
        return context;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.messageInterceptor = interceptor;
    }

    void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    /** What the conversation screen sends: the interceptor may stop it before and after. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCoreCallback.ISendMessageCallback callback) {
        if (messageInterceptor != null && messageInterceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongCoreClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (messageInterceptor != null) {
                    messageInterceptor.interceptOnSentMessage(message);
                }
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode code) {
                if (messageInterceptor != null) {
                    messageInterceptor.interceptOnSentMessage(message);
                }
                callback.onError(message, code);
            }
        });
    }

    /**
     * Every failure is reported as RC_CLIENT_NOT_INIT, whatever its cause; IMKit passes on the
     * error code the client gave.
     */
    private static <T> void answer(final RongIMClient.ResultCallback<T> callback, boolean connected, T result) {
        RongCoreClient.getInstance().changed();
        if (callback != null) {
            MAIN.post(() -> {
                if (connected) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(RongIMClient.ErrorCode.RC_CLIENT_NOT_INIT);
                }
            });
        }
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds,
                               RongIMClient.ResultCallback<Boolean> callback) {
        Set<Integer> ids = new HashSet<>();
        for (int id : messageIds) {
            ids.add(id);
        }
        boolean done = RongCoreClient.getInstance().delete(type, targetId, ids, 0);
        answer(callback, done, done);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongCoreClient.getInstance().delete(type, targetId, null, 0);
        answer(callback, done, done);
    }

    /**
     * Deletes only from the conversations kept on this machine, as deleteMessages does; IMKit's
     * version removes the messages from the server.
     */
    public void deleteRemoteMessages(ConversationIdentifier identifier, Message[] messages,
                                     final RongIMClient.OperationCallback callback) {
        Set<Integer> ids = new HashSet<>();
        for (Message message : messages) {
            ids.add(message.getMessageId());
        }
        boolean done = RongCoreClient.getInstance().delete(identifier.getType(), identifier.getTargetId(), ids, 0);
        RongCoreClient.getInstance().changed();
        if (callback != null) {
            MAIN.post(() -> {
                if (done) {
                    callback.onSuccess();
                } else {
                    callback.onError(RongIMClient.ErrorCode.RC_CLIENT_NOT_INIT);
                }
            });
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        deleteMessages(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongCoreClient.getInstance().removeConversation(type, targetId);
        answer(callback, done, done);
    }

    public void setConversationToTop(ConversationIdentifier identifier, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongCoreClient.getInstance().setTop(identifier.getType(), identifier.getTargetId(), isTop, needCreate);
        answer(callback, RongCoreClient.getInstance().getCurrentUserId() != null, done);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongCoreClient.getInstance().clearUnread(type, targetId);
        answer(callback, done, done);
    }

    /** The message's content becomes a recall notice in this conversation, on both sides. */
    public void recallMessage(Message message, String pushContent,
                              RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RecallNotificationMessage notice = new RecallNotificationMessage();
        notice.setOperatorId(RongCoreClient.getInstance().getCurrentUserId());
        boolean done = RongCoreClient.getInstance().recall(message, notice);
        answer(callback, done, notice);
    }

    /** A flag with bit 1 set marks the message read, so it adds nothing to the unread count. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setSentTime(sentTime);
        Message stored = RongCoreClient.getInstance().insert(message, receivedStatus == null || !receivedStatus.isRead());
        answer(callback, stored != null, stored);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(RongCoreClient.getInstance().getCurrentUserId());
        message.setSentStatus(sentStatus);
        message.setSentTime(sentTime);
        Message stored = RongCoreClient.getInstance().insert(message, false);
        answer(callback, stored != null, stored);
    }
}
