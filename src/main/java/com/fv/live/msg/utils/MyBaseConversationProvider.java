/*
 * Binds conversation-list rows for private and system conversations into a custom layout that has
 * a swipe menu. isItemViewType decides which conversations use this provider, and
 * onCreateViewHolder inflates hf_rc_conversationlist_item. bindViewHolder fills in the title,
 * portrait, last-message preview with a send-status icon, unread badge and date. It also sends row
 * taps, delete taps and portrait long presses to the listener set in RongConfigCenter's
 * conversation-list config. Every bind resets the row's icons, badge visibility and background,
 * because view holders are reused between conversations.
 */
package com.fv.live.msg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.msg.R;
import com.hf.baselib.bean.ColourfulNickInfoBean;
import com.hf.baselib.utils.ColorfulNickNameShowUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class MyBaseConversationProvider extends BaseConversationProvider {
    public final String TAG = this.getClass().getSimpleName();

    @Override
    public void bindViewHolder(final ViewHolder holder, final BaseUiConversation baseUiConversation, int i, List<BaseUiConversation> list, final IViewProviderListener<BaseUiConversation> iViewProviderListener) {
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeMenuLayout);

        // System rows cannot be swiped, so they show no delete menu. The target ids "900000004"
        // and "900000014" get fixed titles, and any other system conversation keeps its own title.
        if (baseUiConversation.mCore.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
            swipeMenuLayout.setSwipeEnable(false);
            if ("900000004".equals(baseUiConversation.mCore.getTargetId())) {
                holder.setText(R.id.rc_conversation_title, "新朋友");
            } else if ("900000014".equals(baseUiConversation.mCore.getTargetId())) {
                holder.setText(R.id.rc_conversation_title, "系统消息");
            } else {
                holder.setText(R.id.rc_conversation_title, baseUiConversation.mCore.getConversationTitle());
            }
        } else {
            //设置用户昵称
            String targetId = baseUiConversation.mCore.getTargetId();
            TextView name = (TextView) holder.getView(R.id.rc_conversation_title);
            // The nickname is drawn with any colourful-nick info cached for the target. When there
            // is none and the user has not been loaded yet, setUserBeanByUid is called for that
            // user.
            ColourfulNickInfoBean nickInfoBean = RongYunManager.getColorfulNickInfo(targetId);
            ColorfulNickNameShowUtils.showColorfulNickName(name, baseUiConversation.mCore.getConversationTitle(), nickInfoBean);
            if (nickInfoBean == null && !RongYunManager.hasLoadedUserInfo(targetId)) {
                RongYunManager.INSTANCE.setUserBeanByUid(targetId);

            }
            swipeMenuLayout.setSwipeEnable(true);
        }
        // A remote portrait is loaded only for a non-system conversation with a non-empty URL.
        // Every other row falls through to a bundled drawable.
        if (!TextUtils.isEmpty(baseUiConversation.mCore.getPortraitUrl()) && !baseUiConversation.mCore.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(holder.getContext(), baseUiConversation.mCore.getPortraitUrl(), (ImageView) holder.getView(R.id.rc_conversation_portrait), baseUiConversation.mCore);
        } else {
            // "900000004" maps to the new-friend icon, and every other id maps to ic_msg_system.
            // That includes a private conversation that has no portrait URL.
            int imageDraw = "900000004".equals(baseUiConversation.mCore.getTargetId()) ? R.drawable.ic_msg_new_friend : "900000014".equals(baseUiConversation.mCore.getTargetId()) ? R.drawable.ic_msg_system : R.drawable.ic_msg_system;
            //设置系统头像
            Uri uri = RongUtils.getUriFromDrawableRes(holder.getContext(), imageDraw);
            // The drawable is turned into a resource Uri string, so the same image engine loads
            // both local and remote portraits.
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(holder.getContext(), uri.toString(), (ImageView) holder.getView(R.id.rc_conversation_portrait), baseUiConversation.mCore);
        }

        //会话条目点击、删除及头像长按
        holder.getView(R.id.ll_conversation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // With no listener configured, a tap on the row does nothing.
                if (RongConfigCenter.conversationListConfig().getListener() != null) {
                    RongConfigCenter.conversationListConfig().getListener().onConversationClick(holder.getContext(), holder.itemView, baseUiConversation);
                }
            }
        });
        // This is the delete button inside the swipe menu. It passes only the conversation type
        // and target id.
        holder.getView(R.id.lldelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (RongConfigCenter.conversationListConfig().getListener() != null) {
                    RongConfigCenter.conversationListConfig().getListener().onConversationDelete(holder.getContext(), baseUiConversation.mCore.getConversationType(), baseUiConversation.mCore.getTargetId());
                }
            }
        });
        holder.getView(R.id.rc_conversation_portrait).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (RongConfigCenter.conversationListConfig().getListener() != null) {
                    return RongConfigCenter.conversationListConfig().getListener().onConversationPortraitLongClick(holder.getContext(), baseUiConversation.mCore.getConversationType(), baseUiConversation.mCore.getTargetId());
                }
                // Returning false when there is no listener leaves the long press unconsumed.
                return false;
            }
        });

        ((TextView) holder.getView(R.id.rc_conversation_content)).setCompoundDrawables(null, null, null, null);
        // A status icon is shown only when the conversation has a sent status, no draft and a
        // non-empty preview.
        if (baseUiConversation.mCore.getSentStatus() != null && TextUtils.isEmpty(baseUiConversation.mCore.getDraft())) {
            if (!TextUtils.isEmpty(baseUiConversation.mConversationContent)) {
                Drawable drawable = null;

                // Only FAILED and SENDING get an icon. Any other status leaves the icons cleared
                // on the line above.
                if ((baseUiConversation.mCore.getSentStatus() == Message.SentStatus.FAILED)) {
                    drawable = holder.getContext().getResources().getDrawable(io.rong.imkit.R.drawable.rc_ic_warning);
                } else if ((baseUiConversation.mCore.getSentStatus() == Message.SentStatus.SENDING)) {
                    drawable = holder.getContext().getResources().getDrawable(io.rong.imkit.R.drawable.rc_conversation_list_msg_sending);
                }
                if (drawable != null) {
                    // Both icons are sized to a square as wide as the warning bitmap, whichever
                    // icon is shown.
                    Bitmap bitmap = BitmapFactory.decodeResource(holder.getContext().getResources(), io.rong.imkit.R.drawable.rc_ic_warning);
                    int width = bitmap.getWidth();
                    drawable.setBounds(0, 0, width, width);
                    ((TextView) holder.getView(R.id.rc_conversation_content)).setCompoundDrawablePadding(10);
                    ((TextView) holder.getView(R.id.rc_conversation_content)).setCompoundDrawables(drawable, null, null, null);
                }
            }
        }
        // For the new-friends row the unread count replaces the preview. For example, 3 unread
        // gives "有3个新好友通知" and 0 gives "没有新通知".
        if ("900000004".equals(baseUiConversation.mCore.getTargetId())) {
            //新朋友
            if (baseUiConversation.getUnreadMessageCount() > 0) {
                holder.setText(R.id.rc_conversation_content, "有" + baseUiConversation.getUnreadMessageCount() + "个新好友通知");
            } else {
                holder.setText(R.id.rc_conversation_content, "没有新通知");
            }
        } else {
            String conversationContentText = baseUiConversation.mConversationContent == null ? "" : baseUiConversation.mConversationContent.toString();

            conversationContentText = conversationContentText.trim();
            // The trimmed text is used only to detect the "风险提示" prefix and to fill the plain
            // NORMAL buffer. Other previews keep their original content and use a SPANNABLE
            // buffer.
            if (conversationContentText.startsWith("风险提示")) {
                //风险信息不解析Html
                holder.setText(R.id.rc_conversation_content, conversationContentText, TextView.BufferType.NORMAL);
            } else {
                holder.setText(R.id.rc_conversation_content, baseUiConversation.mConversationContent, TextView.BufferType.SPANNABLE);
            }
        }
        // The badge reads the count from mCore, while the new-friends text above uses the UI
        // model's count.
        int unreadMessageCount = baseUiConversation.mCore.getUnreadMessageCount();
        RelativeLayout unreadLayout = (RelativeLayout) holder.getView(R.id.rc_conversation_unread);
        if (unreadMessageCount > 0) {
            unreadLayout.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.rc_conversation_unread, true);
            // Counts above 99 show the kit's rc_conversation_unread_dot string instead of a
            // number. For example, 120 shows that string and 42 shows "42".
            if (unreadMessageCount > 99) {
                holder.setText(R.id.rc_conversation_unread_count, holder.getContext().getString(io.rong.imkit.R.string.rc_conversation_unread_dot));
            } else {
                String unreadCount = Integer.toString(unreadMessageCount);
                holder.setText(R.id.rc_conversation_unread_count, unreadCount);
            }
        } else {
            // INVISIBLE hides a badge left over from a reused row but keeps its space in the
            // layout.
            unreadLayout.setVisibility(View.INVISIBLE);
        }
        String formatDate = RongDateUtils.getConversationListFormatDate(baseUiConversation.mCore.getSentTime(), holder.getContext());

        holder.setText(R.id.rc_conversation_date, formatDate);

        // The background is reset to transparent on every bind.
        holder.itemView.setBackgroundColor(holder.getContext().getResources().getColor(io.rong.imkit.R.color.picture_color_transparent));
    }

    @Override
    public boolean isItemViewType(BaseUiConversation baseUiConversation) {
        // Only private and system conversations are drawn by this provider.
        if (Conversation.ConversationType.PRIVATE.equals(baseUiConversation.mCore.getConversationType()) || Conversation.ConversationType.SYSTEM.equals(baseUiConversation.mCore.getConversationType())) {
            return true;
        }

        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the list adapter adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hf_rc_conversationlist_item, viewGroup, false);
        return ViewHolder.createViewHolder(viewGroup.getContext(), view);
    }


}
