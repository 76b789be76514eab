/*
 * Wraps a GiftBoxDialogFragment behind GiftBoxImpl. Construction builds the fragment at once,
 * passing the recipient id, picture and anchor id as arguments and the send list and preset gift
 * id as properties. Callers show, query and dismiss it through the interface. The bridge also
 * observes the fragment's lifecycle and drops its reference once that fragment is destroyed.
 */
package com.fv.live.gift.bridging

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fv.live.gift.fragment.GiftBoxDialogFragment
import com.fv.live.gift.impl.GiftBoxImpl
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.RoomGiftSendListBean

class GiftBoxDialogBridging(
    var toUid: String?,
    var rid: String?,
    var toPic: String?,
    var tvanchorId: String?,
    var roomGiftSendList: List<RoomGiftSendListBean>? = null,
    var giftID: String? = ""
) : GiftBoxImpl, LifecycleEventObserver {

    private var dialogFragment: BaseVBVMBottomDialogFragment<*, *>? = null
    val isAnonymous: Boolean get() = false



    init {
        initDialog()
    }

    fun initDialog() {
        createDialog()
    }

    fun createDialog() {
        val bundle =Bundle().apply {
            putString("toUid",toUid)
            putString("toPic",toPic)
            putString("appoint_live_gid",tvanchorId)
        }
       dialogFragment= GiftBoxDialogFragment().apply {
            arguments=bundle
            this.roomGiftSendList=this@GiftBoxDialogBridging.roomGiftSendList
            appointGiftId=giftID
        }
        dialogFragment?.lifecycle?.addObserver(this)
    }

    override fun showFragment(): BaseVBVMBottomDialogFragment<*, *>? {
        return dialogFragment
    }

    override fun isShowing(): Boolean {
        // Counts as showing only while resumed; a null fragment reads as not showing.
        return dialogFragment?.isResumed ?: false
    }

    override fun dismiss() {
        dialogFragment?.dismiss()
    }

    override fun onDestroy() {
        // Dismisses only an attached fragment, allowing state loss so it still works after the
        // host has saved state.
        dialogFragment?.let { if (it.isAdded) it.dismissAllowingStateLoss() }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                dialogFragment?.let {
                    // Unregisters before nulling so the fragment holds no reference back; later
                    // interface calls then become no-ops.
                    it.lifecycle.removeObserver(this)
                    dialogFragment = null
                }
            }
            else -> {}
        }
    }

}
