// Stand-in for RongCloud IMKit's BaseMessageItemProvider (io.rong.imkit.conversation.messgelist.provider): base of a message row provider.
package io.rong.imkit.conversation.messgelist.provider;

import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    /** The row's content view, as the conversation's message list asks for it. */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stub returns the bare content view, unlike the real provider, which wraps it in a
        // row frame with portrait, name and status views that mConfig turns on or off.
        return onCreateMessageContentViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        // Here the same holder serves as both holder and parentHolder, as there is no outer frame.
        bindMessageContentViewHolder(holder, holder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list,
                listener);
    }

    /** A tap on the row, handed to the provider's onItemClick as the conversation's message list does. */
    @SuppressWarnings("unchecked")
    public boolean onItemClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        return onItemClick(holder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }

    /** A long press on the row, handed to the provider's onItemLongClick. */
    @SuppressWarnings("unchecked")
    public boolean onItemLongClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                                   IViewProviderListener<UiMessage> listener) {
        return onItemLongClick(holder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t,
                                                         UiMessage uiMessage, int position, List<UiMessage> list,
                                                         IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected boolean onItemLongClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                      List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    public boolean showBubble() {
        return mConfig.showContentBubble;
    }
}
