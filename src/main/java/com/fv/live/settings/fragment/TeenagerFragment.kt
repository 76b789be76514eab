/*
 * Shows whether teen mode is on and turns button taps into flags on the shared TeenagerViewModel.
 * Logged-in users are judged by the stored boolean "younger_mode_status". Guests count as in teen
 * mode when the locally stored "younger_mode_pwd" is non-empty. Tapping sets one of three LiveData
 * values (stop, start or change password); this fragment does not act on those values itself.
 */
package com.fv.live.settings.fragment

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.databinding.FragmentTeenagerBinding
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.router.UserInfoService
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager

/**
 * 我的——青少年模式
 * @property isLogin Boolean
 */
class TeenagerFragment : BaseVBVMFragment<FragmentTeenagerBinding, TeenagerViewModel>() {
    var isLogin = false
    override fun initData() {
    }

    override fun initView() {
        isLogin = HFRouterManager.getInstance().navigation(UserInfoService::class.java).isLogin()
        // Computed once per initView and captured by the click listener below, so the toggle acts
        // on this snapshot until the view is initialised again.
        var isYoungerMode = false
        if (isLogin) {
            isYoungerMode = HFKVStore.getBool("younger_mode_status")
        }else{
            val pwd = HFKVStore.getString("younger_mode_pwd")
            isYoungerMode = !pwd.isNullOrEmpty()
        }
        if (isYoungerMode) {
            binding.antiTitle.text = "青少年模式已开启"
            binding.btnPd.visibility = View.VISIBLE
            binding.antiButton.text = "关闭青少年模式"
        } else {
            binding.antiTitle.text = "青少年模式未开启"
            binding.btnPd.visibility = View.GONE
            binding.antiButton.text = "开启青少年模式"
        }
        binding.antiButton.setOnClickListener {
            Tracker.onClick(it)
            if (isYoungerMode) {
                viewModel.stopYoungerMode.value = true
            } else {
                viewModel.startYoungerMode.value = true
            }
        }
        binding.btnPd.setOnClickListener {
            Tracker.onClick(it)
            viewModel.youngerModechangePwd.value = true
        }
    }

    override fun isParentActivity(): Boolean {
        return true
    }

}
