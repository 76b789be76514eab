/*
 * Binds rows whose itemViewType is 1 by letting RoomChatStyleHandler render the whole message into
 * a single text view. Unlike the type 6 rows, there is no avatar and no header/content split.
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

class PublicChat201Delegate(
    lifecycleOwnerParam: LifecycleOwner,
    owner: ViewModelStoreOwner,
    anchorUid: String,
    publicChatListener: PublicChatListener
) : PublicChatBaseDelegate(lifecycleOwnerParam, owner, anchorUid, publicChatListener) {

    private var chatStyleHandler: RoomChatStyleHandler? = null

    init {
        // The handler receives this delegate along with the anchor uid.
        this.chatStyleHandler = RoomChatStyleHandler(anchorUid, this)
    }

    override fun convert(holder: ViewHolder?, item: RoomMsgBean?, position: Int) {
        if (holder == null || item == null) {
            return
        }
        // The position is recorded on the message before styling.
        item.position = position
        val contentView: DraweeTextView = holder.getView(R.id.phone_room_chat_item_tv)
        chatStyleHandler?.processBean(contentView, item, roomControlViewModel.wrapRoomInfo.value)
    }

    override fun isForViewType(item: RoomMsgBean?, position: Int): Boolean {
        return item?.itemViewType == 1
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.phone_room_public_chat_201_item
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) = Unit

}
