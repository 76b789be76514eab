/*
 * Draws ShareMiniVideoMessage items from the video card layout. The card shows the cover, the
 * sharer's avatar and a title cut to 8 characters. Taps are consumed without opening anything. The
 * conversation preview is fixed text that does not depend on the message.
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
import com.hf.imageload.HFImageView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 分享小视频
 */
public class ShareMiniVideoMessageProvider extends BaseMessageItemProvider<ShareMiniVideoMessage> {
    @Override
    public boolean isMessageViewType(MessageContent content) {
        if (content instanceof ShareMiniVideoMessage) {
            return true;
        }
        return false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_im_video, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ShareMiniVideoMessage content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        HFImageView poster = holder.getView(R.id.poster);
        HFImageView avatar = holder.getView(R.id.avatar);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.tv_msg);
        // Both image URLs are passed unchanged, even when they are null.
        poster.setImageURI(content.getPicurl());
        avatar.setImageURI(content.getPicuser());

        String strName = content.getTitle();
        // A null or empty title clears the name view.
        if (!TextUtils.isEmpty(strName)) {
            // A 12-unit title becomes its first 8 units plus "...", 11 characters in all. A title
            // of 8 units or fewer is shown whole.
            if (strName.length() > 8) {
                strName = strName.substring(0, 8) + "...";
            }
            name.setText(strName);
        } else {
            name.setText("");
        }
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ShareMiniVideoMessage content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        // Consumes the tap without acting on it. The video id and link are not read here.
        return true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ShareMiniVideoMessage content) {
        // Every shared video gets this same preview, whatever its title.
        String strContent = "分享了一条小视频";
        Spannable span = new SpannableString(strContent);
        return span;
    }
}
