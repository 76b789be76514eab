/*
 * Reads a password from the password view to switch teen mode on (mode 0) or off (mode 1). Turning
 * it on takes two entries, and the second must match the first. Logged-in users go through
 * viewModel.setPwd, and the setPwd observer applies the result. Guests check or write the local
 * "younger_mode_pwd" key directly. On success it routes either to the teen video list or to the
 * main activity, and finishes the host activity once the route arrives.
 */
package com.fv.live.settings.fragment

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.R
import com.fv.live.settings.activity.YoungerUploadActivity
import com.fv.live.settings.databinding.FragmentSetPwdBinding
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.fv.live.settings.widget.CSClickableSpan
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.TeenagerCountUtils
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.callback.HFNavCallback
import com.hf.routerlib.facade.HFPostcard
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster

/**
 * 我的——设置青少年模式密码
 * @property isLogin Boolean
 */
class TeenagerPwdFragment : BaseVBVMFragment<FragmentSetPwdBinding, TeenagerViewModel>() {

    /**
     * 0.设置青少年密码 /1.关闭青少年模式
     */
    var mode = 0
    /**
     * Read once in initView; it decides between the server path and the local-store path, both for
     * password entry and for the forgot-password link.
     */
    var isLogin = false
    val STEP_1 = 1
    val STEP_2 = 2
    /**
     * Starts at STEP_1 and moves to STEP_2 after the first entry; a mismatch on confirmation
     * leaves it at STEP_2, so the next entry is compared with pwd1 again.
     */
    var mCurStep = 1

    /**
     * Holds the first entry between the two input completions of the set-password flow.
     */
    var pwd1 = ""
    override fun initData() {
    }

    override fun initView() {
        isLogin = HFRouterManager.getInstance().navigation(UserInfoService::class.java).isLogin()
        binding.passwordView.requestFocus()
        // Missing arguments give 0, so the fragment falls back to the set-password flow.
        mode = arguments?.getInt("mode") ?: 0
        if (mode == 1) {
            //关闭青少年
            binding.title.text = "关闭青少年模式"
            val tip = getString(R.string.forget_pwd_tip)
            val sb = SpannableStringBuilder(tip)
            val text = getString(R.string.forget_pwd_tip1)
            // The span runs from index to index plus the link text's length. For example, link
            // text of length 4 starting at 10 makes a clickable span over characters 10 to 13 of
            // the tip.
            val index = tip.indexOf(text)
            val endIndex = text.length + index
            sb.setSpan(
                CSClickableSpan(Color.parseColor("#FFD400"),
                    View.OnClickListener {
                        Tracker.onClick(it)
                        // Only logged-in users can go on to the upload screen; guests get a toast
                        // telling them to reinstall the app.
                        if (isLogin) {
                            YoungerUploadActivity.toActivity(activity)
                        } else {
                            Toaster.show("卸载重装本app即可")
                        }
                    }),
                index,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is what passes taps on the TextView to the CSClickableSpan;
            // without it the link is drawn but never clicks.
            binding.tvYoungerTip.movementMethod = LinkMovementMethod.getInstance() // 不能少了
            binding.tvYoungerTip.text = sb
        } else {
            binding.title.text = "设置密码"
            binding.tvYoungerTip.text =
                "开启青少年模式，需要先设置密码\n开启该功能后无法进行直播、充值、提现、打赏等行为"
        }
        binding.passwordView.setOnInputFinishedListener {
            if (mode == 1) {
                if (isLogin) {
                    // Closing for a logged-in user sends "off" with the entered password; the
                    // outcome arrives through the setPwd observer below.
                    viewModel.setPwd("off", it!!)
                } else {
                    // A wrong guest password keeps the stored key. Removing it on a match is what
                    // makes TeenagerFragment show the mode as off for guests.
                    if (it != HFKVStore.getString("younger_mode_pwd")) {
                        Toaster.show("密码错误")
                        return@setOnInputFinishedListener
                    }
                    HFKVStore.remove("younger_mode_pwd")
                    Toaster.show("已退出青少年模式")
                    HFRouterManager.getInstance().navigateTo(
                        activity,
                        "/app/MainActivity",
                        object : HFNavCallback() {
                            override fun onArrival(postcard: HFPostcard) {
                                activity?.finish()
                            }
                        })
                }
            } else {
                if (mCurStep == STEP_1) {
                    pwd1 = it!!
                    mCurStep = STEP_2
                    binding.title.text = "确认密码"
                    // Clears the digits so the same view can take the confirmation entry.
                    binding.passwordView.reset()
                } else {
                    if (it != pwd1) {
                        Toaster.show("两次密码不一致,请重新输入")
                        return@setOnInputFinishedListener
                    } else {
                        pwd1 = it
                    }
                    if (isLogin) {
                        viewModel.setPwd("on", pwd1)
                    } else {
                        // Storing the guest password is what makes TeenagerFragment treat teen
                        // mode as on.
                        HFKVStore.put("younger_mode_pwd", it)
                        Toaster.show("青少年模式已开启")
                        HFRouterManager.getInstance().navigateTo(
                            activity,
                            "/room/TeenagerVideoListActivity",
                            object : HFNavCallback() {
                                override fun onArrival(postcard: HFPostcard) {
                                    activity?.finish()
                                }
                            })
                    }
                }
            }
        }
        // Any non-null result is copied into TeenagerCountUtils.teenagerTime. The branch below
        // follows the result's status, not mode: status 1 stores true and opens the video list,
        // while any other status, or a null result, stores false and returns to the main activity.
        viewModel.setPwd.observe(this) {
            it?.let {
                TeenagerCountUtils.teenagerTime = it
            }
            if (it?.status == 1) {
                HFKVStore.put("younger_mode_status", true)
                Toaster.show("青少年模式已开启")
                HFRouterManager.getInstance().navigateTo(
                    activity,
                    "/room/TeenagerVideoListActivity",
                    object : HFNavCallback() {
                        override fun onArrival(postcard: HFPostcard) {
                            activity?.finish()
                        }
                    })
            } else {
                HFKVStore.put("younger_mode_status", false)
                Toaster.show("已退出青少年模式")
                HFRouterManager.getInstance().navigateTo(
                    activity,
                    "/app/MainActivity",
                    object : HFNavCallback() {
                        override fun onArrival(postcard: HFPostcard) {
                            activity?.finish()
                        }
                    })
            }
        }
        // Errors are only shown as a toast, and the page stays open so the user can try again.
        viewModel.setPwdError.observe(this) {
            it?.let { Toaster.show(it) }
        }
        // Called after the listeners and observers are registered, so the first completed entry is
        // handled.
        binding.passwordView.showInput()
    }

    override fun isParentActivity(): Boolean {
        return true
    }

    /**
     * Regains focus on resume, so typed digits go to the password view again.
     */
    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        if (!binding.passwordView.hasFocus()) {
            binding.passwordView.requestFocus()
        }
    }
}
