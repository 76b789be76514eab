/*
 * Draws `SystemPrivateMsg` items as centred cards in the conversation list, opens their link on
 * tap and supplies their summary text. Binding reads the message's `SystemPrivateMsgContent` and
 * shows or hides each part depending on whether its field is empty. Those parts are the picture,
 * the category bar with title and icon, the time, the HTML-filtered text and the detail marker. A
 * tap starts an event screen with the content's `url` when one is set. Long presses are reported
 * as handled without doing anything.
 */
package com.fv.live.msg.custommsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fv.live.msg.R;
import com.fv.live.msg.utils.TextFilterUtil;
import com.hf.baselib.utils.IntentUtils;
import com.hf.baselib.utils.TimeUtils;
import com.hf.imageload.HFImageView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 消息卡片
 */

public class SystemMessageProvider extends BaseMessageItemProvider<SystemPrivateMsg> {

    /**
     * Sets the inherited `mConfig` once, before any item is drawn: no portrait, bubble, warning or
     * progress, and centred horizontally.
     */
    public SystemMessageProvider() {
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
        return messageContent instanceof SystemPrivateMsg;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_system_private_msg, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    /**
     * Because list views are recycled, every branch below sets each view's visibility or text
     * explicitly. Otherwise a card could keep a picture or bar left over from another message.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, SystemPrivateMsg systemMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView systemText = viewHolder.getView(R.id.tv_system);
        LinearLayout llBar = viewHolder.getView(R.id.ll_bar);
        HFImageView hfImageView = viewHolder.getView(R.id.image);
        HFImageView ivIcon = viewHolder.getView(R.id.iv_icon);
        TextView title = viewHolder.getView(R.id.tvTitle);
        TextView  time = viewHolder.getView(R.id.tv_time);
        // Tags the text view with the message id so the view can be matched to its message later.
        systemText.setTag(uiMessage.getMessageId());

        SystemPrivateMsgContent content = systemMsg.getContent();
        // With no content, the card is blanked and the method returns early. The detail marker is
        // set INVISIBLE, keeping its space, while the picture and bar are removed with GONE.
        if (content == null) {
            hfImageView.setVisibility(View.GONE);
            llBar.setVisibility(View.GONE);
            time.setText("");
            systemText.setText("");
            View detail = viewHolder.getView(R.id.tv_detail);
            detail.setVisibility(View.INVISIBLE);
            return;
        }
        // Shows the picture only for a non-null, non-empty URL; otherwise it is removed from the
        // layout.
        if (content.getPic()!=null&&!content.getPic().equals("")){
            hfImageView.setVisibility(View.VISIBLE);
            hfImageView.setImageURI(content.getPic());
        }else{
            hfImageView.setVisibility(View.GONE);
        }
        // Only `cateTitle` decides whether the category bar shows. `cateIcon` is loaded whether or
        // not it is empty.
        if (content.getCateTitle()!=null&&!content.getCateTitle().equals("")){
            llBar.setVisibility(View.VISIBLE);
            title.setText(content.getCateTitle());
            ivIcon.setImageURI(content.getCateIcon());
        }else{
            llBar.setVisibility(View.GONE);
        }

        // `tm` is kept as a string and turned into a displayed date here.
        time.setText(TimeUtils.INSTANCE.formatTimestampToDate(content.getTm()));
        systemText.setText(TextFilterUtil.filterHtml(content.getMsg()));
        View view = viewHolder.getView(R.id.tv_detail);
        // The detail marker shows only when there is a `url` to open, matching the condition
        // checked in `onItemClick`.
        if(!TextUtils.isEmpty(content.getUrl())){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onItemLongClick(ViewHolder viewHolder, SystemPrivateMsg systemCmdMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return true;
    }

    /**
     * Opens the content's `url` only when content exists and the `url` is not empty. It returns
     * true whether or not anything was opened.
     */
    @Override
    public boolean onItemClick(ViewHolder viewHolder, SystemPrivateMsg systemCmdMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        SystemPrivateMsgContent content = systemCmdMsg.getContent();
        if(content!=null&&!TextUtils.isEmpty(content.getUrl())){
            IntentUtils.Companion.startEventActivity(content.getUrl());
        }

        return true;
    }

    /**
     * The summary is the content's message text with HTML removed, with no length limit. It is
     * empty when the message, its content or its text is missing.
     */
    @Override
    public Spannable getSummarySpannable(Context context, SystemPrivateMsg systemCmdMsg) {

        if(systemCmdMsg!=null&&systemCmdMsg.getContent()!=null&&!TextUtils.isEmpty(systemCmdMsg.getContent().getMsg())) {

            String content = systemCmdMsg.getContent().getMsg();

            content = TextFilterUtil.filterHtml(content);

            return new SpannableString(content);
        }else{
            return new SpannableString("");
        }
    }
}
