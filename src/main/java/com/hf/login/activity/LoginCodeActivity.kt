/*
 * Runs the SMS-code login for a phone number that arrives through the route extras. onCreate
 * injects mPhoneNumber before anything else runs, and initData registers LiveData observers that
 * drive the rest of the flow. Tapping get-code first asks for the verification type, which either
 * shows the slider check or requests a code directly; a sent code restarts the countdown. A
 * completed code entry calls smsLogin. The returned SMSLoginBean either opens account selection or
 * starts a ticket check, whose gotoMain event opens the main page and closes the login pages.
 */
package com.hf.login.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.UserStatisticEvents
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.LoginErrorRemoteBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.bean.SMSLoginBean
import com.hf.login.bean.SMSLoginUser
import com.hf.login.utils.CommonActivityManager
import com.hf.login.utils.SlideTypeManager
import com.hf.login.viewmodel.LoginViewModel
import com.hf.login.viewmodel.VerCodeViewModel
import com.hf.login.widget.LoginPhoneCodeView
import com.hf.routerlib.callback.HFNavCallback
import com.hf.routerlib.facade.HFPostcard
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityLoginCodeBinding
import com.hjq.toast.Toaster
import java.util.ArrayList
import kotlin.jvm.JvmField

@Route(path = "/login/LoginCodeActivity")
class LoginCodeActivity : BaseViewBindingActivity<ActivityLoginCodeBinding>(),
    LoginPhoneCodeView.OnInputListener {

    //验证类型控制
    private var slideTypeManager: SlideTypeManager? = null

    //手机号 获取验证码
    @JvmField
    @Autowired(name = "mPhoneNumber")
    var mPhoneNumber: String = ""

    //验证码相关操作
    val verCodeViewModel by lazy {
        ViewModelProvider(this).get(VerCodeViewModel::class.java)
    }

    //登录相关操作
    private val loginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * 初始化验证类型
     */
    fun initSlideTypeManager() {
        // next() requests a code with an empty rid. smResult requests one only on success, so a
        // failed slider check sends no request and leaves the countdown stopped.
        slideTypeManager = SlideTypeManager(this, object : SlideTypeManager.SlideTypeCallback {
            override fun next() {
                // 不需要数美验证，直接请求验证码
                requestVerCode("")
            }

            override fun smResult(isSuccess: Boolean, rid: String?, alibabatoken: String?) {
                //数美验证通过，用返回的 rid 请求验证码
                if (isSuccess) {
                    requestVerCode(rid.toString())
                }
            }
        })
    }

    /**
     * 请求验证码接口
     */
    private fun requestVerCode(rid: String) {
        // mPhoneNumber is non-null, so this let block always runs.
        mPhoneNumber?.let { verCodeViewModel.getVerCode(it, "smslogin", rid) }
    }

    /**
     * 获取验证码
     */
    private fun onVerCodeSent(s: String?) {
        //倒计时期间不可点击
        HFLog.dToFile("TAG", "getVerCode : $s")
        // Restarts only when getVerCodeLiveData emits, not when the button is tapped.
        binding.hfGetCode.startCountdown()
    }

    /**
     * 获取验证码类型
     */
    fun getLoginCodeType() {
        mPhoneNumber?.let { verCodeViewModel.getVerCodeType(it) }
    }

    /**
     * 获取验证码类型
     */
    private fun onVerCodeTypeChanged(type: String?) {
        HFLog.dToFile("TAG", "getVerCodeType : $type")
        //type 等于 2 显示数美验证，否则直接请求验证码
        if (TextUtils.equals(
                type,
                "2"
            )
        ) {
            slideTypeManager?.showShumei()
        } else {
            requestVerCode("")
        }
    }

    /**
     * 登录成功
     */
    private fun onLoginSuccess(it: UserBean) {
        // Gives only feedback and statistics; navigation comes separately from the gotoMain
        // observer.
        hideLoadingDialog()
        Toaster.showShort(getString(R.string.text_login_success))
        //登录统计事件
        V6StatisticProxy.sendV6StatisticsEvent(UserStatisticEvents.loginEvent("手机号"))
    }

    /**
     * 去主页
     */
    private fun navigateToMain() {
        // Skips navigation if the page is already closing, for example after the close button.
        if (isFinishing || isDestroyed) {
            return
        }
        // finish() runs on arrival, but closeAllActivity below runs right after the navigation
        // call is issued, without waiting for arrival.
        HFRouterManager.getInstance().navigateTo(this, "/app/MainActivity",
            object : HFNavCallback() {
                override fun onArrival(postcard: HFPostcard) {
                    //跳转完成后，关闭当前页面
                    finish()
                }
            }
        )
        //清除所有 登录相关页面 关闭当前页面
        CommonActivityManager.getInstance().closeAllActivity()
    }

    /**
     * Passes sign, the phone number and the account list to the selection page; this page stays
     * open underneath.
     */
    fun showLoginSelectPage(sign: String, userList: ArrayList<SMSLoginUser>) {
        HFRouterManager.getInstance().build("/login/LoginSelectAccountActivity")
            .with("sign", sign)
            .with("mPhoneNumber", mPhoneNumber)
            .with("userList", userList)
            .navigation()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mPhoneNumber is set before anything in the base
        // class reads it.
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)


    }

    override fun initData() {
        // Registering here is what lets closeAllActivity in navigateToMain close this page.
        CommonActivityManager.getInstance().add(this)
        //初始化验证类型
        initSlideTypeManager()

        binding.tvCodehit.text = "验证码已发送至$mPhoneNumber"

        //请求验证码信息
        verCodeViewModel.getVerCodeLiveData().observe(this) { onVerCodeSent(it) }
        loginViewModel.gotoMain.observe(this) { onGotoMainEvent(it) }
        //验证码验证回调
        verCodeViewModel.getVerCodeTypeLiveData().observe(this) { onVerCodeTypeChanged(it) }
        verCodeViewModel.getSmsLoginBeanLD().observe(this) { onSmsLoginBean(it) }
        loginViewModel.loginErrorRemote.observe(this) { onLoginErrorRemote(it) }
        loginViewModel.getUserInfoLiveDataSuccess.observe(this) { onUserInfoLoaded(it) }
        verCodeViewModel.getSmsLoginError().observe(this) { onSmsLoginFailed(it) }
    }

    private fun onUserInfoLoaded(bean: UserBean) {
        val activity = this
        activity.onLoginSuccess(bean)
    }

    /**
     * isViewSelect "1" opens account selection; if sign is null nothing happens, and the return
     * still skips the ticket check. Any other value calls coopCheckTicket, which requires ticket,
     * ptime and uid to be non-null (!! throws otherwise). p and reg fall back to "", and reg is
     * passed for two arguments. For example, isViewSelect "1" with sign "s" opens selection, while
     * "0" goes to the ticket check.
     */
    private fun onSmsLoginBean(bean: SMSLoginBean?) {
        val activity = this
        bean?.run {
            if (isViewSelect.equals("1")) {
                sign?.let { activity.showLoginSelectPage(it, userList!!) }
                return
            }
            activity.loginViewModel.coopCheckTicket(
                ticket!!,
                p ?: "",
                ptime!!,
                uid!!,
                reg ?: "",
                reg ?: "",
                null
            )
        }
    }

    private fun onLoginErrorRemote(bean: LoginErrorRemoteBean) {
        // Opens the remote page using the ticket and uid carried by the error bean.
        PageJumpUtil.showRemotePage(bean.ticket, bean.uid)
    }

    private fun onSmsLoginFailed(errorMsg: String?) {
        val activity = this
        // A failed login clears the typed code so that a new code can be entered.
        activity.binding.editCode.clearInput()
    }

    override fun initView() {
        //打开页面时 计时器也开始计时
        binding.hfGetCode.startCountdown()
        setOnclick()

        // 打开页面时显示软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // The soft-input mode asks for the keyboard, and the explicit showKeyboard call is posted
        // 200 ms later through editCode.
        binding.editCode.postDelayed(::showCodeKeyboard,
            200L)
    }

    private fun showCodeKeyboard() {
        val activity = this
        activity.binding.editCode.showKeyboard()
    }

    /**
     * Goes through the type query rather than requesting a code directly.
     */
    private fun onGetCodeButtonClick() {
        val activity = this
        activity.getLoginCodeType()
    }

    private fun onCloseClick(view: View) {
        val activity = this
        // Reports the click before finishing.
        Tracker.onClick(view)
        activity.finish()
    }

    /**
     * The event payload is ignored.
     */
    private fun onGotoMainEvent(it: String?) {
        navigateToMain()
    }

    fun setOnclick() {
        binding.hfGetCode.onButtonClickListener = { onGetCodeButtonClick() }

        binding.ivClose.setOnClickListener { view: View -> onCloseClick(view) }

        // LoginPhoneCodeView reports input events to this activity through onInput and onSucess.
        binding.editCode.setOnInputListener(this)
    }

    /**
     * override start
     */
    override fun onInput() {}

    /**
     * Both the success result (getSmsLoginBeanLD) and the failure result (getSmsLoginError) come
     * back through the observers registered in initData.
     */
    override fun onSucess(code: String) {
        //验证码验证是否正确
        verCodeViewModel.smsLogin(mPhoneNumber, code)
    }

    /**
     * override  end
     */
}
