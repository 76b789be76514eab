/*
 * Runs the login screen for one-tap carrier login, WeChat, QQ, phone-number and password login.
 * initData first shows the phone-login fallback, then asks the JVerification SDK to pre-fetch a
 * masked number, and switches to one-tap mode only if that succeeds. Clicks on one-tap, WeChat and
 * QQ first require the privacy agreement. When it is missing, a dialog is shown, and agreeing
 * resumes the flow stored in loginWay. QQ results return through onActivityResult into
 * qqLoginListener, WeChat results arrive as a WXEntryResultEvent on HFBus, and the one-tap flow
 * goes through the view model. Each of these ends in LoginViewModel.cooperateLogin, whose LiveData
 * outcomes this activity observes to hide loading, show errors, open account selection or leave
 * the page.
 */
package com.hf.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.UserStatisticEvents
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.ad.wxapi.WeiXinPayUtils
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.UserBean
import com.hf.baselib.event.LoginFinishEvent
import com.hf.baselib.event.OpenInstallWakeEvent
import com.hf.baselib.event.WXEntryResultEvent
import com.hf.baselib.extend.immersiveNavigationBar
import com.hf.baselib.extend.immersiveStatusBar
import com.hf.baselib.extend.setLightNavigationBar
import com.hf.baselib.extend.setLightStatusBar
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.qq.login.QQLoginManager
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.widget.UserPrivacyDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.login.bean.QQAuthBean
import com.hf.login.bean.SMSLoginUser
import com.hf.login.utils.CommonActivityManager
import com.hf.login.utils.JVerificationUtil
import com.hf.login.utils.LoginConst
import com.hf.login.viewmodel.LoginViewModel
import com.hf.login.widget.LoginHelpPopup
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityLoginBinding
import com.hjq.toast.Toaster
import com.mh.routersys.RouterDispatcher
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

@Route(path = "/login/loginActivity")
class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>(), UserPrivacyDialog.OnPrivacyDialogCallBack {
    private val tag = "LoginActivity"

    /**
     * Filled from the route extras by the inject call in onCreate, and stays empty when the caller
     * passes none.
     */
    @JvmField
    @Autowired(name = "bg_video")
    var bgVideo: String = ""

    /**
     * Set to true once a QQ session is valid or the one-tap authorization completes.
     */
    private var authorized = false
    /**
     * Masked phone number from pre-login, shown in tvPhone by updateLoginView.
     */
    var mSecurityNum: String? = ""
    /**
     * Carrier code, matched as "CM", "CU" or "CT" in updateOperatorText. It is cleared to ""
     * whenever one-tap is unavailable, and it is also passed to the agreement view and the privacy
     * dialog.
     */
    var netOperator: String? = "CM"

    // 极光认证不可用时为 true，此时用户无法使用一键登录
    private var jVerificationFailed = false
    /**
     * Set to "12" only before a WeChat cooperate login, and forwarded to the account-selection
     * page. For QQ and one-tap it keeps its last value.
     */
    var clientver = ""

    /**
     * Decides whether navigateAfterLogin just finishes, and is passed on to the phone and password
     * login pages.
     */
    @JvmField
    @Autowired(name = "fromHome")
    var mFromHome = false

    // 强制登录
    @JvmField
    @Autowired(name = "force_login")
    var mForceLogin = false

