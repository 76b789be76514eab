/*
 * Draws ShareUserCardMsg items as a card with an avatar, a name shortened to 8 characters and a
 * room number line. A tap opens the user info screen for the card's uid. getSummarySpannable
 * builds the preview by putting the alias between two fixed phrases. The data comes from
 * ShareUserCardMsg only through getPicuser, getAlias, getRid and getUid.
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
import com.hf.baselib.utils.IntentUtils;
import com.hf.imageload.HFImageView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 分享用户名片
 */
public class ShareUserCardMessageProvider extends BaseMessageItemProvider<ShareUserCardMsg> {
    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Matches any ShareUserCardMsg, whatever its fields hold.
        if (content instanceof ShareUserCardMsg) {
            return true;
        }
        return false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_im_card, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ShareUserCardMsg content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        HFImageView head = holder.getView(R.id.head);
        TextView name = holder.getView(R.id.tv_name);
        TextView msg = holder.getView(R.id.tv_msg);
        // Passes the avatar URL unchanged from getPicuser.
        head.setImageURI(content.getPicuser());
        String strName = content.getAlias();
        // Puts the room id after a fixed label and sets it on every bind, so a reused row never
        // shows the room id of an earlier message.
        msg.setText("房间号：" + content.getRid());
        // An empty alias clears the name view. Aliases over 8 units are cut to 8
        // plus "...", so a 10-unit alias shows as 11 characters.
        if (!TextUtils.isEmpty(strName)) {
            if (strName.length() > 8) {
                strName = strName.substring(0, 8) + "...";
            }
            name.setText(strName);
        } else {
            name.setText("");
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ShareUserCardMsg content) {
        // A null alias leaves nothing between the fixed phrases instead of the text null.
        String strContent = "分享了" + (content.getAlias() == null ? "" : content.getAlias()) + "主页，来瞧瞧";
        Spannable span = new SpannableString(strContent);
        return span;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ShareUserCardMsg content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        // Opens the user screen for getUid with false as the second argument, and returns true to
        // consume the tap.
        IntentUtils.Companion.startUserInfo(content.getUid(), false);
        return true;
    }
}
