/*
 * Wires a radio room's PK invite and refuse events to dialogs. Callers chain the setters to store
 * the activity, fragment manager, lifecycle owner, view-model store owner and ids, then call
 * commit. commit fetches the RadioRoomSeatViewModel, registers its PK socket and observes two
 * LiveData streams. Invite events open an accept dialog through the stored fragment manager, and
 * refuse events of type "refuse" show a refuse dialog on the stored activity. Values set after
 * commit still affect the dialogs, because the handlers read the fields when each event arrives.
 */
package com.fv.live.room.impl

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.room.bean.RadioConnectSeat920Bean
import com.fv.live.room.bean.RadioConnectSeat921Bean
import com.fv.live.room.dialog.CommonPkRefuseDialog
import com.fv.live.room.dialog.RadioPkAcceptDialog
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel

class RadioPkHandleImpl : RadioPkHandle {

    private var activity: FragmentActivity? = null

    private var fragmentManager: FragmentManager? = null

    private var lifecycleOwner: LifecycleOwner? = null

    private var viewModelStoreOwner: ViewModelStoreOwner? = null

    private var uid: String? = null

    private var rid: String? = null

    private var seatViewModel: RadioRoomSeatViewModel? = null

    override fun setActivity(activity: FragmentActivity?): RadioPkHandle {
        this.activity = activity
        return this
    }

    override fun setFragmentManager(fragmentManager: FragmentManager?): RadioPkHandle {
        this.fragmentManager = fragmentManager
        return this
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?): RadioPkHandle {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setViewModelStoreOwner(owner: ViewModelStoreOwner?): RadioPkHandle {
        this.viewModelStoreOwner = owner
        return this
    }

    override fun setUid(uid: String?): RadioPkHandle {
        this.uid = uid
        return this
    }

    override fun setRid(rid: String?): RadioPkHandle {
        this.rid = rid
        return this
    }

    override fun commit(): RadioPkHandle {
        // The run block ends in a Unit call, so the elvis branch runs only when activity is null,
        // and then nothing is registered.
        activity?.run {
            initSeatViewModel()
            observePkLiveData()
        } ?: return this
        return this
    }

    //region 初始化 ViewModel
    private fun initSeatViewModel() {
        // setViewModelStoreOwner must be called before commit, because a null owner throws here.
        // Taking the model from the owner's store means the same owner always gets the same
        // view-model instance.
        seatViewModel = ViewModelProvider(viewModelStoreOwner!!)[RadioRoomSeatViewModel::class.java]
        seatViewModel?.registerRoomPkSocket()
    }
    //endregion

    //region 观察PK邀请和拒绝
    private fun observePkLiveData() {
        // With no lifecycle owner set, no observer is attached; otherwise observers stop receiving
        // events once the owner is destroyed.
        lifecycleOwner?.run owner@{
            seatViewModel?.run {
                radioPkInviteLiveData?.observe(this@owner) { t: RadioConnectSeat920Bean ->
                    showPkInviteDialog(this@RadioPkHandleImpl, t)
                }
                radioPkRefuseLiveData?.observe(this@owner) { t: RadioConnectSeat921Bean ->
                    handlePkRefuse(this@RadioPkHandleImpl, t)
                }
            }
        }
    }

    //endregion

    //region 显示 拒绝 弹窗
    private fun showRefuseDialog(msg: String?) {
        activity?.run {
            // A finishing activity gets no dialog.
            if (isFinishing) {
                return
            }
        } ?: return
        val commonDialog = CommonPkRefuseDialog(activity, msg)
        commonDialog.show()
    }
    //endregion

    //region 处理PK拒绝
    private fun handlePkRefuse(
        radioPkHandleImpl: RadioPkHandleImpl,
        radioConnectSeat921Bean: RadioConnectSeat921Bean
    ) {
        val type = radioConnectSeat921Bean.type
        if (TextUtils.equals(type, "refuse")) {
            radioPkHandleImpl.showRefuseDialog(radioConnectSeat921Bean.msg)
        }
    }
    //endregion

    //region 显示 PK邀请 弹窗
    private fun showPkInviteDialog(
        radioPkHandleImpl: RadioPkHandleImpl,
        radioConnectSeat920Bean: RadioConnectSeat920Bean
    ) {
        // The uid given to setUid is passed as the inviter uid. The dialog is skipped if no
        // fragment manager was set.
        val inviterUid = radioPkHandleImpl.uid
        val dialog = RadioPkAcceptDialog.newInstance(inviterUid, radioConnectSeat920Bean)
        radioPkHandleImpl.fragmentManager?.run {
            dialog.show(this, "RadioPkPkAcceptDialog")
        }
    }

    //endregion
}
