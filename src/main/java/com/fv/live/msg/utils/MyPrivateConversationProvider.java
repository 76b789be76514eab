/*
 * Keeps the kit's stock private-conversation row and adjusts it after super has bound it. The
 * divider is hidden, and the row background depends on whether the target id equals the current
 * user's id.
 */
package com.fv.live.msg.utils;

import io.rong.imkit.R;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * 自定义会话列表item UI
 */
public class MyPrivateConversationProvider extends PrivateConversationProvider {

    @Override
    public void bindViewHolder(ViewHolder viewHolder, BaseUiConversation model, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        super.bindViewHolder(viewHolder, model, position, list, listener);
        viewHolder.setVisible(R.id.divider, false);
        String userId = model.mCore.getTargetId();
        // Both branches set a background, so a reused row never keeps the look of the other case.
        if (RongYunManager.INSTANCE.getCurrentId().equals(userId)) {
            viewHolder.getConvertView().setBackground(viewHolder.getContext().getResources().getDrawable(R.drawable.hf_rc_ic_bubble_right));
        } else {
            viewHolder.getConvertView().setBackgroundColor(viewHolder.getContext().getResources().getColor(R.color.rc_white_color));
        }
    }

}
