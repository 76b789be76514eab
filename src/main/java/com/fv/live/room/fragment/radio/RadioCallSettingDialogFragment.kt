/*
 * Shows a settings list in a dialog and switches between a top-level page and two sub-pages by
 * refilling one shared item list and notifying the adapter. The title text marks which page is
 * shown: the back button dismisses on the top-level title and otherwise rebuilds the top page. The
 * current wheat mode and wheat count come from this dialog's view model, with a fallback to room
 * info in a RoomControlViewModel scoped to the parent fragment. Changes are sent through the view
 * model, and its observed results write back into room info and rebuild the top page. A
 * ClearCharmSuccessEvent on the bus dismisses the dialog.
 */
package com.fv.live.room.fragment.radio

import android.content.res.Configuration
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioSettingItemInfo
import com.fv.live.room.databinding.FragmentRadioCallSettingLayoutBinding
import com.fv.live.room.event.ClearCharmEvent
import com.fv.live.room.event.ClearCharmSuccessEvent
import com.fv.live.room.viewmodel.RadioCallSequenceViewModel
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DialogUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RadioCallSettingDialogFragment : BaseVBVMDialogFragment<FragmentRadioCallSettingLayoutBinding, RadioCallSequenceViewModel>() {
    /**
     * Backing list handed to the adapter in initView; each page switch clears and refills it in
     * place, so the adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private val items: MutableList<RadioSettingItemInfo> = mutableListOf()

    override fun initData() {
        refreshSettings()
    }

    /**
     * Rebuilds the top-level page from the view model's type "1" rows and fills the first two
     * messages from the current mode and wheat count; a wheat count of 6, for example, shows "6个".
     * It assumes the returned list has at least two entries.
     */
    fun refreshSettings() {
        binding.radioSettingTitle.text = "连麦设置"
        val list = viewModel.updateSettingInfo("1", false, false)
        list[0].msg = if (isWheatModeFree()) "不需要申请" else "需要申请"
        list[1].msg = "${getWheatNum()}个"
        items.clear()
        items.addAll(list)
        (binding.radioSettingRecyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
    }

    fun isWheatModeFree(): Boolean {
        var wheatMode = viewModel.voiceWheatMode
        // An empty view model value falls back to the room's operation setting; if both are
        // missing, wheatMode is null and the mode counts as not free.
        if (TextUtils.isEmpty(wheatMode)) {
            wheatMode = roomControlViewModel.wrapLiveRoomInfo.value?.roomParamInfo?.operation?.voice_wheat_mode
        }
        // Caches the result in mCurWheatMode, which onWheatModeItemClick reads to skip sending a
        // mode that is already set.
        viewModel.mCurWheatMode = TextUtils.equals("2", wheatMode)
        return TextUtils.equals("2", wheatMode)
    }

    fun getWheatNum(): Int {
        // Returns 0 when room info or voice info is absent.
        return roomControlViewModel.wrapLiveRoomInfo.value?.voiceInfo?.wheatNum ?: 0
    }

    override fun initView() {
        binding.radioSettingBack.setOnClickListener {
            Tracker.onClick(it)
            // The title doubles as the page marker: only the top-level title dismisses, and any
            // sub-page title returns to the top page.
            if (TextUtils.equals("连麦设置", binding.radioSettingTitle.text)) {
                dismiss()
            } else {
                refreshSettings()
            }
        }
        binding.radioSettingRecyclerView.vertical().bindData(
                items,
                R.layout.radio_setting_info_layout
        ) { holder, info, index ->
            holder.setText(R.id.radio_setting_title, info.title)
            when (info.type) {
                "1" -> {
                    holder.setText(R.id.radio_setting_state_text, info.msg)
                    // Only the first two type "1" rows show their message; later rows keep the
                    // text hidden and only react to clicks.
                    if (index > 1) {
                        holder.setVisible(R.id.radio_setting_state_text, false)
                    } else {
                        holder.setVisible(R.id.radio_setting_state_text, true)
                    }
                    holder.setGone(R.id.radio_setting_state_image, true)
                    holder.getView<View>(R.id.root_view).setOnClickListener {
                        onSettingItemClick(index, it)
                    }
                }
                else -> {
                    val resId = if (info.isState) R.drawable.radio_setting_select_ok else R.drawable.radio_setting_select_no
                    holder.setImageResource(R.id.radio_setting_state_image, resId)
                    holder.setVisible(R.id.radio_setting_state_image, true)
                    holder.setGone(R.id.radio_setting_state_text, true)
                    // Falls back to an empty string when room info has no id; the value is passed
                    // unchanged to the view model requests.
                    val roomId = roomControlViewModel.wrapLiveRoomInfo.value?.roominfo?.id ?: ""
                    when (info.type) {
                        "2" -> holder.getView<View>(R.id.root_view).setOnClickListener {
                            onWheatModeItemClick(index, roomId, it)
                        }
                        "3" -> holder.getView<View>(R.id.root_view).setOnClickListener {
                            showWheatNumConfirm(info, roomId, it)
                        }
                    }
                }
            }
        }
    }

    // Index 0 opens the apply-permission page, 1 the seat count page, 2 clears charm values.
    private fun onSettingItemClick(index: Int, view: View) {
        Tracker.onClick(view)
        when (index) {
            0 -> {
                binding.radioSettingTitle.text = "连麦申请权限"
                // On the mode page, row 0 is marked selected when the mode is "2" and row 1
                // otherwise, so exactly one of the two shows the OK image.
                val list = viewModel.updateSettingInfo("2", false, false)
                val isWheatModeFree = isWheatModeFree()
                list[0].isState = isWheatModeFree
                list[1].isState = !isWheatModeFree
                items.clear()
                items.addAll(list)
                (binding.radioSettingRecyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
            1 -> {
                binding.radioSettingTitle.text = "设置麦位"
                val list = viewModel.updateSettingInfo("3", false, false)
                val selectWheatNum = getWheatNum()
                list.forEach {
                    // Each seat-count row's msg is parsed as an Int and marked selected when it
                    // equals the current count. A null msg counts as 0, so such a row matches when
                    // the count is 0.
                    it.isState = (it.msg?.toInt() ?: 0) == selectWheatNum
                }
                items.clear()
                items.addAll(list)
                (binding.radioSettingRecyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
            2 -> {
                // Clearing is left to whatever handles ClearCharmEvent; the dialog closes only
                // when ClearCharmSuccessEvent arrives, which initViewModel subscribes to.
                HFBus.getInstance().postEvent(ClearCharmEvent())
            }
        }
    }

    private fun onWheatModeItemClick(index: Int, roomId: String, view: View) {
        Tracker.onClick(view)
        when (index) {
            0 -> {
                // Row 0 requests mode "2" and row 1 requests mode "1", each only when it differs
                // from the cached mCurWheatMode, so tapping the row that is already selected sends
                // nothing.
                if (!viewModel.mCurWheatMode) {
                    viewModel.sendChangeWheatMode(roomId, "2", false)
                }
            }
            1 -> {
                if (viewModel.mCurWheatMode) {
                    viewModel.sendChangeWheatMode(roomId, "1", false)
                }
            }
        }
    }

    private fun showWheatNumConfirm(info: RadioSettingItemInfo, roomId: String, view: View) {
        Tracker.onClick(view)
        // Tapping the seat count that is already selected does nothing; otherwise a confirm dialog
        // asks before setSiteNumber is sent with the row's msg.
        if (info.isState) {
            return
        }
        DialogUtils(requireContext(), this)
                .createConfirmDialog(
                        1, "提示", "确认是否将房间麦位设置为${info.msg}个麦位",
                        "取消", "确认",
                        object : DialogUtils.DialogListener {
                            override fun positive(id: Int) {
                                HFLog.d(TAG, "setSiteNumber uid = \$, siteNumber = ${info.msg}, isVideoConvert = false")
                                viewModel.setSiteNumber(roomId, info.msg, false)
                            }

                            override fun negative(id: Int) {
                            }
                        }).show()
    }

    override fun initViewModel() {
        super.initViewModel()
        // After a mode change, refreshSettings recomputes from viewModel.voiceWheatMode, and the
        // new mode is then copied into room info so later fallbacks in isWheatModeFree see it.
        viewModel.mChangeWheatMode.observe(this) {
            refreshSettings()
            roomControlViewModel.wrapLiveRoomInfo.value?.roomParamInfo?.operation?.voice_wheat_mode = viewModel.voiceWheatMode
        }
        viewModel.mSiteNum.observe(this) {
            // The new count is written into room info before refreshSettings runs, because
            // getWheatNum reads only from room info.
            roomControlViewModel.wrapLiveRoomInfo.value?.voiceInfo?.wheatNum = it!!
            refreshSettings()
        }
        // Subscribes with this fragment's toString as the key, delivers events on the main thread
        // and is disposed with the fragment's lifecycle.
        HFBus.getInstance().register(this.toString(), ClearCharmSuccessEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle(this))
                .subscribe {
                    dismiss()
                }
    }

    override fun isParentFragment(): Boolean {
        return true
    }

    /**
     * Resolved lazily on first use, because requireParentFragment throws while the fragment has no
     * parent fragment.
     */
    private val roomControlLazy = lazy {
        createRoomControlViewModel()
    }

    private val roomControlViewModel: RoomControlViewModel by roomControlLazy

    private fun createRoomControlViewModel(): RoomControlViewModel {
        return ViewModelProvider(requireParentFragment()).get(RoomControlViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window layout follows the current orientation, for example
        // after a rotation.
        fixRoomDialogWindows()
    }

    /**
     * In landscape the dialog is pinned to the end edge at getDialogWidth() and full height; in
     * portrait it is pinned to the bottom at full width and 375dp high. Any other orientation
     * value leaves the size unchanged, but the attributes are still reapplied and
     * cancel-on-outside-touch is still enabled.
     */
    private fun fixRoomDialogWindows() {
        val window = dialog?.window
        val lp = window?.attributes
        val orientation = context?.resources?.configuration?.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window?.apply {
                    setGravity(Gravity.END)
                    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    lp?.width = getDialogWidth()
                    lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window?.apply {
                    setGravity(Gravity.BOTTOM)
                    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp?.height = DensityUtil.dip2px(375f)
                }
            }
        }
        // Assigning the edited attributes back makes the window apply the new width and height.
        window?.attributes = lp
        dialog?.setCanceledOnTouchOutside(true)
    }

}
