/*
 * Shows NotifyMsg items in the conversation list as one centred line of plain text, with no
 * avatar, bubble, warning or progress mark. The list first calls isMessageViewType to choose this
 * provider for a message. It then builds a row from the system notice layout in
 * onCreateMessageContentViewHolder and fills the row's text in bindMessageContentViewHolder.
 * getSummarySpannable gives a preview of the same text, cut to 100 characters. Taps and long
 * presses are both reported as handled, with no further action.
 */
package com.fv.live.msg.custommsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fv.live.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 系统通知
 */
public class NotificationMessageProvider extends BaseMessageItemProvider<NotifyMsg> {
    /**
     * Sets the inherited mConfig display flags once, so every row this provider draws is centred
     * and bare.
     */
    public NotificationMessageProvider() {
        this.mConfig.showPortrait = false;
        this.mConfig.showSummaryWithName = false;
        this.mConfig.showContentBubble = false;
        this.mConfig.centerInHorizontal = true;
        this.mConfig.showWarning = false;
        this.mConfig.showProgress = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Any NotifyMsg is matched, whatever its content, including a null one.
        if (content instanceof NotifyMsg) {
            return true;
        }
        return false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_notify_msg, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, NotifyMsg content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        TextView tv_system = holder.getView(R.id.tv_system);
        String strContent = content.getContent();
        // A null text clears the view, so a reused row shows no earlier text.
        tv_system.setText(strContent == null ? "" : strContent);
    }

    @Override
    public boolean onItemClick(ViewHolder holder, NotifyMsg content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        // Returns true without doing anything, so a tap on a notice opens nothing.
        return true;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, NotifyMsg content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        // A long press is consumed in the same way, with no action taken.
        return true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, NotifyMsg content) {
        // A null message, or a null or empty text, gives an empty summary instead of null.
        if (content == null || TextUtils.isEmpty(content.getContent()))
            return new SpannableString("");
        String strContent = content.getContent();
        // The preview is capped at 100 UTF-16 units. A 150-unit notice keeps its first 100 units,
        // and a notice of exactly 100 units is kept whole.
        if (strContent.length() > 100) {
            strContent = strContent.substring(0, 100);
        }
        return new SpannableString(strContent);
    }
}
