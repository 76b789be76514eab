/*
 * Settings screen for a chat range (who may message the user) and four mystery toggles, all driven
 * by NoblePrivilegeSettingViewModel flows. initData fetches the mystery info, and each info
 * emission redraws the toggle icons. A tap sends the inverted flag, and pendingAction blocks
 * further taps until the refetch, a conflict or an error clears it. The chat range is picked in a
 * bottom sheet that returns its choice as a fragment result. It is sent to the view model and
 * saved to HFKVStore under "im_chat_range" only once chatRangeUpdated confirms it.
 */
package com.fv.live.settings.activity

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.settings.bean.SupremeMysteryConflictBean
import com.fv.live.settings.bean.SupremeMysteryInfoBean
import com.fv.live.settings.databinding.ActivityNoblePrivilegeSettingBinding
import com.fv.live.settings.fragment.NobleChatRangeBottomSheetDialogFragment
import com.fv.live.settings.viewmodel.NoblePrivilegeSettingViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.ScreenTools
import com.hjq.toast.Toaster

@Route(path = "/setting/NoblePrivilegeSettingActivity")
class NoblePrivilegeSettingActivity :
    BaseViewBindingActivity<ActivityNoblePrivilegeSettingBinding>() {
    /**
     * Lazily created on first use; ViewModelProvider scopes it to this activity.
     */
    private val viewModel: NoblePrivilegeSettingViewModel by lazy {
        ViewModelProvider(this)[NoblePrivilegeSettingViewModel::class.java]
    }
    /**
     * Latest server snapshot; while it is null, every toggle tap is ignored because updateMystery
     * gets a null status.
     */
    private var mysteryInfo: SupremeMysteryInfoBean? = null
    /**
     * Kept in 0..2: 1 means following, 2 means none, and any other value shows the "all" text.
     */
    private var chatRange = 0
    /**
     * Action name of the request in flight; while it is non-null, all four toggles ignore taps.
     */
    private var pendingAction: String? = null

    override fun initData() {
        viewModel.fetchSupremeMysteryInfo()
    }

    override fun initView() {
        // Sizes the status bar placeholder to the full screen width and the status bar height.
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.viewTitleBar.setTitleSize(15)
        binding.viewTitleBar.setTitleTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))

        // The clamp keeps bad stored values in range, e.g. 5 becomes 2 and -1 becomes 0.
        chatRange = HFKVStore.getInt("im_chat_range").coerceIn(0, 2)
        updateChatRangeText()

        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()
            }
        })

        binding.viewChatRange.setOnClickListener {
            showChatRangeDialog()
        }

        // If the bundle has no "chat_range" entry, it falls back to the current range, so no
        // request is sent; choosing the same range also sends nothing.
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_CHAT_RANGE, this) { _, bundle ->
            val newChatRange = bundle.getInt("chat_range", chatRange)
            if (newChatRange != chatRange) {
                viewModel.setChatRange(newChatRange)
            }
        }

        // Local state and storage change only after the view model confirms, not when the sheet
        // returns a selection.
        viewModel.chatRangeUpdated.collectWithLifecycle(this) { range ->
            chatRange = range
            HFKVStore.put("im_chat_range", range)
            updateChatRangeText()
        }

        bindEvents()
    }

    private fun bindEvents() {
        binding.viewMysteryIdentity.setOnClickListener {
            // Each row passes its own action name and its current flag from the snapshot.
            updateMystery("allHide", mysteryInfo?.mysteryOn)
        }
        binding.viewMysteryMessage.setOnClickListener {
            updateMystery("msgHide", mysteryInfo?.msgOn)
        }
        binding.viewMysteryRank.setOnClickListener {
            updateMystery("rankHide", mysteryInfo?.rankOn)
        }
        binding.viewMysteryEntry.setOnClickListener {
            updateMystery("lowProfileEntry", mysteryInfo?.lowProfileOn)
        }

        viewModel.supremeMysteryInfo.collectWithLifecycle(this) { info ->
            pendingAction = null
            mysteryInfo = info
            updateMysteryViews(info)
        }

        viewModel.supremeMysteryUpdated.collectWithLifecycle(this) { result ->
            Toaster.show(result.message)
            viewModel.fetchSupremeMysteryInfo()
        }

        viewModel.supremeMysteryConflict.collectWithLifecycle(this) { conflict ->
            pendingAction = null
            showConflictDialog(conflict)
        }

        viewModel.supremeMysteryError.collectWithLifecycle(this) { message ->
            pendingAction = null
            Toaster.show(message)
        }
    }

    private fun updateMysteryViews(info: SupremeMysteryInfoBean) {
        // The group is shown only when both flags equal 1, but the icons are refreshed either way.
        val showMystery = info.isMystery == 1 && info.canOpenMystery == 1
        binding.groupMystery.visibility = if (showMystery) View.VISIBLE else View.GONE
        binding.ivMysteryIdentity.setImageResource(getStatusIcon(info.mysteryOn))
        binding.ivMysteryMessage.setImageResource(getStatusIcon(info.msgOn))
        binding.ivMysteryRank.setImageResource(getStatusIcon(info.rankOn))
        binding.ivMysteryEntry.setImageResource(getStatusIcon(info.lowProfileOn))
    }

    private fun getStatusIcon(status: Int): Int {
        // Only 1 counts as on; 0 or any other value shows the closed icon.
        return if (status == 1) R.drawable.icon_select_open else R.drawable.icon_select_close
    }

    private fun updateChatRangeText() {
        binding.tvChatRange.setText(
            when (chatRange) {
                1 -> R.string.chat_range_following
                2 -> R.string.chat_range_none
                else -> R.string.chat_range_all
            }
        )
    }

    private fun showChatRangeDialog() {
        // The tag check stops a quick double tap from stacking two sheets.
        if (supportFragmentManager.findFragmentByTag("NobleChatRangeBottomSheetDialog") != null) return
        NobleChatRangeBottomSheetDialogFragment().show(supportFragmentManager, "NobleChatRangeBottomSheetDialog")
    }

    private fun updateMystery(action: String, currentStatus: Int?) {
        if (pendingAction != null || currentStatus == null) return
        pendingAction = action
        // Flips the flag: 1 sends 0, and anything else sends 1, e.g. msgOn 0 sends 1.
        viewModel.setSupremeMystery(action, if (currentStatus == 1) 0 else 1)
    }

    private fun showConflictDialog(conflict: SupremeMysteryConflictBean) {
        // With a missing or empty forceOn list no dialog appears; pendingAction was already
        // cleared by the caller.
        val extra = conflict.extra?.forceOn.orEmpty()
        if (extra.isEmpty()) return
        DialogUtils(this).createConfirmDialog(
            1001,
            "提示",
            conflict.msg,
            "取消",
            "确认开启",
            object : DialogUtils.DialogListener {
                override fun negative(id: Int) {
                }

                override fun positive(id: Int) {
                    // Re-blocks toggle taps and retries allHide = 1, passing the forceOn list;
                    // cancel just dismisses.
                    pendingAction = "allHide"
                    viewModel.setSupremeMystery("allHide", 1, extra)
                }

            }
        ).show()
    }

    companion object {
        /**
         * The bottom sheet must post its result under this same key for the listener in initView
         * to receive it.
         */
        private const val REQUEST_KEY_CHAT_RANGE = "noble_chat_range_request"
    }
}
