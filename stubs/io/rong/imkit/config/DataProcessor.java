// Stand-in for RongCloud IMKit's DataProcessor (io.rong.imkit.config): filters the conversation list.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessor<T> {

    Conversation.ConversationType[] supportedTypes();

    List<T> filtered(List<T> data, boolean showShake);

    boolean isGathered(Conversation.ConversationType type);
}
