/*
 * Builds a PublicChatInputLayout for an activity and passes most calls straight on to it,
 * returning itself from setters so calls can be chained. setLifeCycleOwner and
 * setViewModelStoreOwner must run before create, which reads both lateinit fields and would
 * otherwise throw UninitializedPropertyAccessException. The two listeners are only stored by their
 * setters and reach the layout at create. Before create or after onDestroy, inputLayout is null
 * and every forwarding call does nothing. A non-null authKeyBean from the activity's
 * RoomBusinessViewModel triggers updateState.
 */
package com.fv.live.room.publicchat.impl

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.room.publicchat.PublicChatDialogHandle
import com.fv.live.room.publicchat.listener.OnKeyBoardListener
import com.fv.live.room.publicchat.listener.RoomInputDialogListener
import com.fv.live.room.publicchat.listener.RoomInputListener
import com.fv.live.room.publicchat.widget.PublicChatInputLayout
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselibcore.hflog.HFLog

class PublicChatDialogHandleImpl : PublicChatDialogHandle {

    private var roomViewModel: RoomBusinessViewModel? = null
    private var inputLayout: PublicChatInputLayout? = null
    private var roomInputListener: RoomInputListener? = null
    private var roomInputDialogListener: RoomInputDialogListener? = null
    /**
     * Used for the authKeyBean observer and passed into the layout, so it must be set before
     * create.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner
    private lateinit var mViewModelStoreOwner: ViewModelStoreOwner

    override fun addOnGlobalLayoutListener(onKeyBoardLister: OnKeyBoardListener?): PublicChatDialogHandle {
        inputLayout?.addOnGlobalLayoutListener(onKeyBoardLister)
        return this
    }

    /**
     * ViewModelProvider is scoped to the activity, so this shares the RoomBusinessViewModel
     * instance with anything else using that activity. Each non-null authKeyBean calls
     * updateState. If a value arrives before inputLayout is assigned in create, that update does
     * nothing.
     */
    private fun bindRoomViewModel(activity: FragmentActivity?) {
        roomViewModel = activity?.let {
            ViewModelProvider(it).get(RoomBusinessViewModel::class.java)
        }
        roomViewModel?.authKeyBean?.observe(mLifecycleOwner) {
            HFLog.d("PublicChatDialogHandleImpl", "observe -- authKeyBean : ${it}")
            if (it != null) {
                updateState()
            }
        }
    }

    override fun create(activity: FragmentActivity): PublicChatDialogHandle {
        bindRoomViewModel(activity)
        // The listeners are applied once here; calling setInputListener or
        // setRoomInputDialogListener after create only changes the stored field, not the layout.
        inputLayout = PublicChatInputLayout(activity, storeOwner = mViewModelStoreOwner, lifecycleOwner = mLifecycleOwner).apply {
            setInputListener(roomInputListener)
            setRoomInputDialogListener(roomInputDialogListener)
        }
        return this
    }

    override fun dismiss() {
        inputLayout?.dismiss()
    }

    /**
     * Clearing inputLayout turns later calls into no-ops; calling create again builds a new
     * layout.
     */
    override fun onDestroy() {
        inputLayout?.onDismiss()
        inputLayout?.onDestroy()
        inputLayout = null
    }

    override fun removeOnGlobalLayoutListener(onKeyBoardLister: OnKeyBoardListener?) {
        inputLayout?.removeOnGlobalLayoutListener(onKeyBoardLister)
    }

    override fun setAsrRecommend(content: String?, batchId: Long?): PublicChatDialogHandle {
        inputLayout?.setAsrRecommend(content, batchId)
        return this
    }

    override fun setAsrRecommendConsumedListener(listener: ((Long) -> Unit)?): PublicChatDialogHandle {
        inputLayout?.setAsrRecommendConsumedListener(listener)
        return this
    }

    override fun setCanSpeak(isCanSpeak: Boolean) {
        inputLayout?.setCanSpeak(isCanSpeak)
    }

    override fun setCurrentUserBean(userBean: UserInfoBean?) {
        inputLayout?.setCurrentUserInfoBean(userBean)
    }

    override fun setInputListener(roomInputListener: RoomInputListener?): PublicChatDialogHandle {
        this.roomInputListener = roomInputListener
        return this
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): PublicChatDialogHandle {
        this.mLifecycleOwner = lifecycleOwner
        return this
    }

    override fun setRoomInputDialogListener(roomInputDialogListener: RoomInputDialogListener?): PublicChatDialogHandle {
        this.roomInputDialogListener = roomInputDialogListener
        return this
    }

    override fun setTouchThroughView(view: View?): PublicChatDialogHandle {
        inputLayout?.setTouchThroughView(view)
        return this
    }

    override fun setViewModelStoreOwner(owner: ViewModelStoreOwner): PublicChatDialogHandle {
        this.mViewModelStoreOwner = owner
        return this
    }

    override fun setWrapRoomInfo(wrapRoomInfo: NewWrapRoomInfo) {
        inputLayout?.setWrapRoomInfo(wrapRoomInfo)
    }

    override fun show() {
        inputLayout?.show()
    }

    override fun showEmotionPanel() {
        inputLayout?.showEmotionPanel()
    }

    override fun updateState() {
        inputLayout?.updateState()
    }

    companion object
}
