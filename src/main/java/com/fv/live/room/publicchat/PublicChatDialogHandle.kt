/*
 * Contract for the room's public chat input dialog, which is created from a FragmentActivity, then
 * configured and shown. Most setters return the handle, so they can be chained before show().
 * setWrapRoomInfo, setCurrentUserBean, setCanSpeak, removeOnGlobalLayoutListener and the lifecycle
 * calls return nothing and end a chain.
 */
package com.fv.live.room.publicchat

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.room.publicchat.listener.OnKeyBoardListener
import com.fv.live.room.publicchat.listener.RoomInputDialogListener
import com.fv.live.room.publicchat.listener.RoomInputListener
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.UserInfoBean

interface PublicChatDialogHandle {

    fun create(activity: FragmentActivity): PublicChatDialogHandle

    fun dismiss()

    fun onDestroy()

    fun setViewModelStoreOwner(owner: ViewModelStoreOwner):PublicChatDialogHandle

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner):PublicChatDialogHandle

    fun setTouchThroughView(view: View?):PublicChatDialogHandle

    fun setInputListener(roomInputListener: RoomInputListener?):PublicChatDialogHandle

    fun setRoomInputDialogListener(roomInputDialogListener: RoomInputDialogListener?):PublicChatDialogHandle

    /**
     * The listener receives a Long, the same type as the batchId passed to setAsrRecommend; both
     * setters accept null.
     */
    fun setAsrRecommendConsumedListener(listener: ((Long) -> Unit)?):PublicChatDialogHandle

    fun setAsrRecommend(content: String?, batchId: Long?):PublicChatDialogHandle

    fun setWrapRoomInfo(wrapRoomInfo: NewWrapRoomInfo)

    fun show()

    fun setCurrentUserBean(userBean: UserInfoBean?)

    fun addOnGlobalLayoutListener(onKeyBoardLister: OnKeyBoardListener?): PublicChatDialogHandle

    fun removeOnGlobalLayoutListener(onKeyBoardLister: OnKeyBoardListener?)

    fun showEmotionPanel()

    fun updateState()

    fun setCanSpeak(isCanSpeak: Boolean)

}
