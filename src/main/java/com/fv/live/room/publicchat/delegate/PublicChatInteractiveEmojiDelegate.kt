/*
 * Renders a chat row for an interactive emoji message: the sender's avatar and frame, a styled
 * header text and an animated emoji image. The header is filled by RoomChatStyleHandler, which
 * calls back into the base delegate for its spans and listener. The emoji is loaded through
 * InteractiveEmojiDrawableLoader, and when the view is recycled the avatar, the frame and that
 * load are cleared.
 */
package com.fv.live.room.publicchat.delegate

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.fv.live.room.R
import com.fv.live.room.publicchat.InteractiveEmojiDrawableLoader
import com.fv.live.room.publicchat.PublicChatListener
import com.fv.live.room.publicchat.style.RoomChatStyleHandler
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.widget.DraweeTextView
import com.hf.baselib.widget.avatar.AvatarFrameView
import com.hf.imageload.HFImageView

class PublicChatInteractiveEmojiDelegate(
    lifecycleOwner: LifecycleOwner,
    owner: ViewModelStoreOwner,
    anchorUid: String,
    publicChatListener: PublicChatListener
) : PublicChatBaseDelegate(lifecycleOwner, owner, anchorUid, publicChatListener) {

    /**
     * Gets this delegate as its style listener, so its spans come from the base class handlers.
     */
    private val styleHandler: RoomChatStyleHandler =
        RoomChatStyleHandler(anchorUid, this)

    override fun getItemViewLayoutId(): Int = R.layout.item_public_chat_interactive_emoji

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {}

    override fun convert(holder: ViewHolder?, itemBean: RoomMsgBean?, position: Int) {
        if (holder == null || itemBean == null) return
        // The position is saved on the bean before styling, so the handler and listeners can see
        // which row it came from.
        itemBean.position = position

        val ivAvatar = holder.getView<HFImageView>(R.id.iv_public_chat_avatar)
        ivAvatar.setImageURI(itemBean.headPic)
        holder.getView<AvatarFrameView>(R.id.public_chat_avatar_frame)
            .loadAvatarFrame(itemBean.avatarHead, itemBean.avatarHeadType)

        val tvChatMsg = holder.getView<DraweeTextView>(R.id.phone_room_chat_header_tv)
        // Uses whatever room info the view model holds at bind time, which may be null before the
        // room info has loaded.
        styleHandler.processBean(tvChatMsg, itemBean, roomControlViewModel.wrapRoomInfo.value)
        bindPublicChat101Layout(
            tvChatMsg,
            null,
            holder.getView(R.id.public_chat_interactive_emoji_bubble),
            itemBean
        )

        val ivEmoji = holder.getView<HFImageView>(R.id.iv_interactive_emoji)
        // The first lambda runs when the drawable is ready and the second runs on failure, leaving
        // the image empty.
        InteractiveEmojiDrawableLoader.load(
            ivEmoji,
            itemBean.interactiveEmojiUrl,
            { drawable: Drawable ->
                ivEmoji.setImageDrawable(drawable)
                // 动图从第一帧开始播放
                when (drawable) {
                    is GifDrawable -> {
                        // Zero is Glide's intrinsic loop constant, so the animation loops as often
                        // as the file itself says; the restart from frame one keeps a rebound row
                        // from resuming in the middle.
                        drawable.setLoopCount(0)
                        drawable.startFromFirstFrame()
                    }
                    is WebpDrawable -> {
                        drawable.setLoopCount(0)
                        drawable.startFromFirstFrame()
                    }
                    is Animatable -> drawable.start()
                }
            },
            { ivEmoji.setImageDrawable(null) }
        )
    }

    override fun onViewRecycler(holder: ViewHolder?) {
        // Returns early on a null holder; otherwise frees the avatar frame, resets the avatar and
        // clears the emoji load, so a reused row does not show the last message's images.
        val ivEmoji = holder?.getView<HFImageView>(R.id.iv_interactive_emoji) ?: return
        holder.getView<AvatarFrameView>(R.id.public_chat_avatar_frame).release()
        holder.getView<HFImageView>(R.id.iv_public_chat_avatar).setImageURI("")
        InteractiveEmojiDrawableLoader.clear(ivEmoji)
    }

    override fun isForViewType(item: RoomMsgBean?, position: Int): Boolean {
        // Only item view type 12 is claimed here, the same value that PublicChatNormalDelegate
        // leaves out.
        return item?.itemViewType == 12
    }
}
