// Stand-in for RongCloud IMLib's RongCoreClient (io.rong.imlib): the IM client's local store, kept in memory on this
// machine for the app's run. Each user's conversations live here; a message sent to a user of this machine lands in
// that user's conversation and is handed to the app when that user connects, as offline messages are. The app's server
// reaches the service's side (system messages, black and white lists, pinned conversations) as RongCloud's server API.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RongCoreClient {

    private static final RongCoreClient INSTANCE = new RongCoreClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The IM tokens the app's server issues: "im-<uid>-<random>". */
    private static final Pattern TOKEN = Pattern.compile("im-([^-]+)-.+");

    /** A conversation of one user: its list entry and its messages, oldest first. */
    private static final class Entry {
        final Conversation conversation = new Conversation();
        final List<Message> messages = new ArrayList<>();
        boolean listed;
    }

    private final Map<String, Map<String, Entry>> conversations = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    /** uid -> the only users that may write to them (the service's white list); no entry: everyone may. */
    private final Map<String, Set<String>> whitelists = new HashMap<>();
    /** uid -> who is no stranger to them, for those who refuse strangers (the app server's one-key protection). */
    private final Map<String, Predicate<String>> strangerGuards = new ConcurrentHashMap<>();
    private IRongCoreListener.MessageBlockListener blockListener;
    /** Messages that reached a user who was not connected, handed over on their next connect. */
    private final Map<String, List<Message>> offline = new HashMap<>();
    /** A delivered message's id -> the receiver's copy of it (owned by the message's target). */
    private final Map<Integer, Message> copies = new HashMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private RongIMClient.ConnectionStatusListener statusListener;
    private String currentUserId;
    private int nextMessageId = 1;
    /** The message types the app registered, by their name on the wire ({@link MessageTag#value()}). */
    private final Map<String, Class<?>> types = new HashMap<>();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public void setMessageBlockListener(IRongCoreListener.MessageBlockListener listener) {
        blockListener = listener;
    }

    public void getConversationListByPage(final IRongCoreCallback.ResultCallback<List<Conversation>> callback,
                                          long timeStamp, int count, Conversation.ConversationType... conversationTypes) {
        List<Conversation> page = new ArrayList<>();
        synchronized (this) {
            if (currentUserId != null) {
                List<Conversation.ConversationType> types = Arrays.asList(conversationTypes);
                for (Entry entry : mine().values()) {
                    Conversation c = entry.conversation;
                    if (entry.listed && types.contains(c.getConversationType())
                            && (timeStamp <= 0 || c.getSentTime() < timeStamp)) {
                        page.add(copy(c));
                    }
                }
            }
        }
        final boolean connected = currentUserId != null;
        page.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        final List<Conversation> answer = new ArrayList<>(page.subList(0, Math.min(count, page.size())));
        if (callback != null) {
            MAIN.post(() -> {
                if (connected) {
                    callback.onSuccess(answer);
                } else {
                    callback.onError(IRongCoreEnum.CoreErrorCode.RC_CLIENT_NOT_INIT);
                }
            });
        }
    }

    /**
     * Stores the message in its conversation and delivers it to the other user, unless that user has the sender on
     * their black list (refused with REJECTED_BY_BLACKLIST) or keeps a white list without the sender (refused with
     * NOT_IN_WHITELIST) or refuses strangers and the sender is one (refused as the white list does): then it is kept
     * as failed, and the refusal also goes to the message block listener.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCoreCallback.ISendMessageCallback callback) {
        final IRongCoreEnum.CoreErrorCode error;
        // asked of the app's server outside this client's lock (the server calls in under its own)
        Predicate<String> guard = strangerGuards.get(String.valueOf(message.getTargetId()));
        String sender = currentUserId;
        boolean stranger = guard != null && sender != null && !guard.test(sender);
        synchronized (this) {
            if (currentUserId == null) {
                error = IRongCoreEnum.CoreErrorCode.RC_CLIENT_NOT_INIT;
            } else {
                message.setSenderUserId(currentUserId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentTime(System.currentTimeMillis());
                boolean direct = message.getConversationType() == Conversation.ConversationType.PRIVATE;
                Set<String> allowed = whitelists.get(message.getTargetId());
                error = direct && blacklist(message.getTargetId()).contains(currentUserId)
                        ? IRongCoreEnum.CoreErrorCode.REJECTED_BY_BLACKLIST
                        : direct && (allowed != null && !allowed.contains(currentUserId) || stranger)
                        ? IRongCoreEnum.CoreErrorCode.NOT_IN_WHITELIST : null;
                message.setSentStatus(error != null ? Message.SentStatus.FAILED : Message.SentStatus.SENT);
                add(currentUserId, message, false);
                if (error == null && direct) {
                    deliver(message);
                }
            }
        }
        changed();
        final IRongCoreListener.MessageBlockListener blocked =
                error == null || error == IRongCoreEnum.CoreErrorCode.RC_CLIENT_NOT_INIT ? null : blockListener;
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAttached(message);
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
            if (blocked != null) {
                blocked.onMessageBlock(new BlockedMessageInfo(message.getConversationType(), message.getTargetId(), null,
                        "{\"type\":\"" + error.getValue() + "\",\"message\":\"" + error.getMessage() + "\"}"));
            }
        });
    }

    /**
     * A private message published on a user's behalf (a share): it stands in the sender's conversation with the
     * receiver and reaches the receiver as a server message does.
     */
    public void publish(String senderId, String targetId, MessageContent content) {
        Message sent = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        sent.setSenderUserId(senderId);
        sent.setSentTime(System.currentTimeMillis());
        sent.setSentStatus(Message.SentStatus.SENT);
        synchronized (this) {
            add(senderId, sent, false);
        }
        publish(Conversation.ConversationType.PRIVATE, senderId, targetId, content);
    }

    /** The other user's copy: a received message in their conversation with the sender. */
    private void deliver(Message sent) {
        Message received = new Message();
        received.setConversationType(sent.getConversationType());
        received.setTargetId(sent.getSenderUserId());
        received.setSenderUserId(sent.getSenderUserId());
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSentStatus(Message.SentStatus.SENT);
        received.setSentTime(sent.getSentTime());
        received.setObjectName(sent.getObjectName());
        received.setContent(sent.getContent());
        add(sent.getTargetId(), received, true);
        offline.computeIfAbsent(sent.getTargetId(), k -> new ArrayList<>()).add(received);
        copies.put(sent.getMessageId(), received);
    }

    // ---- the service's side, as the app's server reaches it (RongCloud's server API) ----

    /**
     * A message from fromId (a user or a system id) to userId: a persisted type is stored in userId's conversation
     * with it; the user connected now gets it at once, others on their next connect.
     */
    public void publish(Conversation.ConversationType type, String fromId, String userId, MessageContent content) {
        final Message received = new Message();
        final boolean now;
        synchronized (this) {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            received.setConversationType(type);
            received.setTargetId(fromId);
            received.setSenderUserId(fromId);
            received.setMessageDirection(Message.MessageDirection.RECEIVE);
            received.setSentStatus(Message.SentStatus.SENT);
            received.setSentTime(System.currentTimeMillis());
            received.setObjectName(tag.value());
            received.setContent(content);
            if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
                add(userId, received, true);
            }
            now = userId.equals(currentUserId);
            if (!now) {
                offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(received);
            }
        }
        if (now) {
            MAIN.post(() -> received(received, 0));
        }
        changed();
    }

    /**
     * A private message from senderId to a user of this machine, its type named as on the wire and its body in
     * that type's encoding, decoded with the type the app registered.
     */
    public void sendFromServer(String senderId, String toUserId, String objectName, byte[] body) {
        Class<?> type;
        synchronized (this) {
            type = types.get(objectName);
        }
        if (type == null) {
            return;
        }
        try {
            publish(Conversation.ConversationType.PRIVATE, senderId, toUserId,
                    (MessageContent) type.getConstructor(byte[].class).newInstance((Object) body));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(objectName, e);
        }
    }

    /** Who may write to userId: null lifts the white list (everyone may). */
    public synchronized void whitelist(String userId, Set<String> allowed) {
        if (allowed == null) {
            whitelists.remove(userId);
        } else {
            whitelists.put(userId, allowed);
        }
    }

    /** userId refuses strangers: knows tells who is none; null lets strangers write again. */
    public void refuseStrangers(String userId, Predicate<String> knows) {
        if (knows == null) {
            strangerGuards.remove(userId);
        } else {
            strangerGuards.put(userId, knows);
        }
    }

    /** The targets of owner's pinned conversations of that type. */
    public synchronized List<String> pinned(String owner, Conversation.ConversationType type) {
        List<String> ids = new ArrayList<>();
        for (Entry entry : conversations.getOrDefault(owner, new HashMap<>()).values()) {
            if (entry.listed && entry.conversation.isTop() && entry.conversation.getConversationType() == type) {
                ids.add(entry.conversation.getTargetId());
            }
        }
        return ids;
    }

    // ---- used by RongIMClient, RongIM and IMCenter, which keep their state here ----

    synchronized void registerTypes(List<Class<?>> classes) {
        for (Class<?> type : classes) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null) {
                types.put(tag.value(), type);
            }
        }
    }

    void connect(String token, final RongIMClient.ConnectCallback callback) {
        Matcher matcher = TOKEN.matcher(token == null ? "" : token);
        final String userId = matcher.matches() ? matcher.group(1) : null;
        final List<Message> arrived;
        synchronized (this) {
            currentUserId = userId;
            arrived = userId == null ? new ArrayList<>() : offline.remove(userId);
        }
        MAIN.post(() -> {
            if (userId == null) {
                status(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) {
                    callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
                return;
            }
            if (callback != null) {
                callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            status(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(userId);
            }
            if (arrived != null) {
                for (int i = 0; i < arrived.size(); i++) {
                    received(arrived.get(i), arrived.size() - 1 - i);
                }
            }
            changed();
        });
    }

    private void received(Message message, int left) {
        for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(message, left, false, true);
        }
    }

    void disconnect() {
        synchronized (this) {
            if (currentUserId == null) {
                return;
            }
            currentUserId = null;
        }
        MAIN.post(() -> status(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT));
    }

    private void status(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    void addReceiveListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Runs after every change of the store, on the main thread: the kit's lists, counts and observers. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public void changed() {
        MAIN.post(() -> {
            for (Runnable listener : changeListeners) {
                listener.run();
            }
        });
    }

    public synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        Entry entry = currentUserId == null ? null : mine().get(key(type, targetId));
        return entry == null || !entry.listed ? null : copy(entry.conversation);
    }

    /** Up to count messages older than the message with oldestMessageId (-1: the latest), oldest first. */
    public synchronized List<Message> history(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        Entry entry = currentUserId == null ? null : mine().get(key(type, targetId));
        List<Message> older = new ArrayList<>();
        if (entry != null) {
            for (Message m : entry.messages) {
                if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                    older.add(m);
                }
            }
        }
        return new ArrayList<>(older.subList(Math.max(0, older.size() - count), older.size()));
    }

    /** Stores a message of the current user's conversation (inserted, not sent); false when nobody is connected. */
    public synchronized Message insert(Message message, boolean unread) {
        if (currentUserId == null) {
            return null;
        }
        add(currentUserId, message, unread);
        return message;
    }

    private void add(String owner, Message message, boolean unread) {
        message.setMessageId(nextMessageId++);
        Entry entry = entry(owner, message.getConversationType(), message.getTargetId());
        entry.messages.add(message);
        entry.listed = true;
        Conversation c = entry.conversation;
        if (message.getSentTime() >= c.getSentTime()) {
            c.setLatestMessage(message.getContent());
            c.setSentTime(message.getSentTime());
            c.setSentStatus(message.getSentStatus());
        }
        if (unread) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
    }

    /** Removes the messages (null: all of them) of a conversation; false when nobody is connected. */
    public synchronized boolean delete(Conversation.ConversationType type, String targetId, Set<Integer> ids, long before) {
        if (currentUserId == null) {
            return false;
        }
        Entry entry = mine().get(key(type, targetId));
        if (entry != null) {
            entry.messages.removeIf(m -> (ids == null || ids.contains(m.getMessageId()))
                    && (before <= 0 || m.getSentTime() <= before));
            Message last = entry.messages.isEmpty() ? null : entry.messages.get(entry.messages.size() - 1);
            entry.conversation.setLatestMessage(last == null ? null : last.getContent());
            entry.conversation.setSentStatus(last == null ? null : last.getSentStatus());
        }
        return true;
    }

    /**
     * A recall: the current user's sent message becomes the notice in their conversation and in the receiver's, and
     * the receiver's copy reaches the receiver's listeners as a received message does (at once when connected, else
     * on their next connect).
     */
    public boolean recall(Message message, MessageContent notice) {
        final Message copy;
        boolean now = false;
        synchronized (this) {
            if (currentUserId == null || !replace(currentUserId, message, notice)) {
                return false;
            }
            copy = copies.remove(message.getMessageId());
            if (copy != null && replace(message.getTargetId(), copy, notice)) {
                now = message.getTargetId().equals(currentUserId);
                List<Message> waiting = offline.computeIfAbsent(message.getTargetId(), k -> new ArrayList<>());
                if (!now && !waiting.contains(copy)) {
                    waiting.add(copy);
                }
            }
        }
        if (now) {
            MAIN.post(() -> received(copy, 0));
        }
        return true;
    }

    private boolean replace(String owner, Message message, MessageContent content) {
        Entry entry = conversations.getOrDefault(owner, new HashMap<>()).get(key(message.getConversationType(), message.getTargetId()));
        if (entry == null) {
            return false;
        }
        for (Message m : entry.messages) {
            if (m.getMessageId() == message.getMessageId()) {
                m.setContent(content);
                m.setObjectName(content.getClass().getAnnotation(MessageTag.class).value());
                Message last = entry.messages.get(entry.messages.size() - 1);
                entry.conversation.setLatestMessage(last.getContent());
                return true;
            }
        }
        return false;
    }

    /** Unlists the conversation; its messages stay, as in the SDK. */
    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) {
            return false;
        }
        Entry entry = mine().get(key(type, targetId));
        if (entry != null) {
            entry.listed = false;
            entry.conversation.setUnreadMessageCount(0);
        }
        return true;
    }

    public synchronized boolean setTop(Conversation.ConversationType type, String targetId, boolean top, boolean needCreate) {
        if (currentUserId == null) {
            return false;
        }
        Entry entry = needCreate ? entry(currentUserId, type, targetId) : mine().get(key(type, targetId));
        if (entry == null) {
            return false;
        }
        entry.listed = entry.listed || needCreate;
        entry.conversation.setTop(top);
        return true;
    }

    public synchronized boolean clearUnread(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) {
            return false;
        }
        Entry entry = mine().get(key(type, targetId));
        if (entry != null) {
            entry.conversation.setUnreadMessageCount(0);
        }
        return true;
    }

    public synchronized int unreadCount(Conversation.ConversationType... types) {
        int count = 0;
        if (currentUserId != null) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Entry entry : mine().values()) {
                if (entry.listed && wanted.contains(entry.conversation.getConversationType())) {
                    count += entry.conversation.getUnreadMessageCount();
                }
            }
        }
        return count;
    }

    public synchronized boolean blacklist(String userId, boolean add) {
        if (currentUserId == null) {
            return false;
        }
        blacklist(currentUserId, userId, add);
        return true;
    }

    /** owner's black list on the service: the people whose messages to owner are refused. */
    public synchronized void blacklist(String owner, String userId, boolean add) {
        if (add) {
            blacklist(owner).add(userId);
        } else {
            blacklist(owner).remove(userId);
        }
    }

    private Set<String> blacklist(String owner) {
        return blacklists.computeIfAbsent(owner, k -> new HashSet<>());
    }

    private Map<String, Entry> mine() {
        return conversations.computeIfAbsent(currentUserId, k -> new HashMap<>());
    }

    private Entry entry(String owner, Conversation.ConversationType type, String targetId) {
        Map<String, Entry> all = conversations.computeIfAbsent(owner, k -> new HashMap<>());
        Entry entry = all.get(key(type, targetId));
        if (entry == null) {
            entry = new Entry();
            entry.conversation.setConversationType(type);
            entry.conversation.setTargetId(targetId);
            all.put(key(type, targetId), entry);
        }
        return entry;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private static Conversation copy(Conversation c) {
        Conversation copy = new Conversation();
        copy.setConversationType(c.getConversationType());
        copy.setTargetId(c.getTargetId());
        copy.setLatestMessage(c.getLatestMessage());
        copy.setSentTime(c.getSentTime());
        copy.setSentStatus(c.getSentStatus());
        copy.setUnreadMessageCount(c.getUnreadMessageCount());
        copy.setTop(c.isTop());
        return copy;
    }
}