    // 点击的是那种登录方式
    private var loginWay = ""

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    val viewModel by lazy { createViewModel(activity = this) }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        // Registers the page so that closeAllActivity in navigateAfterLogin can also close it.
        CommonActivityManager.getInstance().add(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the route fields are already set when the base
        // class's creation logic runs.
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun registerLoginEvents() {
        // Both subscriptions use this activity as the owner and the tag as the key.
        with(HFBus.getInstance()) {
            register(tag, LoginFinishEvent::class.java, this@LoginActivity) {
                dealAfterLogin()
            }
            register(tag, WXEntryResultEvent::class.java, this@LoginActivity) {
                dealWXEntryResult(it)
            }

        }
    }

    private fun dealAfterLogin() {
        finish()
    }

    /**
     * An empty or null result code only hides the loading dialog. A non-empty code is sent as a
     * WEI_XIN_COOP login with an empty token.
     */
    private fun dealWXEntryResult(result: WXEntryResultEvent?) {
        HFLog.d(tag, "WXEntryResultEvent: $result")
        hideLoadingDialog()
        val code = result?.resultCode ?: ""
        if (code.isNotEmpty()) {
            clientver = "12"
            viewModel.cooperateLogin(LoginConst.WEI_XIN_COOP, result?.resultCode!!, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ 登录的请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
            if (resultCode == Activity.RESULT_CANCELED) {
                hideLoadingDialog()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles the QQ authorization result. A JSON reply is parsed into QQAuthBean, and the token
     * and openid are set on the QQ client. Only a valid session leads to cooperateLogin with the
     * openid and access token.
     */
    private val qqLoginListener = object : IUiListener {
        override fun onWarning(p0: Int) {
        }

        override fun onComplete(response: Any?) {
            if (response is JSONObject) {
                HFLog.d(tag, "QQ授权error")
                response.let { json ->
                    val mapInfo: QQAuthBean? =
                        JsonParseUtils.json2Obj(json.toString(), QQAuthBean::class.java)
                    mapInfo?.apply {
                        // If any of the three fields is null or empty, this return leaves
                        // onComplete without a login attempt.
                        if (access_token.isNullOrEmpty() || expires_in.isNullOrEmpty() || openid.isNullOrEmpty()) {
                            hideLoadingDialog()
                            return
                        }
                        QQLoginManager.getQQLoginClient()?.setAccessToken(access_token, expires_in)
                        QQLoginManager.getQQLoginClient()?.setOpenId(openid)
                        if (QQLoginManager.getQQLoginClient()?.isSessionValid == true) {
                            authorized = true
                            hideLoadingDialog()
                            HFLog.dToFile(tag, "-----认证成功---${this}")
                            viewModel.cooperateLogin(
                                LoginConst.QQ_COOP,
                                openid!!,
                                access_token
                            )
                        } else {
                            hideLoadingDialog()
                            Toaster.showShort("QQ授权:isNotSessionValid!!!")
                        }
                    }
                }
            }
        }

        override fun onError(error: UiError?) {
            HFLog.d(tag, error.toString())
            hideLoadingDialog()
            Toaster.showShort("QQ授权error :$error")
        }

        override fun onCancel() {
            Toaster.showShort("QQ授权取消")
            hideLoadingDialog()
        }
    }

    /**
     * Each failure observer hides loading and sets loginError to true, so observers of that flag
     * can react to failure in one place.
     */
    private fun initViewModel() {
        viewModel.gotoMain.observe(
            this
        ) {
            navigateAfterLogin()
        }

        viewModel.authorizeCompleteLiveData.observe(
            this
        ) {
            authorized = true
            hideLoadingDialog()
            HFLog.dToFile(tag, "-----认证成功---${it}")
            // The JiGuang result supplies coopUid as the id and coopToken as the token for the
            // server login.
            viewModel.cooperateLogin(
                LoginConst.JIGUANG_COOP,
                it?.coopUid!!,
                it.coopToken
            )
        }

        viewModel.authorizeCancelLiveData.observe(
            this
        ) {
            hideLoadingDialog()
            Toaster.showShort("认证取消")
        }

        viewModel.authorizeFailLivedata.observe(
            this
        ) {
            hideLoadingDialog()
        }

        // Emitted when the server returns several accounts, which are handed to the
        // account-selection page.
        viewModel.thirdLoginBean.observe(
            this
        ) {
            hideLoadingDialog()
            showLoginSelectPage(it.sign!!, it.mobileCode!!, it.userList!!)
        }

        viewModel.cooperateLoginError.observe(
            this
        ) {
            Toaster.showShort(it)
            hideLoadingDialog()
            viewModel.loginError.value = true
        }


        viewModel.loginClientFailLiveData.observe(
            this
        ) {
            Toaster.showShort(it)
            hideLoadingDialog()
            viewModel.loginError.value = true
        }

        // Opens a remote page with the ticket and uid carried in the error.
        viewModel.loginErrorRemote.observe(
            this
        ) {
            PageJumpUtil.showRemotePage(it.ticket, it.uid)
        }

        viewModel.getUserInfoLiveDataSuccess.observe(
            this
        ) {
            showLoginSuccess(it)
        }

        viewModel.getUserInfoLiveDataError.observe(
            this
        ) {
            hideLoadingDialog()
            Toaster.showShort(getString(R.string.text_login_error))
            viewModel.loginError.value = true
        }
    }

    fun isForceLogin(): Boolean {
        // Login is forced when either the route flag or the stored "force_login" key is true.
        return mForceLogin || HFKVStore.getBool("force_login", false)
    }

    /**
     * The super call is not made. A forced login closes the whole affinity instead of returning to
     * the app, and otherwise the page leaves exactly as after a login.
     */
    override fun onBackPressed() {
        if (isForceLogin()) {
            finishAffinity()
        } else {
            navigateAfterLogin()
        }
    }

    private fun createViewModel(activity: LoginActivity): LoginViewModel {
        return ViewModelProvider(activity).get(LoginViewModel::class.java)
    }

    override fun initData() {
        // Starts in fallback mode, so the button reads phone login until pre-login succeeds.
        // Observers are attached before the click listeners and the event bus registration.
        updateLoginView(true)
        initViewModel()
        initListener()
        registerLoginEvents()
        startJVerification()
        V6StatisticProxy.sendV6StatisticsEvent(UserStatisticEvents.loginPageShowEvent())
    }

    /**
     * Only success changes the view. A failure leaves the fallback state set in initData as it is.
     */
    fun onJVerificationResult(isVertifySuccess: Boolean) {
        if(isVertifySuccess){
            updateLoginView(false)
        }
    }


    /**
     * 登录完成后的处理：从主页进入则直接关闭本页，否则跳转主页并关闭其余页面
     */
    fun navigateAfterLogin() {
        // Skips navigation if the activity is already going away, which is possible when several
        // results finish it.
        if (!isFinishing && !isDestroyed) {
            if (mFromHome) {
                finish()
            } else {
                // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and removes the
                // activities above it. closeAllActivity then closes the registered pages, this one
                // included.
                HFRouterManager.getInstance().build("/app/MainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this)
                CommonActivityManager.getInstance().closeAllActivity()
            }
        }
    }

    private fun initListener() {
        with(binding) {
            tvFastLogin.setOnClickListener {
                // Without one-tap, the button opens the phone login page and skips the privacy
                // check.
                if (jVerificationFailed) {//极光一键登录失败
                    PageJumpUtil.showPhoneNumLoginPage(mFromHome)
                } else {

                    // The chosen way is stored before the privacy check so that onDialogAgree can
                    // resume it.
                    loginWay = "jiguang"
                    if (showPrivacyDialogIfNotAgreed()) {
                        return@setOnClickListener
                    }

                    startFastLogin()
                }
            }
            gotoPhone.setOnClickListener {
                PageJumpUtil.showPhoneNumLoginPage(mFromHome)
            }
            // The close button is hidden during a forced login, so the user cannot leave through
            // it.
            ivCloseBtn.visibility = if (isForceLogin()) View.GONE else View.VISIBLE
            ivCloseBtn.setOnClickListener {
                onBackPressed()
            }
            tvHelp.setOnClickListener {
                showHelpPopup(it)
            }
            llWechatLogin.setOnClickListener {
                loginWay = "we_chat"
                if (showPrivacyDialogIfNotAgreed()) {
                    return@setOnClickListener
                }

                startWeChatLogin()
            }
            ivQqLogin.setOnClickListener {
                loginWay = "qq"
                if (showPrivacyDialogIfNotAgreed()) {
                    return@setOnClickListener
                }

                startQqLogin()
            }
            ivUserLogin.setOnClickListener {
                PageJumpUtil.showPasswordLoginPage(mFromHome)
            }
        }

    }

    /**
     * With true: netOperator becomes "", the button reads 手机号登录, gotoPhone is hidden, and the
     * agreement view gets "". With false: the operator is kept, the button reads 一键登录, gotoPhone
     * is shown, and the carrier prompt is refreshed.
     */
    fun updateLoginView(isJVerificationFail: Boolean) {
        if (isJVerificationFail) {
            netOperator = ""
        }
        jVerificationFailed = isJVerificationFail
        binding.tvPhone.text = mSecurityNum
        binding.tvFastLogin.text = if (isJVerificationFail) {
            "手机号登录"
        } else {
            "一键登录"
        }
        binding.gotoPhone.visibility = if (isJVerificationFail) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The agreement view is not updated when pre-login returned a null operator.
        netOperator?.let {
            binding.agreeView.setLoginAgreeData(it, isJVerificationFail, true)
        }
        if (!isJVerificationFail) {
            updateOperatorText()
        }
    }

    /**
     * 极光一键登录
     */
    fun startFastLogin() {
        HFLog.d(tag, "dealFastLogin")
        showLoadingDialog("")
        viewModel.loginUseJiGuang()
        HFLog.dToFile(tag, "loginWay:fastLogin---operator:$netOperator-----securityNum:$mSecurityNum")
        V6StatisticProxy.sendV6StatisticsEvent(UserStatisticEvents.loginEvent("一键登录"))
    }

    fun showLoginSuccess(it: UserBean) {
        hideLoadingDialog()
        Toaster.showShort(getString(R.string.text_login_success))
    }

    /**
     * 更新运营商提示语
     */
    fun updateOperatorText() {
        // Any other code leaves the current prompt text unchanged.
        when (netOperator) {
            "CM" -> {
                binding.tvNetOperator.text = resources.getString(R.string.cm_operator_prompt)
            }
            "CU" -> {
                binding.tvNetOperator.text = resources.getString(R.string.cu_operator_prompt)
            }
            "CT" -> {
                binding.tvNetOperator.text = resources.getString(R.string.ct_operator_prompt)
            }
        }
    }

    /**
     * 展示运营商隐私协议
     */
    fun openOperatorAgreement() {
        if (!isFinishing && !isDestroyed) {
            // The default is the CM rules URL with the generic user-agreement title. This default
            // is used when the view model's operator is null or unknown.
            var url = UrlStrs.URL_CMCC_RULES
            var title = getString(R.string.user_agreement_text)
            // This reads the operator from the view model, not this activity's netOperator field.
            when (viewModel.netOperator ?: "") {
                "CM" -> {
                    url = UrlStrs.URL_CMCC_RULES
                    title = resources.getString(R.string.cm_operator_agreement)
                }
                "CU" -> {
                    url = UrlStrs.URL_CHINA_UNICOM_RULES
                    title = resources.getString(R.string.cu_operator_agreement)
                }
                "CT" -> {
                    url = UrlStrs.URL_CHINA_TELECOM_RULES
                    title = resources.getString(R.string.ct_operator_agreement)
                }
            }
            openWebPage(title, url)
        }
    }


    override fun onOperatorClick() {
        openOperatorAgreement()
    }

    override fun onUserAgreementClick() {
        val title = getString(R.string.user_agreement_text)
        openWebPage(title, UrlStrs.URL_USER_AGREEMENT)
    }

    override fun onUserPrivacyClick() {
        val title = getString(R.string.user_privacy_text)
        openWebPage(title, UrlStrs.URL_USER_PRIVICY)
    }


    /**
     * Stores the carrier and masked number first, so updateLoginView can show them when it
     * switches to one-tap mode.
     */
    private fun onPreLoginResult(
        operator: String?,
        securityNumber: String?,
    ) {
        this.netOperator = operator
        this.mSecurityNum = securityNumber
        onJVerificationResult(true)
        hideLoadingDialog()
    }

    /**
     * 检查极光认证是否可用，可用则进行预取号
     */
    fun startJVerification() {
        val applicationContext = this.applicationContext
        // If the SDK is not initialized or enabled, no loading dialog is shown and the page stays
        // in fallback mode.
        if (JVerificationUtil.checkInitWithEnable(applicationContext)) {
            showLoadingDialog("")
            // Pre-fetch with a 5000 ms timeout. Only code 7000 counts as success, and any other
            // code keeps phone-login mode.
            JVerificationInterface.preLogin(applicationContext, 5000) { code, content, operator, securityNum, obj ->
                if (code == 7000) {
                    HFLog.i(tag, "极光预取号成功 operator= $operator securityNum = $securityNum")
                    onPreLoginResult(operator, securityNum)
                }else{
                    HFLog.i(tag, "极光预取号失败 code= $code")
                    onJVerificationResult(false)
                    hideLoadingDialog()
                }
            }
        } else {
            HFLog.i(tag, "极光验证不正确 ")
            onJVerificationResult(false)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun startWeChatLogin() {
        // The WeChat API object comes from WeiXinPayUtils. Without the app installed, only a toast
        // is shown and no loading dialog appears.
        val weiXinUtils = WeiXinPayUtils(this@LoginActivity)
        val api = weiXinUtils.api
        if (!api.isWXAppInstalled) {
            Toaster.showShort(getString(R.string.text_not_wechat))
        } else {
            showLoadingDialog("")
            // The result returns later as a WXEntryResultEvent, handled by dealWXEntryResult.
            viewModel.loginUseWeChat(api)
            V6StatisticProxy.sendV6StatisticsEvent(UserStatisticEvents.loginEvent("微信"))
        }
    }


    /**
     * Marks the agreement as checked so the resumed flow passes showPrivacyDialogIfNotAgreed. An
     * empty or unknown loginWay starts nothing.
     */
    override fun onDialogAgree() {
        HFLog.d(tag, "onDialogAgree. $loginWay")
        binding.agreeView.isAgree = true

        if (loginWay == "we_chat") {
            startWeChatLogin()
        } else if (loginWay == "jiguang") {
            startFastLogin()
        } else if (loginWay == "qq") {
            startQqLogin()
        }
    }


    override fun onDialogDisAgree() {
        binding?.agreeView?.isAgree = false
    }

    /**
     * 隐私政策没有同意，弹出提示框，并且不进行登陆
     */
    private fun showPrivacyDialogIfNotAgreed(): Boolean {
        // Returns true when the dialog was shown, which tells the caller to stop before starting
        // the login.
        if (binding.agreeView.checkAgree()) {
            return false
        }
        // The dialog reports back to this activity through onDialogAgree or onDialogDisAgree.
        UserPrivacyDialog(this, getPrivacyPrompt(), netOperator).apply {
            setOnPrivacyDialogCallBack(this@LoginActivity)
            immersiveStatusBar()
            immersiveNavigationBar()
            setLightStatusBar(true)
            setLightNavigationBar(true)
        }.show()
        return true
    }

    /**
     * 获取用户隐私政策提示语
     */
    private fun getPrivacyPrompt(): String {
        return resources.getString(R.string.user_privacy_prompt2)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Does nothing while the activity is finishing or destroyed, which guards against late clicks.
     */
    private fun openWebPage(title: String, url: String) {
        if (!isFinishing && !isDestroyed) {
            IntentUtils.startEventActivity(url, title)
        }
    }


    fun showHelpPopup(view: View) {
        // The width is 100 dp converted to pixels, for example 300 px at a display density of 3.0.
        val helpPopup = LoginHelpPopup(
            this,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        helpPopup.setOnItemClickListener(object : LoginHelpPopup.OnItemClickListener {
            override fun onCustomerServiceClick() {
                IntentUtils.startCustomServiceActivity(
                    UrlStrs.H5URL_SERVICE_CENTER,
                    getString(R.string.text_customer_service)
                )
            }

            override fun onFindPasswordClick() {
                // Both account pages share one H5 path and differ only in thepage, which is "pass"
                // here and "name" below.
                IntentUtils.startEventActivity(
                    HFNetConstants.BASE_H5URL + "/am/account?thepage=pass",
                    getString(R.string.text_find_password)
                )
            }

            override fun onFindUsernameClick() {
                IntentUtils.startEventActivity(
                    HFNetConstants.BASE_H5URL + "/am/account?thepage=name",
                    getString(R.string.text_find_username)
                )
            }
        })
        helpPopup.show(view)
    }


    fun startQqLogin() {
        // A null client shows a toast and no loading dialog. Otherwise login is requested with
        // scope "all", and the result comes back through onActivityResult.
        if (QQLoginManager.getQQLoginClient() == null) {
            Toaster.showShort("QQ登陆异常～")
        } else {
            showLoadingDialog("")
            QQLoginManager.getQQLoginClient()?.login(this, "all", qqLoginListener)
        }
    }

    override fun dealOpenInstallJump(installWakeEvent: OpenInstallWakeEvent?) {
        // The base handling runs first, and then any router carried by the wake event is
        // dispatched from this page.
        super.dealOpenInstallJump(installWakeEvent)
        HFLog.dToFile(tag, "----dealOpenInstallJump---登录页---  开始执行--${installWakeEvent?.router}")
        installWakeEvent?.router?.let { router ->
            RouterDispatcher.getInstance().executeRouter(this@LoginActivity, router)
        }
    }

    fun showLoginSelectPage(sign: String, mobileCode: String, userList: ArrayList<SMSLoginUser>) {
        // Passes sign, mobileCode, the current clientver and the account list to the selection
        // page.
        HFRouterManager.getInstance().build("/login/LoginSelectAccountActivity")
            .with("sign", sign)
            .with("mobileCode", mobileCode)
            .with("clientver", clientver)
            .with("userList", userList)
            .navigation()
    }
}
