// Stand-in for RongCloud IMKit's BaseConversationProvider (io.rong.imkit.conversationlist.provider): draws a conversation row with its title, last message and time.
package io.rong.imkit.conversationlist.provider;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {

    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    /**
     * This stub's row holds only three plain text views, for title, last message and time, unlike
     * the real provider's row, which also shows the portrait and an unread count.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * parent.getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return ViewHolder.createViewHolder(parent.getContext(), row);
    }

    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        if (!(holder.getConvertView() instanceof LinearLayout) || item == null || item.mCore == null) {
            return;
        }
        LinearLayout row = (LinearLayout) holder.getConvertView();
        if (row.getChildCount() < 3) {
            return;
        }
        ((TextView) row.getChildAt(0)).setText(item.mCore.getConversationTitle());
        ((TextView) row.getChildAt(1)).setText(item.mConversationContent);
        ((TextView) row.getChildAt(2)).setText(
                RongDateUtils.getConversationListFormatDate(item.mCore.getSentTime(), holder.getContext()));
    }
}
