/*
 * Password login screen: it collects a username and password, blocks submission until the privacy
 * terms are agreed, and then asks LoginViewModel for a pre-login check. Based on the pre-login
 * result's vc value, it either logs in at once or first shows a slide verification through
 * SlideTypeManager, which calls doLogin when done. Each LiveData result is observed in initData
 * and sent to a handler, which hides the loading dialog and shows a toast, opens a remote page, or
 * moves on to the main screen. onCreate injects the router arguments before calling
 * super.onCreate, and a LoginFinishEvent on HFBus closes this screen.
 */
package com.hf.login.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.LoginErrorRemoteBean
import com.hf.baselib.event.LoginFinishEvent
import com.hf.baselib.extend.immersiveNavigationBar
import com.hf.baselib.extend.immersiveStatusBar
import com.hf.baselib.extend.setLightNavigationBar
import com.hf.baselib.extend.setLightStatusBar
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.widget.UserPrivacyDialog
import com.hf.login.bean.PreLoginBean
import com.hf.login.utils.SlideTypeManager
import com.hf.login.viewmodel.LoginViewModel
import com.hf.login.widget.LoginHelpPopup
import com.hf.routerlib.callback.HFNavCallback
import com.hf.routerlib.facade.HFPostcard
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityPasswordLoginBinding
import com.hjq.toast.Toaster

