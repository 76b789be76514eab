/*
 * Shows the user's own pending auction application, at most one row, in a bottom sheet that can
 * only be closed with its close button. initData copies ruid into the shared paipaiViewModel,
 * binds the list to applyList (one Cancel button per row) and requests the user state.
 * initViewModel collects userStateFlow and rebuilds applyList on each emission. onStart then sizes
 * the sheet to a fixed share of the screen.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.PaiPaiApplyBean
import com.fv.live.room.databinding.DialogMyApplyListBinding
import com.fv.live.room.viewmodel.RadioPaiMaiGameViewModel
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.HFImageView

/**
 * 个人申请列表弹框
 */
class PaiPaiMyApplyDialog : BaseVBVMBottomDialogFragment<DialogMyApplyListBinding, RadioRoomSeatViewModel>() {
    /**
     * Declared lateinit, so whoever creates the dialog must assign it before initData runs;
     * otherwise the first access throws UninitializedPropertyAccessException.
     */
    lateinit var paipaiViewModel: RadioPaiMaiGameViewModel
    /**
     * Nullable; every use below falls back to an empty string.
     */
    var ruid: String? = null

    // 申请列表数据（只包含个人申请）
    private val applyList = mutableListOf<PaiPaiApplyBean>()

    override fun initData() {
        // Puts the room id into the shared view model, with null becoming an empty string.
        paipaiViewModel.ruid = ruid ?: ""
        binding.rvApplyList.vertical().bindData<PaiPaiApplyBean>(
            applyList,
            R.layout.item_auction_apply
        ) { holder, item, position ->
            // 加载头像
            holder.getView<HFImageView>(R.id.iv_avatar).setImageURI(item.picuser)
            // 用户名
            holder.getView<TextView>(R.id.tv_username).text = item.alias
            // 拍卖内容
            holder.getView<TextView>(R.id.tv_auction_content).text = "拍卖内容：${item.content}"
            // 拍卖金额
            holder.getView<TextView>(R.id.tv_auction_amount).text = "拍卖金额：${item.money}金币"
            // 隐藏同意按钮，只显示取消按钮
            holder.getView<TextView>(R.id.btn_accept).visibility = View.GONE
            // 取消按钮：调用 cancelApply 接口取消个人申请
            holder.getView<TextView>(R.id.btn_reject).apply {
                text = "取消"
                setOnClickListener {
                    Tracker.onClick(it)
                    // Cancels by the dialog's ruid, not by the row's fields. applyList is not
                    // changed here; the row only disappears if userStateFlow emits again.
                    paipaiViewModel.cancelApply(ruid ?: "")
                }
            }
        }

        // 从服务器获取用户状态，获取申请列表（只展示个人申请）
        paipaiViewModel.getPaiPaiUserState(ruid ?: "")
    }

    override fun initView() {
        // 设置背景透明
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)

        // 关闭按钮
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    // 初始化 ViewModel 并收集数据
    override fun initViewModel() {
        super.initViewModel()

        // 收集用户状态数据
        paipaiViewModel.userStateFlow.collectWithLifecycle(viewLifecycleOwner) { state ->
            applyList.clear()
            // A null state leaves the list empty, because it was cleared just above.
            state?.let {
                // 只展示个人申请（不包含房间列表）
                val applyContent = it.applyContent
                // A null or empty applyContent means there is no application, so nothing is shown.
                // Otherwise exactly one row is built.
                if (!applyContent.isNullOrEmpty()) {
                    // The name, avatar and ids come from roomInfo and stay null when roomInfo is
                    // null. The amount, content and effective day come from the state itself.
                    val bean = PaiPaiApplyBean().apply {
                        uid = it.roomInfo?.uid
                        rid = it.roomInfo?.rid
                        alias = it.roomInfo?.alias
                        picuser = it.roomInfo?.picuser
                        money = it.applyMoney
                        content = it.applyContent
                        effectiveDay = it.applyEffectiveDay
                    }
                    applyList.add(bean)
                }
            }
            (binding.rvApplyList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置底部弹框样式和高度
        dialog?.let {
            // For any other dialog type the sheet sizing is skipped, but the window setup below
            // still runs.
            val dialog = it as? BottomSheetDialog ?: return@let
            val bottomSheetInternal =
                dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let { view ->
                val behavior = dialog.behavior
                // 设置高度为屏幕高度的 60%
                val screenHeight = DensityUtil.getScreenHeight()
                // For example, a 2000 px screen gives a 1200 px sheet.
                val targetHeight = (screenHeight * 0.6).toInt()
                val layoutParams = view.layoutParams
                layoutParams.height = targetHeight
                view.layoutParams = layoutParams
                view.requestLayout()

                // The peek height equals the full height and the collapsed state is skipped, so
                // the sheet opens fully. Because dragging is off, it cannot be swiped away.
                behavior.peekHeight = targetHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = false
            }
        }
        val window = dialog?.window
        if (window != null) {
            // DialogFragment Window 的配置调整
            // 设置底部对齐，使弹框从底部弹出
            window.setGravity(Gravity.BOTTOM)
            window.decorView.setPadding(0, 0, 0, 0)
            // A MATCH_PARENT window lets the sheet container span the screen, so the 60% height is
            // measured against the full display.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style applies before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PaiPaiBottomSheetDialog)
    }
}
