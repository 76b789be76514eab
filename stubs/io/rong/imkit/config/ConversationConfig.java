// Stand-in for RongCloud IMKit's ConversationConfig (io.rong.imkit.config): conversation-screen options and message providers.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {

    /** Seconds after sending in which a message may be recalled. */
    public int rc_message_recall_interval = 120;
    public boolean rc_enable_recall_message = true;

    private final List<IMessageProvider<?>> messageProviders = new ArrayList<>();
    private ConversationClickListener conversationClickListener;
    private boolean needDeleteRemoteMessage;
    private boolean enableMultiDeviceSync = true;
    private boolean enableReadReceipt = true;
    private boolean showReceiverUserTitle;
    private boolean showHistoryMessageBar = true;
    private boolean showNewMessageBar = true;
    private boolean showMoreClickAction = true;
    private int conversationShowUnreadMessageCount = 10;
    private int conversationRemoteMessageCount = 10;
    private int conversationHistoryMessageCount = 10;

    public void addMessageProvider(IMessageProvider<?> provider) {
        messageProviders.add(provider);
    }

    public void replaceMessageProvider(Class<?> oldProviderClass, IMessageProvider<?> provider) {
        for (int i = 0; i < messageProviders.size(); i++) {
            if (oldProviderClass.isInstance(messageProviders.get(i))) {
                messageProviders.set(i, provider);
                return;
            }
        }
        messageProviders.add(provider);
    }

    /** The registered provider that shows this content, or null. */
    public IMessageProvider<?> getMessageProvider(MessageContent content) {
        for (IMessageProvider<?> provider : messageProviders) {
            if (provider.isMessageViewType(content)) {
                return provider;
            }
        }
        return null;
    }

    /** The line that stands for the content in the conversation list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Spannable getMessageSummary(Context context, MessageContent content) {
        IMessageProvider provider = content == null ? null : getMessageProvider(content);
        Spannable summary = provider == null ? null : provider.getSummarySpannable(context, content);
        if (summary == null && content instanceof RecallNotificationMessage) {
            // a recall notice in the words of its row: who recalled it, the user or the other side
            summary = new SpannableString(TextUtils.equals(((RecallNotificationMessage) content).getOperatorId(),
                    RongCoreClient.getInstance().getCurrentUserId()) ? "你撤回了一条消息" : "对方撤回了一条消息");
        }
        return summary == null ? new SpannableString("") : summary;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        this.conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public boolean isNeedDeleteRemoteMessage() {
        return needDeleteRemoteMessage;
    }

    public void setNeedDeleteRemoteMessage(boolean needDeleteRemoteMessage) {
        this.needDeleteRemoteMessage = needDeleteRemoteMessage;
    }

    public void setEnableMultiDeviceSync(boolean enable) {
        this.enableMultiDeviceSync = enable;
    }

    public void setEnableReadReceipt(boolean enable) {
        this.enableReadReceipt = enable;
    }

    public void setShowReceiverUserTitle(boolean show) {
        this.showReceiverUserTitle = show;
    }

    public void setShowHistoryMessageBar(boolean show) {
        this.showHistoryMessageBar = show;
    }

    public void setShowNewMessageBar(boolean show) {
        this.showNewMessageBar = show;
    }

    public void setShowMoreClickAction(boolean show) {
        this.showMoreClickAction = show;
    }

    public void setConversationShowUnreadMessageCount(int count) {
        this.conversationShowUnreadMessageCount = count;
    }

    public void setConversationRemoteMessageCount(int count) {
        this.conversationRemoteMessageCount = count;
    }

    public void setConversationHistoryMessageCount(int count) {
        this.conversationHistoryMessageCount = count;
    }
}
