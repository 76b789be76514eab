// Stand-in for RongCloud IMLib's RongIMClient (io.rong.imlib): connects with the app server's IM token and works on
// the conversations that RongCoreClient keeps on this machine.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Callbacks come on the main thread, after the call returns, as from the SDK. */
    static void answer(final OperationCallback callback, boolean connected) {
        if (callback != null) {
            RongCoreClient.MAIN.post(() -> {
                if (connected) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorCode.RC_CLIENT_NOT_INIT);
                }
            });
        }
    }

    static <T> void answer(final ResultCallback<T> callback, boolean connected, final T result) {
        if (callback != null) {
            RongCoreClient.MAIN.post(() -> {
                if (connected) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(ErrorCode.RC_CLIENT_NOT_INIT);
                }
            });
        }
    }

    /** Tokens the app's server issues ("im-<uid>-<random>") connect as that uid; others are refused. */
    public static void connect(String token, ConnectCallback callback) {
        RongCoreClient.getInstance().connect(token, callback);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        RongCoreClient.getInstance().setConnectionStatusListener(listener);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongCoreClient.getInstance().addReceiveListener(listener);
    }

    public static void registerMessageType(List<Class<?>> messageContentClassList) {
        RongCoreClient.getInstance().registerTypes(messageContentClassList);
    }

    public void disconnect() {
        RongCoreClient.getInstance().disconnect();
    }

    public void logout() {
        // Here this does the same as disconnect, while in the SDK logout also stops push
        // notifications for this device and disconnect keeps them.
        RongCoreClient.getInstance().disconnect();
    }

    /** The server is this machine, so there is no offset from the local clock. */
    public long getDeltaTime() {
        return 0;
    }

    /** Typing status goes to the other user's device; nobody else is on this one, so nothing shows it. */
    public void sendTypingStatus(Conversation.ConversationType conversationType, String targetId, String typingContentType) {
    }

    /** Answers null for a conversation that has no entry, as the SDK does. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        RongCoreClient core = RongCoreClient.getInstance();
        answer(callback, core.getCurrentUserId() != null, core.conversation(type, targetId));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        RongCoreClient core = RongCoreClient.getInstance();
        answer(callback, core.getCurrentUserId() != null, core.history(type, targetId, oldestMessageId, count));
    }

    /** Removes the messages sent up to recordTime; 0 removes them all. */
    public void cleanHistoryMessages(Conversation.ConversationType conversationType, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        RongCoreClient core = RongCoreClient.getInstance();
        // cleanRemote is never read here; in the SDK, true also deletes the messages kept on the
        // remote server, and false clears only the local copy.
        answer(callback, core.delete(conversationType, targetId, null, recordTime));
        core.changed();
    }

    /** Messages from a user on the black list are refused to that user's sending. */
    public void addToBlacklist(String userId, OperationCallback callback) {
        answer(callback, RongCoreClient.getInstance().blacklist(userId, true));
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        answer(callback, RongCoreClient.getInstance().blacklist(userId, false));
    }

    /**
     * Holds only one constant, where the SDK's ErrorCode lists many, so code that names any other
     * SDK error code will not compile against this stub.
     */
    public enum ErrorCode {
        RC_CLIENT_NOT_INIT(33001, "The client is not connected.");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    /**
     * Only the token-incorrect code exists here, where the SDK's ConnectionErrorCode has many
     * more.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out"),
            SUSPEND(13, "SUSPEND"),
            TIMEOUT(14, "TIMEOUT");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }
}
