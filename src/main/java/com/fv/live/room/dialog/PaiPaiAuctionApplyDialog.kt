/*
 * Shows a bottom sheet listing auction applications for the room identified by ruid, and lets each
 * entry be accepted or rejected. In initData, ruid is copied into the shared
 * RadioPaiMaiGameViewModel, applyList is bound to the RecyclerView and the list is requested.
 * initViewModel collects applyListFlow, refills applyList in place and refreshes the adapter. The
 * caller must assign paipaiViewModel before these callbacks run. onCreate applies the sheet style,
 * and onStart fixes the sheet at 60% of the screen height, fully expanded.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.PaiPaiApplyBean
import com.fv.live.room.databinding.DialogAuctionApplyListBinding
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

class PaiPaiAuctionApplyDialog : BaseVBVMBottomDialogFragment<DialogAuctionApplyListBinding, RadioRoomSeatViewModel>() {

    /**
     * Room id set by the caller; when null, an empty string goes both to the view model and to the
     * list request.
     */
    var ruid: String? = null
    /**
     * Accessing this before it is assigned throws, because it is lateinit; initData and
     * initViewModel both use it straight away.
     */
    lateinit var paipaiViewModel: RadioPaiMaiGameViewModel
    /**
     * The adapter holds this exact list instance, so updates must clear and refill it rather than
     * assign a new list.
     */
    private val applyList: MutableList<PaiPaiApplyBean> = mutableListOf()

    override fun initView() {
        // 设置透明背景
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        // The click is reported to Tracker first, then the dialog closes.
        binding.ivClose.setOnClickListener { view ->
            Tracker.onClick(view)
            dismiss()
        }
    }

    override fun initData() {
        // 设置ruid
        paipaiViewModel.ruid = ruid.orEmpty()
        
        // Each row shows the avatar, name, auction content and amount, and gets its own accept and
        // reject handlers for that item's uid.
        binding.rvApplyList.vertical().bindData(applyList, R.layout.item_auction_apply) { holder, item, _ ->
            holder.getView<HFImageView>(R.id.iv_avatar).setImageURI(item.picuser)
            holder.getView<TextView>(R.id.tv_username).text = item.alias
            holder.getView<TextView>(R.id.tv_auction_content).text = "拍卖内容：${item.content}"
            holder.getView<TextView>(R.id.tv_auction_amount).text = "拍卖金额：${item.money}金币"
            holder.getView<TextView>(R.id.btn_accept).setOnClickListener { view ->
                Tracker.onClick(view)
                // A null uid is sent as an empty string.
                paipaiViewModel.acceptApply(item.uid.orEmpty())
            }
            holder.getView<TextView>(R.id.btn_reject).setOnClickListener { view ->
                Tracker.onClick(view)
                paipaiViewModel.rejectApply(item.uid.orEmpty())
            }
        }
        
        // 加载申请列表
        paipaiViewModel.getPaiPaiApplyList(ruid.orEmpty())
    }

    override fun initViewModel() {
        super.initViewModel()
        
        // 监听申请列表更新
        paipaiViewModel.applyListFlow.collectWithLifecycle(viewLifecycleOwner) { listBean ->
            listBean?.let { bean ->
                applyList.clear()
                // Null emissions are skipped and the current rows stay; a bean whose list is null
                // empties the list.
                applyList.addAll(bean.list.orEmpty())
                (binding.rvApplyList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.PaiPaiBottomSheetDialog)
    }

    override fun onStart() {
        super.onStart()
        
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheetDialog != null && bottomSheet != null) {
            val screenHeight = DensityUtil.getScreenHeight()
            // For a 2400 px screen, this gives 1440 px; toInt truncates any fraction.
            val peekHeight = (screenHeight * 0.6).toInt() // 占屏幕60%高度
            
            // 设置固定高度，不铺满全屏
            val layoutParams = bottomSheet.layoutParams
            // The same value goes into both the layout height and peekHeight, so the expanded and
            // collapsed heights match.
            layoutParams.height = peekHeight
            bottomSheet.layoutParams = layoutParams
            bottomSheet.requestLayout()
            
            val behavior = bottomSheetDialog.behavior
            behavior.peekHeight = peekHeight
            // The sheet opens expanded, and skipCollapsed makes a downward drag hide it instead of
            // stopping at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isDraggable = true
        }
        
        // 确保对话框位于底部
        dialog?.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.decorView.setPadding(0, 0, 0, 0)
            // The window fills the screen with bottom gravity, while the sheet itself stays at
            // peekHeight.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
