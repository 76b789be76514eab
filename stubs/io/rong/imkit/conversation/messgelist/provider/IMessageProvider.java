// Stand-in for RongCloud IMKit's IMessageProvider (io.rong.imkit.conversation.messgelist.provider): shows one kind of message in a conversation.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imlib.model.MessageContent;

public interface IMessageProvider<T extends MessageContent> {

    boolean isMessageViewType(MessageContent messageContent);

    Spannable getSummarySpannable(Context context, T content);
}
