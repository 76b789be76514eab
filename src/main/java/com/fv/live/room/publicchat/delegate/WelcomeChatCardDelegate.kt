/*
 * Renders a chat-list card that shows a user avatar, a message with the sender's alias in color,
 * and an action icon chosen by status. The adapter selects this delegate through isForViewType.
 * convert then reads each RoomMsgBean's welcomeChatCard, picks the icon, builds the colored text
 * and attaches an item-wide click that forwards to the companion onButtonClick. The same btnStatus
 * string drives both the icon and the click action, so their branches must stay in step.
 */
package com.fv.live.room.publicchat.delegate

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.event.FollowClickEvent
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.fv.live.room.publicchat.PublicChatListener
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.viewmodel.RoomFollowViewModel
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.RouterDispatcher

//聊天区域 欢迎卡片
class WelcomeChatCardDelegate(
    lifecycleOwnerParam: LifecycleOwner,
    owner: ViewModelStoreOwner,
    anchorUid: String,
    publicChatListener: PublicChatListener
) : PublicChatBaseDelegate(lifecycleOwnerParam, owner, anchorUid, publicChatListener) {


    /**
     * Nothing is prepared when the holder is created; all binding happens in convert on every
     * bind.
     */
    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {
    }

    override fun convert(holder: ViewHolder?, item: RoomMsgBean?, position: Int) {
        // Rows missing a holder, an item or a welcomeChatCard payload are skipped without touching
        // the views.
        if (holder == null) return
        item ?: return
        item.welcomeChatCard ?: return

        val iconView = holder.getView<HFImageView>(R.id.iv_icon)
        val contentView = holder.getView<DraweeTextView>(R.id.tv_content)
        val btnStatus = holder.getView<ImageView>(R.id.iv_handle_icon)

        iconView.setImageURI(item.welcomeChatCard?.picuser)

        // Status "0" and "1" get their own drawables; any other value, including null, falls
        // through to the third icon, since TextUtils.equals accepts null.
        if (TextUtils.equals("0", item.welcomeChatCard?.btnStatus)) {
            btnStatus.setImageResource(R.drawable.icon_chat_card_follow)
        } else if (TextUtils.equals("1", item.welcomeChatCard?.btnStatus)) {
            btnStatus.setImageResource(R.drawable.icon_chat_card_dyh)
        } else {
            btnStatus.setImageResource(R.drawable.icon_chat_card_active)
        }

        // The listener is rebound on every bind so it captures this item's current status.
        bindClickListener(item.welcomeChatCard?.btnStatus, holder.itemView, item, position)
        val showContent = item.welcomeChatCard?.alias + " 对你说: " + item.welcomeChatCard?.welcomeMsg
        // The alias is passed through the emotion parser and flattened back to plain text, and
        // buildHighlightedText searches for that text inside showContent.
        val fromName = PhoneEmotionParser.getInstance().addEmotionsSpans(item.welcomeChatCard?.alias).toString()
        contentView.text = buildHighlightedText(holder.convertView.context, showContent, fromName)

        bindFollowViewModel(holder, item, position)
    }

    /**
     * Colors the first occurrence of fromName inside showContent, and returns an empty builder if
     * either input is null or empty. Example: showContent "Ann 对你说: hi" and fromName "Ann" give
     * startIndex 0 and endIndex 3, so characters 0–2 are colored.
     */
    fun buildHighlightedText(
        context: Context,
        showContent: String?,
        fromName: String?
    ): SpannableStringBuilder {
        if ((showContent ?: "").isEmpty() || (fromName ?: "").isEmpty()) {
            return SpannableStringBuilder("")
        }
        val ssb = SpannableStringBuilder(showContent ?: "")
        val startIndex = (showContent ?: "").indexOf(fromName ?: "")
        val endIndex = startIndex + (fromName ?: "").length
        ssb.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_d556ba)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return ssb
    }

    fun bindFollowViewModel(
        holder: ViewHolder,
        item: RoomMsgBean,
        position: Int
    ) {
        // Storing the holder's hash code as the view tag makes this block run once per holder
        // instead of on every bind. The view model comes from the owner's store, so repeated gets
        // return the same instance.
        if (holder.convertView.tag != holder.hashCode()) {
            holder.convertView.tag = holder.hashCode()
            val roomFollowViewModel =
                ViewModelProvider(owner).get(RoomFollowViewModel::class.java)
        }
    }

    fun bindClickListener(btnStatus: String?, itemView: View?, item: RoomMsgBean, position: Int) {
        itemView?.setOnClickListener { v ->
            WelcomeChatCardDelegate.onButtonClick(btnStatus, itemView, v)
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.layout_welcome_chat_card
    }

    override fun isForViewType(item: RoomMsgBean?, position: Int): Boolean {
        return item?.itemViewType == 8
    }

    companion object {
        /**
         * Records the click with the tracker before dispatching. "0" posts a FollowClickEvent on
         * the bus, while "1" and any other status each open a different route using the view's
         * context.
         */
        @JvmStatic
        fun onButtonClick(btnStatus: String?, view: View, v: View) {
            Tracker.onClick(v)
            if (TextUtils.equals("0", btnStatus)) {
                HFBus.getInstance().postEvent(FollowClickEvent())
            } else if (TextUtils.equals("1", btnStatus)) {
                RouterDispatcher.getInstance()
                    .executeRouter(view.context, "router://ad/acivity/module/open_protection")
            } else {
                RouterDispatcher.getInstance()
                    .executeRouter(view.context, "router://ad/acivity/module/fgift?pid=0")
            }
        }
    }
}
