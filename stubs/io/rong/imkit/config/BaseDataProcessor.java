// Stand-in for RongCloud IMKit's BaseDataProcessor (io.rong.imkit.config): by default keeps every conversation, ungathered.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class BaseDataProcessor<T> implements DataProcessor<T> {

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM
        };
    }

    @Override
    public List<T> filtered(List<T> data, boolean showShake) {
        return data;
    }

    @Override
    public boolean isGathered(Conversation.ConversationType type) {
        return false;
    }
}
