/*
 * Binds rows whose itemViewType is 7 by handing the message and the current room info to a
 * WelcomeUserView.
 */
package com.fv.live.room.publicchat.delegate

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.room.R
import com.fv.live.room.publicchat.PublicChatListener
import com.fv.live.room.widget.WelcomeUserView
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.recyclerview.base.ViewHolder

class PublicChat123Delegate(
    lifecycleOwnerParam: LifecycleOwner,
    owner: ViewModelStoreOwner,
    anchorUid: String,
    publicChatListener: PublicChatListener
) : PublicChatBaseDelegate(lifecycleOwnerParam, owner, anchorUid, publicChatListener) {

    override fun convert(holder: ViewHolder?, item: RoomMsgBean?, position: Int) {
        if (holder == null || item == null) {
            return
        }
        // The adapter position is stored on the message before it is passed to the view.
        item.position = position
        holder.getView<WelcomeUserView>(R.id.welcome_user_view)
            .setWelcome(item, roomControlViewModel.wrapRoomInfo.value)
    }

    override fun isForViewType(item: RoomMsgBean?, position: Int): Boolean {
        return item?.itemViewType == 7
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.public_chat_welcome_item
    }

    /**
     * Nothing is prepared at creation; all binding happens in convert.
     */
    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) = Unit

}
