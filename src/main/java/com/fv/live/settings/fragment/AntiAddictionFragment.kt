/*
 * Prompts for the teen-mode passcode and closes the host activity once the passcode is accepted.
 * initView reads the login state once from UserInfoService, builds a tip text with a tappable
 * span, and wires up the password view. For logged-in users the entry goes to
 * TeenagerViewModel.setPwd with "refresh", and onSetPwdResult observes the reply. For guests the
 * entry is checked against the value cached under YOUNGER_MODE_PWD. The span opens
 * YoungerUploadActivity for logged-in users and tells guests to reinstall.
 */
package com.fv.live.settings.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.R
import com.fv.live.settings.activity.YoungerUploadActivity
import com.fv.live.settings.consts.CacheKey
import com.fv.live.settings.databinding.FragmentAntiAddictionBinding
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.fv.live.settings.widget.CSClickableSpan
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.router.UserInfoService
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster

/**
 * 青少年验证密码
 */
class AntiAddictionFragment : BaseVBVMFragment<FragmentAntiAddictionBinding, TeenagerViewModel>() {

    /**
     * Captured once in initView, so the span click and the input callback both use that snapshot,
     * even if the login state changes later.
     */
    var isLogin: Boolean = false

    override fun isParentActivity(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        isLogin = HFRouterManager.getInstance()
            .navigation(UserInfoService::class.java).isLogin()
        binding.passwordView.requestFocus()
        binding.title.text = "防沉迷提示"
        val yoloTitle = getString(R.string.forget_pwd_tip)
        val builder = SpannableStringBuilder(yoloTitle)
        val loginTitle1 = getString(R.string.forget_pwd_tip1)
        // The span range assumes forget_pwd_tip1 occurs inside forget_pwd_tip; if it does not,
        // indexOf returns -1.
        val start = yoloTitle.indexOf(loginTitle1)
        val end = start + loginTitle1.length
        val buttonClick2 = CSClickableSpan(Color.parseColor("#994C3F")) {
            Tracker.onClick(it)
            if (isLogin) YoungerUploadActivity.toActivity(activity)
            else Toaster.show("卸载重装本app即可")
        }
        builder.setSpan(
            buttonClick2,
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the TextView would not reach the CSClickableSpan
        // handler.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTip.text = builder
        binding.passwordView.setOnInputFinishedListener { s ->
            if (isLogin) viewModel.setPwd("refresh", s!!)
            else verifyPassword(s)
        }
        // The observer is bound to this fragment's lifecycle, so replies that arrive after it is
        // destroyed are not delivered.
        viewModel.setPwd.observe(this, onSetPwdResult)
        binding.passwordView.showInput()
    }

    /**
     * Only a non-null result with status 1 closes the screen; any other status keeps the user on
     * the passcode prompt.
     */
    private val onSetPwdResult: (SetTeenagerPwd?) -> Unit = {
        if (it != null && it.status == 1) activity?.finish()
    }

    private fun verifyPassword(s: String?) {
        if (s == HFKVStore.getString(CacheKey.YOUNGER_MODE_PWD)) {
            activity?.finish()
        } else {
            Toaster.show("密码错误")
        }
    }

}
