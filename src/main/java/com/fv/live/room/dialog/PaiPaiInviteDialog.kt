/*
 * Shows a bottom sheet of users who can be invited to the auction in the room identified by ruid,
 * with one button per row that reflects the invite status. In initData, ruid is copied into the
 * shared RadioPaiMaiGameViewModel, inviteList is bound to the RecyclerView and the list is
 * requested. initViewModel collects watchUserListFlow, refills inviteList in place and refreshes
 * the adapter. paipaiViewModel must be assigned by the caller before these run. onStart fixes the
 * sheet at 60% of the screen height, expanded and not draggable.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.PaiPaiInviteBean
import com.fv.live.room.databinding.DialogAuctionInviteListBinding
import com.fv.live.room.viewmodel.RadioPaiMaiGameViewModel
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.HFImageView

class PaiPaiInviteDialog : BaseVBVMBottomDialogFragment<DialogAuctionInviteListBinding, RadioRoomSeatViewModel>() {

    /**
     * Room id set by the caller; when null, an empty string is used for the view model and for the
     * list request.
     */
    var ruid :String?=null
    /**
     * This is lateinit, so the caller must assign it before initData or initViewModel run, or
     * access throws.
     */
    lateinit var paipaiViewModel: RadioPaiMaiGameViewModel
    /**
     * The adapter keeps this instance, so the collector clears and refills it instead of replacing
     * it.
     */
    private val inviteList :MutableList<PaiPaiInviteBean> = mutableListOf()
    override fun initView() {
        // 与申请列表保持一致
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        binding.ivClose.setOnClickListener { view ->
            Tracker.onClick(view)
            dismiss()
        }
    }

    override fun initData() {
        // 设置ruid
        paipaiViewModel.ruid = ruid.orEmpty()
        
        // Each row shows the avatar and name, plus a status button built from item.status.
        binding.rvInviteList.vertical().bindData(inviteList, R.layout.item_auction_invite) { holder, item, _ ->
            holder.getView<HFImageView>(R.id.iv_avatar).setImageURI(item.picuser)
            holder.getView<TextView>(R.id.tv_username).text = item.alias
            
            // 设置邀请状态按钮
            val btnInvite = holder.getView<TextView>(R.id.btn_accept)
            // Status "0" shows the full-colour "invite" button. "1", "2" and "3" use the faded
            // background with the invite-pending, accepted or rejected text. Any other value
            // leaves the background and text unchanged.
            when (item.status) {
                "0" -> {
                    btnInvite.setBackgroundResource(R.drawable.shape_ff4d78_radius_22_bg)
                    btnInvite.text = "邀请"
                }
                "1" -> {
                    btnInvite.setBackgroundResource(R.drawable.shape_80ff4d78_radius_22_bg)
                    btnInvite.text = "邀请中"
                }
                "2" -> {
                    btnInvite.setBackgroundResource(R.drawable.shape_80ff4d78_radius_22_bg)
                    btnInvite.text = "已接受"
                }
                "3" -> {
                    btnInvite.setBackgroundResource(R.drawable.shape_80ff4d78_radius_22_bg)
                    btnInvite.text = "已拒绝"
                }
            }
            
            btnInvite.setOnClickListener { view ->
                Tracker.onClick(view)
                // Only status "0" sends an invite; clicks in every other state are recorded by
                // Tracker and do nothing else.
                if(item.status== "0"){
                    // Unlike the apply dialog, uid is passed without orEmpty.
                    paipaiViewModel.invitePaiPai(item.uid)
                }

            }
        }
        
        // 加载邀请列表
        paipaiViewModel.getPaiPaiInviteList(ruid.orEmpty())
    }

    override fun initViewModel() {
        super.initViewModel()
        
        // 监听邀请列表更新
        paipaiViewModel.watchUserListFlow.collectWithLifecycle(viewLifecycleOwner) { list ->
            inviteList.clear()
            // A null emission empties the list, whereas the apply dialog skips nulls.
            inviteList.addAll(list.orEmpty())
            (binding.rvInviteList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.PaiPaiBottomSheetDialog)
    }

    override fun onStart() {
        super.onStart()
        
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheetDialog != null && bottomSheet != null) {
            val screenHeight = DensityUtil.getScreenHeight()
            // Example: a 2000 px screen gives a peekHeight of 1200 px.
            val peekHeight = (screenHeight * 0.6).toInt() // 占屏幕60%高度
            
            // 设置固定高度，不铺满全屏
            val layoutParams = bottomSheet.layoutParams
            // The layout height and peekHeight are set to the same value, so the sheet has one
            // fixed height.
            layoutParams.height = peekHeight
            bottomSheet.layoutParams = layoutParams
            bottomSheet.requestLayout()
            
            val behavior = bottomSheetDialog.behavior
            behavior.peekHeight = peekHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            // Dragging is disabled here, so together with skipCollapsed the sheet stays expanded
            // until it is dismissed, for example with ivClose.
            behavior.isDraggable = false
        }
        
        // 确保对话框位于底部
        dialog?.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.decorView.setPadding(0, 0, 0, 0)
            // The window covers the full screen with bottom gravity, while the sheet inside keeps
            // its 60% height.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
