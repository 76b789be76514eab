/*
 * Renders HfCardMsg items in the chat list as centered cards with no portrait, bubble, warning or
 * progress indicator. Every rendering decision reads only the first entry of the message's info
 * list: its picture, its title as text and in the conversation summary, and its url to decide
 * whether the detail label shows. A long press opens that url through the router; a plain tap is
 * consumed with no action. An empty or null info list yields an empty card that still shows the
 * formatted send time.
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
import com.hf.baselib.utils.TimeUtils;
import com.hf.imageload.HFImageView;
import com.hf.routerlib.facade.HFRouterManager;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class HfCardMessageProvider extends BaseMessageItemProvider<HfCardMsg> {

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return (messageContent instanceof HfCardMsg);
    }

    /**
     * These flags on the inherited config are set once per provider instance and apply to every
     * card message it renders.
     */
    public HfCardMessageProvider() {
        mConfig.showPortrait = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_system_card_msg, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    /**
     * A null or empty info list returns early after clearing the title and hiding the detail
     * label; this matters because views are recycled, so stale text from an earlier card would
     * otherwise remain.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, HfCardMsg infoMessage, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView mContentTv = viewHolder.getView(R.id.tv_system);
        TextView mContentTime = viewHolder.getView(R.id.tv_time);
        HFImageView mContentIv = viewHolder.getView(R.id.image);
        TextView tv_detail = viewHolder.getView(R.id.tv_detail);
        // The formatter can return null, for example for an unparseable sendTm, so both branches
        // below substitute an empty string.
        String formatTime = TimeUtils.INSTANCE.formatTimestampToDate(infoMessage.getSendTm());
        if (infoMessage.getInfo() == null || infoMessage.getInfo().isEmpty()) {
            tv_detail.setVisibility(View.GONE);
            mContentTv.setText("");
            mContentTime.setText(formatTime == null ? "" : formatTime);
            return;
        }
        mContentIv.setImageURI(infoMessage.getInfo().get(0).getPic());
        // The detail label is visible only for a non-null, non-empty url, which is the same
        // condition onItemLongClick checks before navigating.
        if (infoMessage.getInfo().get(0).getUrl() == null || infoMessage.getInfo().get(0).getUrl().equals("")) {
            tv_detail.setVisibility(View.GONE);
        } else {
            tv_detail.setVisibility(View.VISIBLE);
        }
        if (formatTime != null) {
            mContentTime.setText(formatTime);
        } else {
            mContentTime.setText("");
        }
        String title = infoMessage.getInfo().get(0).getTitle();
        if (title != null) {
            mContentTv.setText(title);
        } else {
            mContentTv.setText("");
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, HfCardMsg message) {
        // The summary is the first entry's title cut to 20 characters; a 25-character title keeps
        // characters 0 to 19. A null or empty title, or a missing info list, gives an empty
        // summary.
        String content = message.getInfo() == null || message.getInfo().isEmpty() ? null : message.getInfo().get(0).getTitle();
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 20) {
                content = content.substring(0, 20);
            }
            return new SpannableString(content);
        }
        return new SpannableString("");
    }

    /**
     * Returning true marks the tap as handled, so the library's default click handling does not
     * run.
     */
    @Override
    public boolean onItemClick(ViewHolder viewHolder, HfCardMsg message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return true;
    }

    /**
     * Navigates to the H5 page route, passing the first entry's url as the h5url extra, only when
     * that url is non-empty; without one the long press is still consumed and nothing happens.
     */
    @Override
    public boolean onItemLongClick(ViewHolder viewHolder, HfCardMsg message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        if (message.getInfo() != null && !message.getInfo().isEmpty()
                && message.getInfo().get(0).getUrl() != null && !message.getInfo().get(0).getUrl().equals("")) {
            HFRouterManager.getInstance().build("/app/commonH5Activity").with("h5url",message.getInfo().get(0).getUrl()).navigation();
        }
        return true;
    }
}
