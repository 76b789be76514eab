/*
 * Binds rows whose itemViewType is 13. They show the avatar and frame plus a styled header
 * reordered by bindPublicChat101Layout, and an image loaded from interactiveEmojiUrl. Tapping the
 * image opens a picture viewer for alchemyBattleRecordBigUrl. On recycle, the click listener,
 * frame, avatar and loader state on the image are cleared.
 */
package com.fv.live.room.publicchat.delegate

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.publicchat.InteractiveEmojiDrawableLoader
import com.fv.live.room.publicchat.PublicChatListener
import com.fv.live.room.publicchat.style.RoomChatStyleHandler
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.widget.DraweeTextView
import com.hf.baselib.widget.avatar.AvatarFrameView
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager

class PublicChatAlchemyBattleRecordDelegate(
    lifecycleOwner: LifecycleOwner,
    owner: ViewModelStoreOwner,
    anchorUid: String,
    publicChatListener: PublicChatListener
) : PublicChatBaseDelegate(lifecycleOwner, owner, anchorUid, publicChatListener) {

    private val chatStyleHandler = RoomChatStyleHandler(anchorUid, this)

    override fun convert(holder: ViewHolder?, item: RoomMsgBean?, position: Int) {
        holder ?: return
        item ?: return
        item.position = position

        val avatar: HFImageView = holder.getView(R.id.iv_public_chat_avatar)
        avatar.setImageURI(item.headPic)

        val frameView: AvatarFrameView = holder.getView(R.id.public_chat_avatar_frame)
        frameView.loadAvatarFrame(item.avatarHead, item.avatarHeadType)

        val headerView: DraweeTextView = holder.getView(R.id.phone_room_chat_header_tv)
        chatStyleHandler.processBean(
            headerView,
            item,
            roomControlViewModel.wrapRoomInfo.value
        )
        val bubbleView: View = holder.getView(R.id.public_chat_alchemy_battle_record_bubble)
        // With no content view, the split-off message body is not shown. The header keeps only the
        // sender part, and the bubble view is stripped of background and padding.
        bindPublicChat101Layout(headerView, null, bubbleView, item)

        // Null URLs become empty strings, and surrounding spaces are trimmed.
        val emojiUrl = item.interactiveEmojiUrl?.trim().orEmpty()
        val mediaUrl = item.alchemyBattleRecordBigUrl?.trim().orEmpty()

        val mediaView: HFImageView = holder.getView(R.id.iv_alchemy_battle_record)
        // A loaded drawable goes straight to setImageDrawable. The second callback empties the
        // view.
        InteractiveEmojiDrawableLoader.load(
            mediaView,
            emojiUrl,
            mediaView::setImageDrawable,
            { clearImage(mediaView) }
        )
        // The listener captures this bind's URL and is replaced on every bind, so a reused view
        // opens the current row's image.
        mediaView.setOnClickListener {
            openPictureViewer(mediaUrl, it)
        }
    }

    override fun isForViewType(item: RoomMsgBean?, position: Int): Boolean {
        return item?.itemViewType == 13
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_public_chat_alchemy_battle_record
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) = Unit

    override fun onViewRecycler(holder: ViewHolder?) {
        if (holder == null) {
            return
        }
        val mediaView: HFImageView = holder.getView(R.id.iv_alchemy_battle_record)
        mediaView.setOnClickListener(null)
        val frameView: AvatarFrameView = holder.getView(R.id.public_chat_avatar_frame)
        val avatar: HFImageView = holder.getView(R.id.iv_public_chat_avatar)
        frameView.release()
        avatar.setImageURI("")
        InteractiveEmojiDrawableLoader.clear(mediaView)
    }

    private companion object {
        private fun openPictureViewer(mediaUrl: String, view: View?) {
            // The click is tracked before the empty check, so taps without a URL are still
            // recorded.
            Tracker.onClick(view)
            if (mediaUrl.isEmpty()) {
                return
            }
            // The viewer is opened with a single-item list starting at index 0.
            HFRouterManager.getInstance()
                .build("/user/PictureViewActivity")
                .with("PictureList", arrayListOf(mediaUrl))
                .with("index", 0)
                .navigation()
        }

        private fun clearImage(imageView: HFImageView) {
            imageView.setImageDrawable(null)
        }
    }
}