@Route(path = "/login/passwordLoginActivity")
class PasswordLoginActivity : BaseViewBindingActivity<ActivityPasswordLoginBinding>(),
    UserPrivacyDialog.OnPrivacyDialogCallBack {
    /**
     * When true, a successful login only finishes this activity; when false, it first navigates to
     * /app/MainActivity.
     */
    @JvmField
    @Autowired(name = "fromHome")
    var mFromHome: Boolean = false // 是否需要在成功登录后继续返回到首页

    /**
     * Filled by router injection, and used to prefill the username field in initData and
     * onNewIntent, but only when non-empty.
     */
    @Autowired(name = "userName")
    @JvmField
    var mUserName: String? = ""

    /**
     * Lazy, so the activity-scoped ViewModel is created on its first use, which is the observer
     * setup in initData.
     */
    val loginViewModel: LoginViewModel by lazy { createLoginViewModel() }
    /**
     * Set in initView. handlePreLogin calls it with ?., so if it is still null the slide check is
     * skipped without any message.
     */
    private var slideTypeManager: SlideTypeManager? = null

    override fun initData() {
        // Every observer uses the activity as lifecycle owner, so the handlers only run while the
        // screen is active.
        loginViewModel.preLoginSuccess.observe(this) { handlePreLoginSuccess(it) }
        loginViewModel.preLoginError.observe(this) { handlePreLoginError(it) }
        loginViewModel.doLoginError.observe(this) { handleDoLoginError(it) }
        loginViewModel.loginErrorRemote.observe(this) { handleLoginErrorRemote(it) }
        loginViewModel.loginClientFailLiveData.observe(this) { handleLoginClientFail(it) }
        loginViewModel.gotoMain.observe(this) { handleGotoMain(it) }

        initListener()
        //刷新页面
        if (!mUserName.isNullOrEmpty()) {
            binding.etUsername.setText(mUserName)
        }
        binding.agreeView.setLoginAgreeData("", true, true)
    }

    /**
     * Set only by ensurePrivacyAgreed. onDialogAgree reads it to decide whether to resume the
     * login; while it is empty, agreeing in the dialog only ticks the checkbox.
     */
    private var loginType: String = ""

    //保证隐私和服务协议已可用
    private fun ensurePrivacyAgreed(): Boolean {
        // Returns true when the caller must stop: the checkbox is not ticked, so the dialog is
        // shown instead, and the login resumes later from onDialogAgree.
        loginType = "user_phone"
        val hasAgree = binding.agreeView.checkAgree()
        if (!hasAgree) {
            val userPrivacyDialog = UserPrivacyDialog(this, noOperatorPrompt, "")
            userPrivacyDialog.setOnPrivacyDialogCallBack(this)
            userPrivacyDialog.immersiveStatusBar()
            userPrivacyDialog.immersiveNavigationBar()
            userPrivacyDialog.setLightStatusBar(true)
            userPrivacyDialog.setLightNavigationBar(true)
            userPrivacyDialog.show()
        }
        return !hasAgree
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        // next logs in without verification data. smResult logs in only when pass is true; on
        // failure nothing is sent, and the loading dialog was already hidden in handlePreLogin.
        slideTypeManager = SlideTypeManager(this, object : SlideTypeManager.SlideTypeCallback {
            override fun next(preLoginBean: PreLoginBean) {
                preLoginBean.isShuMei = false
                //要做登录请求
                doLogin(true, preLoginBean)
            }

            override fun smResult(
                pass: Boolean, rid: String?, deviceId: String?, preLoginBean: PreLoginBean
            ) {
                if (pass) {
                    preLoginBean.apply {
                        isShuMei = true
                        this.rid = rid
                        this.deviceId = deviceId
                    }
                    doLogin(true, preLoginBean)
                }
            }
        })
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvHelp.setOnClickListener {
            showHelpPopup(it)
        }
        binding.tvRegister.setOnClickListener {
            HFRouterManager.getInstance().build("/login/registerActivity").navigation()
        }

        // 用户名输入框监听
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // An empty field shows its hint at 14sp in normal weight. Typed text is shown at 16sp
            // in fake bold.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.etUsername.paint.isFakeBoldText = false
                    binding.etUsername.textSize = 14f
                } else {
                    binding.etUsername.paint.isFakeBoldText = true
                    binding.etUsername.textSize = 16f
                }
            }

            // Refreshes the clear button and, through updateCleanVisibility, the login button's
            // enabled state.
            override fun afterTextChanged(s: Editable?) {
                updateCleanVisibility(s, true)
            }
        })

        // 用户名输入框焦点监听
        binding.etUsername.onFocusChangeListener =
            OnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (hasFocus) {
                    // 获取焦点时，检查输入框是否为空，决定是否显示清理按钮
                    val s = binding?.etUsername?.editableText
                    updateCleanVisibility(s, true)
                } else { // 失去焦点时，隐藏清理按钮
                    // Losing focus uses GONE, while an empty field with focus uses INVISIBLE,
                    // which keeps the button's layout space.
                    binding.ivCleanUsername.visibility = View.GONE
                }
            }

        // 清理用户名按钮点击事件
        binding.ivCleanUsername.setOnClickListener {
            val usernameEditText = binding.etUsername
            // Clearing fires the text watcher, which already updates the button; the extra call
            // keeps the state right even if the watcher did not run.
            clearEditText(usernameEditText)
            updateLoginButtonState()
        }

        // 密码输入框监听
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.etPassword.paint.isFakeBoldText = false
                    binding.etPassword.textSize = 14f
                } else {
                    binding.etPassword.paint.isFakeBoldText = true
                    binding.etPassword.textSize = 16f
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateCleanVisibility(s, false)
            }
        })

        // 密码输入框焦点监听
        binding.etPassword.onFocusChangeListener =
            OnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (hasFocus) {
                    // 获取焦点时，检查输入框是否为空，决定是否显示清理按钮
                    val s = binding?.etPassword?.editableText
                    updateCleanVisibility(s, false)
                } else {
                    // 失去焦点时，隐藏清理按钮
                    binding.ivCleanPassword.visibility = View.GONE
                }
            }

        // 清理密码按钮点击事件
        binding.ivCleanPassword.setOnClickListener { v: View ->
            val passwordEditText = binding.etPassword
            clearEditText(passwordEditText)
            updateLoginButtonState()
        }

        // 登录按钮点击事件
        binding.tvPasswordLogin.setOnClickListener {
            // Stops here when the privacy dialog was opened instead.
            if (ensurePrivacyAgreed()) {
                return@setOnClickListener
            }
            val username = getUsernameText()
            // The dialog stays up until an error handler hides it, or until handlePreLogin hides
            // it before the slide check.
            showLoadingDialog("")
            loginViewModel.checkPreLogin(username)
        }

        // Any LoginFinishEvent finishes this screen, including the one this screen posts itself in
        // handleGotoMain.
        HFBus.getInstance()
            .register("PasswordLoginActivity", LoginFinishEvent::class.java, this) {
                finish()
            }
    }

    /**
     * The second argument picks which clear button to update: true means the username one, false
     * means the password one.
     */
    private fun updateCleanVisibility(editable: Editable?, isUserNameClear: Boolean) {
        val hasText = !com.alibaba.android.arouter.utils.TextUtils.isEmpty(editable.toString())
        if (isUserNameClear) binding.ivCleanUsername.visibility =
            if (hasText) View.VISIBLE else View.INVISIBLE else binding.ivCleanPassword.visibility =
            if (hasText) View.VISIBLE else View.INVISIBLE
        updateLoginButtonState()
    }

    private fun updateLoginButtonState() {
        // Both fields must be non-empty. For example, "abc" with an empty password disables the
        // button.
        val isEnabled = getUsernameText().isNotEmpty() && getPasswordText().isNotEmpty()
        binding.tvPasswordLogin.isEnabled = isEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 必须加上这句
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Ticks the agreement, then repeats the login click's pre-login request with the current
     * username.
     */
    override fun onDialogAgree() {
        binding.agreeView.isAgree = true
        if (loginType == "user_phone") {
            showLoadingDialog("")
            loginViewModel.checkPreLogin(getUsernameText())
        } else if (loginType == "we_chat") {
        }
    }

    override fun onDialogDisAgree() {
        binding.agreeView.isAgree = false
    }

    override fun onUserAgreementClick() {
        val website = getString(R.string.user_agreement_text)
        val url = UrlStrs.URL_USER_AGREEMENT
        openWebPage(website, url)
    }

    override fun onUserPrivacyClick() {
        val website = getString(R.string.user_privacy_text)
        val url = UrlStrs.URL_USER_PRIVICY
        openWebPage(website, url)
    }

    override fun onOperatorClick() {}

    /**
     * The intent is replaced before injection so the new extras are the ones read. An empty new
     * userName keeps the text already typed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        HFRouterManager.getInstance().inject(this)
        // 刷新页面
        if (!mUserName.isNullOrEmpty()) {
            binding.etUsername.setText(mUserName)
        }
    }

    private val noOperatorPrompt: String
        get() {
            return resources.getString(R.string.no_operator_dialog_prompt)
        }

    private fun openWebPage(website: String, url: String) {
        // Skips opening the page while the activity is finishing or already destroyed.
        if (!isFinishing && !isDestroyed) IntentUtils.startEventActivity(url, website)
    }

    private fun showHelpPopup(anchorView: View) {
        val widthInDp = 100f // 弹窗宽度（dp）
        // Converts the width from dp to pixels; at a density of 3.0, 100dp becomes 300px.
        val widthInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, widthInDp, resources.displayMetrics
        ).toInt()

        val popup = LoginHelpPopup(this, widthInPx, WindowManager.LayoutParams.WRAP_CONTENT)
        popup.setOnItemClickListener(object : LoginHelpPopup.OnItemClickListener {
            override fun onCustomerServiceClick() {
                val url = UrlStrs.H5URL_SERVICE_CENTER
                val title = getString(R.string.text_customer_service)
                IntentUtils.startCustomServiceActivity(url, title)
            }

            override fun onFindUsernameClick() {
                // The two help links differ only in their thepage query value.
                val url = HFNetConstants.BASE_H5URL + "/am/account?thepage=name"
                val title = getString(R.string.text_find_username)
                IntentUtils.startEventActivity(url, title)
            }

            override fun onFindPasswordClick() {
                val url = HFNetConstants.BASE_H5URL + "/am/account?thepage=pass"
                val title = getString(R.string.text_find_password)
                IntentUtils.startEventActivity(url, title)
            }
        })
        popup.show(anchorView)
    }

    /**
     * A vc of "2" requires the slide check. Any other value, null included, logs in directly and
     * keeps the loading dialog up. Both paths read the password at this moment, so edits made
     * after tapping login are included.
     */
    fun handlePreLogin(preLoginBean: PreLoginBean?) {
        if (preLoginBean == null) {
            return
        }
        if (preLoginBean.vc != "2") {
            preLoginBean.password = getPasswordText()
            doLogin(false, preLoginBean)
        } else {
            // Hidden here because the slide check has its own UI; doLogin(true) shows the dialog
            // again after it.
            hideLoadingDialog()
            preLoginBean.password = getPasswordText()
            slideTypeManager?.showShumei(preLoginBean)
        }
    }

    /**
     * showLoading is false only on the direct path, where the dialog from the login click is still
     * showing.
     */
    fun doLogin(showLoading: Boolean, preLoginBean: PreLoginBean) {
        if (showLoading) {
            showLoadingDialog("")
        }
        loginViewModel.login(preLoginBean)
    }

    private fun createLoginViewModel(): LoginViewModel {
        return ViewModelProvider(this)[LoginViewModel::class.java]
    }

    private fun handlePreLoginSuccess(it: PreLoginBean) {
        handlePreLogin(it)
    }

    /**
     * The pre-login, login and client failure handlers all hide the loading dialog and show the
     * message as a toast.
     */
    private fun handlePreLoginError(it: String) {
        hideLoadingDialog()
        Toaster.showShort(it)
    }

    private fun handleDoLoginError(it: String) {
        hideLoadingDialog()
        Toaster.showShort(it)
    }

    private fun handleLoginErrorRemote(it: LoginErrorRemoteBean) {
        hideLoadingDialog()
        // Sends the user to a separate page using the ticket and uid from the error result.
        PageJumpUtil.showRemotePage(it.ticket, it.uid)
    }

    private fun handleLoginClientFail(it: String) {
        hideLoadingDialog()
        Toaster.showShort(it)
    }

    /**
     * The loading dialog is not hidden here; the activity is expected to close. If the bus
     * delivers the event before navigateToMain runs, this screen is already finishing and the
     * isFinishing guard skips the navigation.
     */
    private fun handleGotoMain(it: String) {
        Toaster.showShort("登录成功")
        HFBus.getInstance().postEvent(LoginFinishEvent())
        navigateToMain()
    }

    private fun getUsernameText(): String = binding.etUsername.text.toString()

    private fun getPasswordText(): String = binding.etPassword.text.toString()

    /**
     * Clearing focus and then asking for it again runs the focus listener twice: first the clear
     * button is set to GONE, then it becomes INVISIBLE because the field is now empty.
     */
    private fun clearEditText(editText: EditText) {
        editText.setText("")
        editText.clearFocus()
        editText.requestFocus()
    }

    private fun navigateToMain() {
        // Stops when the screen is already closing, for example after the LoginFinishEvent from
        // this same login.
        if (isFinishing || isDestroyed) return
        if (mFromHome) {
            finish()
            return
        }
        HFRouterManager.getInstance()
            .navigateTo(this, "/app/MainActivity", object : HFNavCallback() {
                // Finishes only once the main screen has been reached, so if navigation does not
                // arrive, this screen stays open.
                override fun onArrival(postcard: HFPostcard?) {
                    finish()
                }
            })
    }
}
