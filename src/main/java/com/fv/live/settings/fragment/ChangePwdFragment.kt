/*
 * Runs a three-step passcode change: verify the old code, enter a new one, then confirm it.
 * mCurStep decides what the single password view's input callback does with each entry. For
 * logged-in users, step 1 is checked remotely with changePwd("chk"), and onChangePwd moves to step
 * 2 when the changePwd LiveData fires. Step 3 then sends changePwd("up", old, new), and the same
 * observer reports success. For guests, the old code is compared with the HFKVStore value and the
 * new code is written there directly. Both paths signal completion by setting youngerModeDefault
 * to true, and server errors from changePwdError are shown as toasts.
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
import com.fv.live.settings.databinding.FragmentChangePwdBinding
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.fv.live.settings.widget.CSClickableSpan
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.router.UserInfoService
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster

/**
 * 青少年修改密码
 */
class ChangePwdFragment : BaseVBVMFragment<FragmentChangePwdBinding, TeenagerViewModel>() {

    val STEP_1 = 1
    val STEP_2 = 2
    val STEP_3 = 3
    /**
     * onChangePwd reads this to tell whether a server reply confirms the old code (STEP_1) or
     * completes the change (STEP_3).
     */
    var mCurStep: Int = STEP_1
    var pwd1: String = ""
    /**
     * Kept so step 3 can send the verified old code together with the new one in the "up" request.
     */
    var oldPwd: String = ""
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
        val yoloTitle = getString(R.string.forget_pwd_tip)
        val builder = SpannableStringBuilder(yoloTitle)
        val loginTitle1 = getString(R.string.forget_pwd_tip1)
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
        binding.tvYoungerTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvYoungerTip.text = builder
        binding.passwordView.setOnInputFinishedListener { f ->
            if (mCurStep == STEP_1) {
                if (isLogin) {
                    oldPwd = f!!
                    // The step stays at STEP_1 here; only the onChangePwd observer advances it
                    // once the server accepts the code.
                    viewModel.changePwd("chk", f, "")
                } else {
                    if (f!! != HFKVStore.getString(CacheKey.YOUNGER_MODE_PWD)) {
                        Toaster.show("密码错误，请重新输入")
                        // A wrong old code leaves the flow at step 1; the view is not reset, so
                        // the user re-enters over the current input.
                        mCurStep = STEP_1
                        return@setOnInputFinishedListener
                    } else {
                        oldPwd = f!!
                        mCurStep = STEP_2
                        binding.subTitle.text = "请输入四位新密码"
                        binding.passwordView.reset()
                    }
                }
            } else if (mCurStep == STEP_2) {
                pwd1 = f!!
                mCurStep = STEP_3
                binding.subTitle.text = "请确认四位新密码"
                binding.passwordView.reset()
            } else if (mCurStep == STEP_3) {
                // On a mismatch the step stays at STEP_3 and pwd1 is kept; for example, entering
                // 1234 and then 1243 shows the toast, and the next entry is compared with 1234
                // again.
                if (f != pwd1) {
                    Toaster.show("两次密码不一致,请重新输入")
                } else {
                    if (isLogin) {
                        viewModel.changePwd("up", oldPwd, pwd1)
                    } else {
                        HFKVStore.put(CacheKey.YOUNGER_MODE_PWD, pwd1)
                        Toaster.show("密码修改成功")
                        // Completion is reported through the shared view model rather than by
                        // finishing the activity.
                        viewModel.youngerModeDefault.value = true
                    }
                }
            }
        }
        viewModel.changePwd.observe(this, onChangePwd)
        viewModel.changePwdError.observe(this, onChangePwdError)
        binding.passwordView.showInput()
    }

    /**
     * The payload is ignored and only the current step matters; a reply while at STEP_2 changes
     * nothing.
     */
    private val onChangePwd: (String?) -> Unit = {
        if (mCurStep == STEP_1) {
            mCurStep = STEP_2
            binding.subTitle.text = "请输入四位新密码"
            binding.passwordView.reset()
        } else if (mCurStep == STEP_3) {
            Toaster.show("密码修改成功")
            viewModel.youngerModeDefault.value = true
        }
    }

    private val onChangePwdError: (String?) -> Unit = {
        Toaster.show(it)
    }

    /**
     * Focus is restored on resume so the password view receives input again after the fragment
     * returns.
     */
    override fun onFragmentResume(isFirstResume: Boolean) {
        super.onFragmentResume(isFirstResume)
        if (!binding.passwordView.hasFocus()) {
            binding.passwordView.requestFocus()
        }
    }
}
