/*
 * Draws `SystemCmdMsg` items in the conversation list and supplies their one-line summary text.
 * The constructor sets display flags before any item is shown: no portrait, no bubble, no warning
 * or progress, and centred horizontally. Each item's view comes from the `item_system_custom_msg`
 * layout. Taps and long presses are reported as handled without doing anything. The summary is the
 * message content with HTML removed, cut to 30 characters.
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
import com.fv.live.msg.utils.TextFilterUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class SystemCmsMessageProvider extends BaseMessageItemProvider<SystemCmdMsg> {
    /**
     * Changes the inherited `mConfig` in place, so these flags apply to every item this provider
     * draws.
     */
    public SystemCmsMessageProvider(){
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.showPortrait = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Claims only `SystemCmdMsg` instances, which is how the list picks this provider over
        // others.
        return messageContent instanceof SystemCmdMsg;
    }


    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_system_custm_msg, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, SystemCmdMsg systemCmdMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView titleTv = viewHolder.getView(R.id.tvTitle);
    }

    /**
     * Returns true with no action, marking the long press as handled.
     */
    @Override
    public boolean onItemLongClick(ViewHolder viewHolder, SystemCmdMsg systemCmdMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return true;
    }

    /**
     * Also returns true with no action, so a tap on these items does nothing.
     */
    @Override
    public boolean onItemClick(ViewHolder viewHolder, SystemCmdMsg systemCmdMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return true;
    }

    /**
     * Yields an empty summary for a null message or empty content.
     */
    @Override
    public Spannable getSummarySpannable(Context context, SystemCmdMsg systemCmdMsg) {
        if(systemCmdMsg!=null&&!TextUtils.isEmpty(systemCmdMsg.getContent())){

            String content = systemCmdMsg.getContent();

            content = TextFilterUtil.filterHtml(content);


            // Truncation runs after HTML filtering, so the 30-character limit applies to the text
            // left after tags are removed. For example, 45 characters remaining after filtering
            // become the first 30.
            if(content.length()>30){
                content = content.substring(0,30);
            }
            return new SpannableString(content);
        }else{
            return new SpannableString("");
        }
    }

}
