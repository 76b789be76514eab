/*
 * Binds public chat rows whose itemViewType is 6. It loads the avatar and its frame, and lets
 * RoomChatStyleHandler render styled header text from the message and the current room info.
 * bindPublicChat101Layout then moves the message body out of that header into a separate content
 * bubble. On recycle, the frame is released and the avatar is blanked so a reused row does not
 * show the previous sender.
 */
package com.fv.live.room.publicchat.delegate

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.room.R
import com.fv.live.room.publicchat.PublicChatListener
import com.fv.live.room.publicchat.style.RoomChatStyleHandler
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.widget.DraweeTextView
import com.hf.baselib.widget.avatar.AvatarFrameView
import com.hf.imageload.HFImageView

class PublicChat101Delegate(
    lifecycleOwnerParam: LifecycleOwner,
    owner: ViewModelStoreOwner,
    anchorUid: String,
    publicChatListener: PublicChatListener
) : PublicChatBaseDelegate(lifecycleOwnerParam, owner, anchorUid, publicChatListener) {

    /**
     * Nullable, but the init block below always assigns it, so the safe call in convert never
     * skips styling.
     */
    private var chatStyleHandler: RoomChatStyleHandler? = null

    init {
        // The handler receives this delegate, so styling can reach the delegate and its view
        // models.
        this.chatStyleHandler = RoomChatStyleHandler(anchorUid, this)
    }

    override fun convert(holder: ViewHolder?, item: RoomMsgBean?, position: Int) {
        if (holder == null || item == null) {
            return
        }
        val avatar: HFImageView = holder.getView(R.id.iv_public_chat_avatar)
        avatar.setImageURI(item.headPic)

        val frameView: AvatarFrameView = holder.getView(R.id.public_chat_avatar_frame)
        frameView.loadAvatarFrame(item.avatarHead, item.avatarHeadType)

        val headerView: DraweeTextView = holder.getView(R.id.phone_room_chat_header_tv)
        val contentView: DraweeTextView = holder.getView(R.id.phone_room_chat_item_tv)
        // This must run before bindPublicChat101Layout, which reads the header's current text and
        // then rewrites it.
        chatStyleHandler?.processBean(headerView, item, roomControlViewModel.wrapRoomInfo.value)
        bindPublicChat101Layout(headerView, contentView, null, item)
    }

    override fun isForViewType(item: RoomMsgBean?, position: Int): Boolean {
        return item?.itemViewType == 6
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.phone_room_public_chat_101_item
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) = Unit

    override fun onViewRecycler(holder: ViewHolder?) {
        if (holder == null) {
            return
        }
        val frameView: AvatarFrameView = holder.getView(R.id.public_chat_avatar_frame)
        val avatar: HFImageView = holder.getView(R.id.iv_public_chat_avatar)
        frameView.release()
        // An empty URI clears the image so a recycled holder shows nothing until the next bind.
        avatar.setImageURI("")
    }
}
