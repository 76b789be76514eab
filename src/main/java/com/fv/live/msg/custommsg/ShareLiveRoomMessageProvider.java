/*
 * Draws ShareLiveRoomMessage items as a card with no bubble. The card shows a cover image, the
 * alias, the description and a live marker that appears only when the room is live. A tap opens
 * the room watch screen with the message's anchor and room ids. getSummarySpannable builds the
 * preview by putting the alias between two fixed phrases.
 */
package com.fv.live.msg.custommsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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
 * 分享直播间
 */
public class ShareLiveRoomMessageProvider extends BaseMessageItemProvider<ShareLiveRoomMessage> {
    @Override
    public boolean isMessageViewType(MessageContent content) {
        if (content instanceof ShareLiveRoomMessage) {
            return true;
        }
        return false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_im_liveroom, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ShareLiveRoomMessage content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        HFImageView poster = holder.getView(R.id.poster);
        TextView name = holder.getView(R.id.name);
        TextView description = holder.getView(R.id.description);
        // Passes the cover URL unchanged, even when it is null.
        poster.setImageURI(content.getPostPic());
        String strName = content.getAlias();
        // A null alias is shown as an empty name, so a reused row never keeps the name from an
        // earlier message.
        if (strName == null) strName = "";
        name.setText(strName);
        description.setText(content.getMsg());
        // Only isLive 1 shows the marker. 0 or any other value hides it with GONE, which also
        // frees the space it took.
        holder.getView(R.id.live).setVisibility(content.getIsLive() == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public boolean onItemClick(ViewHolder holder, ShareLiveRoomMessage content, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        // Passes the anchor and room ids as strings, with the same three fixed arguments for every
        // share. Returning true consumes the tap.
        IntentUtils.Companion.startRoomWatchActivity(content.getUid(), content.getRid(), "分享房间", false, "");
        return true;
    }

    @Override
    public boolean showBubble() {
        // With false, the card draws without the chat bubble background.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ShareLiveRoomMessage content) {
        // A null alias leaves nothing between the two fixed phrases instead of the text null.
        String strContent = "分享了" + (content.getAlias() == null ? "" : content.getAlias()) + "直播间，来瞧瞧";
        Spannable span = new SpannableString(strContent);
        return span;
    }
}
