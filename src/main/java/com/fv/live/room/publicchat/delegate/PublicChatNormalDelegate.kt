/*
 * Renders plain chat rows: the message text is styled by RoomChatStyleHandler with the current
 * room info. It takes every item view type that no other listed range claims, so it acts as the
 * fallback row.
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

class PublicChatNormalDelegate(
    lifecycleOwnerParam: LifecycleOwner,
    owner: ViewModelStoreOwner,
    anchorUid: String,
    publicChatListener: PublicChatListener
) :
    PublicChatBaseDelegate(lifecycleOwnerParam, owner, anchorUid, publicChatListener) {
    /**
     * Nullable and set in init, so convert reaches it with a safe call.
     */
    private var styleHandler: RoomChatStyleHandler? = null

    init {
        styleHandler = RoomChatStyleHandler(
            anchorUid, this
        )
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.chat_item_normal
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {
    }

    override fun convert(holder: ViewHolder?, itemBean: RoomMsgBean?, position: Int) {
        // Null holders or items are skipped without binding anything.
        if (holder == null || itemBean == null) return
        itemBean.position = position
        val tvChatMsg = holder.getView<DraweeTextView>(R.id.phone_room_chat_item_tv)
        styleHandler?.processBean(
            tvChatMsg,
            itemBean,
            roomControlViewModel.wrapRoomInfo.value
        )
    }

    override fun isForViewType(item: RoomMsgBean?, position: Int): Boolean {
        return item?.let {
            // Types 1 to 13 are refused; for example 5 or 12 give false, while 0, a negative value
            // or 14 give true, and a null item gives false.
            when (item.itemViewType) {
                12,
                13,
                in 1 until 12,
                -> false

                else -> true
            }
        } ?: false
    }

}
