/*
 * Lets the user pick who may message them, with two rows: friends only (range 1) or everyone
 * (range 0). The choice is sent through MsgViewModel.setIMRange. When imRange emits, the selection
 * is saved under the "im_chat_range" key and the checkmark icons are updated. The flag field links
 * the click to that later callback, because the observer itself does not know which row was
 * tapped.
 */
package com.fv.live.msg.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.databinding.ActivityMsgSettingBinding
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.ScreenTools
import com.hjq.toast.Toaster

@Route(path = "/msg/MsgSettingActivity")
class MsgSettingActivity : BaseViewBindingActivity<ActivityMsgSettingBinding>(),
    View.OnClickListener {

    var flag = 0

    val viewModel: MsgViewModel by lazy { ViewModelProvider(this).get(MsgViewModel::class.java) }
    override fun initData() {

    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        val params = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = params
        binding.titlebarDefault.ivBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.titlebarDefault.title.text = "消息设置"
        // Any stored value other than 1, including whatever getInt returns for a missing key,
        // shows the "all" checkmark.
        if (HFKVStore.getInt("im_chat_range") == 1) {
            binding.ivFriends.visibility = View.VISIBLE
            binding.ivAll.visibility = View.GONE
        } else {
            binding.ivFriends.visibility = View.GONE
            binding.ivAll.visibility = View.VISIBLE
        }
        binding.rlFriends.setOnClickListener {
            Tracker.onClick(it)
            // The flag must be set before the request, because the imRange observer reads it to
            // decide what to persist and which icon to show.
            flag = 1
            viewModel.setIMRange(1, 0)
        }
        binding.rlAll.setOnClickListener {
            Tracker.onClick(it)
            flag = 0
            viewModel.setIMRange(0, 0)
        }
        viewModel.imRange.observe(this) {
            // Each emission is applied using the most recent flag. For example, tapping friends
            // sets flag to 1, so the next emission stores 1, shows ivFriends, hides ivAll, and
            // toasts the emitted value.
            if (flag == 1) {
                HFKVStore.put("im_chat_range", 1)
                binding.ivFriends.visibility = View.VISIBLE
                binding.ivAll.visibility = View.GONE
            } else {
                HFKVStore.put("im_chat_range", 0)
                binding.ivFriends.visibility = View.GONE
                binding.ivAll.visibility = View.VISIBLE
            }
            Toaster.show(it)
        }
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
