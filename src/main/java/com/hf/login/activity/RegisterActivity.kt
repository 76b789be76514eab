/*
 * Runs a sign-up screen where the user enters a username, password, phone number and SMS code,
 * registers, and is then sent to the main screen. Field edits go through TextWatchers and focus
 * listeners that resize the text, toggle clear icons and recompute whether the register button is
 * enabled. Leaving the username field starts a pre-registration check, and its result shows or
 * hides a name tip that later blocks submission. A code request must first pass a phone check and
 * a slide verification, and the code LiveData then starts the countdown. A register result leads
 * to a user-info fetch, and its gotoMain event posts LoginFinishEvent and navigates to the main
 * screen.
 */
package com.hf.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.event.LoginFinishEvent
import com.hf.baselib.extend.immersiveNavigationBar
import com.hf.baselib.extend.immersiveStatusBar
import com.hf.baselib.extend.setLightNavigationBar
import com.hf.baselib.extend.setLightStatusBar
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.MobilePhoneUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.widget.UserPrivacyDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.utils.SlideTypeManager
import com.hf.login.viewmodel.LoginViewModel
import com.hf.login.viewmodel.PhoneAreaViewModel
import com.hf.login.viewmodel.RegisterViewModel
import com.hf.login.viewmodel.VerCodeViewModel
import com.hf.login.widget.AgreementTipsPopup
import com.hf.login.widget.GetVerificationCodeView
import com.hf.login.widget.HideOrDisplayThePasswordView
import com.hf.login.widget.PhoneAreaView
import com.hf.routerlib.callback.HFNavCallback
import com.hf.routerlib.facade.HFPostcard
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityRegisterBinding
import com.hjq.toast.Toaster

/**
 * 注册
 */
@Route(path = "/login/registerActivity")
class RegisterActivity : BaseViewBindingActivity<ActivityRegisterBinding>(),
    UserPrivacyDialog.OnPrivacyDialogCallBack {

    companion object {
        /**
         * Used as the tag for every line written by logToFile.
         */
        const val TAG = "RegisterActivity"
    }

    /**
     * Router injection runs before super.onCreate, so it is done before any setup the base class
     * performs there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Each view model is created lazily through ViewModelProvider scoped to this activity, so the
     * first access in initViewModel creates it.
     */
    val registerViewModel: RegisterViewModel by lazy { createRegisterViewModel(this) }
    private val verCodeViewModel: VerCodeViewModel by lazy { createVerCodeViewModel(this) }
    private val phoneAreaViewModel: PhoneAreaViewModel by lazy { createPhoneAreaViewModel(this) }
    private val loginViewModel: LoginViewModel by lazy { createLoginViewModel(this) }
    /**
     * code and pck are filled from a proRegisterSuccess result and fall back to an empty string
     * when the result or its field is null.
     */
    var code: String = ""
    var pck: String = ""
    private var slideTypeManager: SlideTypeManager? = null
    /**
     * Set only when the user taps the get-code view and the phone number passes checkPhoneNumber.
     * It stays null before that, so a code emission before the first tap starts no countdown.
     */
    var runCountdownCallback: GetVerificationCodeView.RunCountdownCallback? = null
    /**
     * Set to "user_phone" by checkPrivacyAgreement, and read by onDialogAgree to decide whether to
     * resume submission.
     */
    private var loginType: String = ""

    /**
     * These getters read the views on every access, so each check sees the current input and
     * nothing is cached.
     */
    private val username: String
        get() = binding.etUsername.text.toString()

    private val password: String
        get() = binding.etPassword.text.toString()

    private val phoneNumber: String
        get() = binding.etPhoneNumber.phoneNumber

    private val identifyingCode: String
        get() = binding.etIdentifying.text.toString()

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    /**
     * Observers are attached before the listeners, and the agreement tip is scheduled last so it
     * appears after the screen is set up.
     */
    override fun initData() {
        initViewModel()
        initListener()
        binding.agreeView.setLoginAgreeData("", true, true)
        scheduleAgreementTips()
    }

    private fun createRegisterViewModel(appCompatActivity: RegisterActivity): RegisterViewModel {
        return ViewModelProvider(appCompatActivity).get(RegisterViewModel::class.java)
    }

    private fun createVerCodeViewModel(appCompatActivity: RegisterActivity): VerCodeViewModel {
        return ViewModelProvider(appCompatActivity).get(VerCodeViewModel::class.java)
    }

    private fun createPhoneAreaViewModel(appCompatActivity: RegisterActivity): PhoneAreaViewModel {
        return ViewModelProvider(appCompatActivity).get(PhoneAreaViewModel::class.java)
    }

    private fun createLoginViewModel(appCompatActivity: RegisterActivity): LoginViewModel {
        return ViewModelProvider(appCompatActivity).get(LoginViewModel::class.java)
    }

    private fun initViewModel() {
        // Null area results are ignored. Non-null lists are passed to the phone view, which
        // supplies the pattern used in phone validation.
        phoneAreaViewModel.phoneAreaSuccess.observe(this) {
            it?.run {
                binding.etPhoneNumber.getAreaList(it)
            }
        }

        // The request is made after the observer is attached.
        phoneAreaViewModel.getPhoneAreaList()

        verCodeViewModel.getVerCodeLiveData().observe(this) {
            // 获取到验证码，则跑倒计时
            runCountdownCallback?.startRunCountdown()
        }

        // A code request error only hides the loading dialog. Any message is left to other code.
        verCodeViewModel.getSmsLoginError().observe(this) {
            hideLoadingDialog()
        }

        // A successful name check hides the tip, which lets validateUsername pass that step.
        registerViewModel.proRegisterSuccess.observe(this) {
            code = it?.code ?: ""
            pck = it?.pck ?: ""
            binding.tvNameTips.visibility = View.GONE
        }

        // A failed name check shows its message under the username. validateUsername later refuses
        // to submit while this tip is visible and not empty.
        registerViewModel.proRegisterError.observe(this) {
            binding.tvNameTips.text = it
            binding.tvNameTips.visibility = View.VISIBLE
        }

        // The loading dialog opened in submitRegister is replaced by an authorization message. It
        // is then hidden by the gotoMain observer. The emitted value goes to getUserInfo with the
        // uid, or an empty string if it is null, and the "register" source.
        registerViewModel.registerSuccess.observe(this) {
            val loadingAuthorizationSuccess =
                getString(R.string.loading_authorization_success)
            showLoadingDialog(loadingAuthorizationSuccess)
            loginViewModel.getUserInfo(
                registerViewModel.uid ?: "",
                it!!,
                "register"
            )
        }

        // A registration failure closes the dialog, shows the message, and writes it to the log
        // file when it is not empty.
        registerViewModel.registerError.observe(this) {
            hideLoadingDialog()
            Toaster.showShort(it)
            logToFile(it)
        }

        // Posting LoginFinishEvent before navigating lets other screens that listen on HFBus react
        // to the finished sign-up.
        loginViewModel.gotoMain.observe(this) {
            hideLoadingDialog()
            Toaster.showShort("注册成功")
            HFBus.getInstance().postEvent(LoginFinishEvent())
            navigateToMain()
            logToFile(it)
        }
    }

    private fun initListener() {
        initSlideVerify()
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }

        binding.ivCleanUsername.setOnClickListener {
            Tracker.onClick(it)
            clearEditText(binding.etUsername)
            updateRegisterButtonState()
        }

        // onTextChanged updates the clear icon and text size. afterTextChanged recomputes the
        // button state and sets the icon again from the stored username.
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateCleanUsernameVisibility(text.toString())
                text?.toString()?.let {
                    updateTextSize(it, binding.etUsername)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                updateRegisterButtonState()
                binding.ivCleanUsername.visibility =
                    if (username.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        // Gaining focus shows the clear icon when there is text and hides the name tip. Losing
        // focus hides the icon and runs the one-argument name check, even when the name is empty.
        binding.etUsername.setOnFocusChangeListener { view, hasFocus ->
            Tracker.onFocusChange(view, hasFocus)
            if (hasFocus) {
                updateCleanUsernameVisibility(username)
                binding.tvNameTips.visibility = View.GONE
            } else {
                binding.ivCleanUsername.visibility = View.GONE
                registerViewModel.proRegister(username)
            }

        }

        // The show/hide control becomes INVISIBLE rather than GONE when the password is empty, so
        // its layout space is kept.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                text?.toString()?.let {
                    updateTextSize(it, binding.etPassword)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                updateRegisterButtonState()
                binding.hdPasswordShowHide.visibility =
                    if (password.isEmpty()) View.INVISIBLE else View.VISIBLE
                if (password.isEmpty()) {
                    binding.hdPasswordShowHide.hideCleanTag()
                } else {
                    binding.hdPasswordShowHide.showCleanTag()
                }
            }
        })

        // The clean tag shows only while the field is focused and not empty. Every other case
        // hides it.
        binding.etPassword.setOnFocusChangeListener { view, hasFocus ->
            Tracker.onFocusChange(view, hasFocus)
            if (hasFocus && password.isNotEmpty()) {
                binding.hdPasswordShowHide.showCleanTag()
            } else {
                binding.hdPasswordShowHide.hideCleanTag()
            }
        }

        // Switching between the two transformation methods shows the password as plain text or
        // masks it, without changing its content.
        binding.hdPasswordShowHide.setOnHideOrDisplayListener(object :
            HideOrDisplayThePasswordView.OnHideOrDisplayListener {
            override fun isShowPassword(isShow: Boolean) {
                if (isShow) {
                    binding.etPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.etPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }

            override fun clickCleanButton() {
                clearEditText(binding.etPassword)
                updateRegisterButtonState()
            }
        })

        // The phone view reports each edit, and only the button state depends on it here.
        binding.etPhoneNumber.setOnPhoneNumInputChangeListener(object :
            PhoneAreaView.OnPhoneNumInputChangeListener {
            override fun onPhoneInputChange(s: Editable?) {
                updateRegisterButtonState()
            }
        })

        binding.etIdentifying.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateRegisterButtonState()
                binding.ivCleanCode.visibility =
                    if (identifyingCode.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                text?.toString()?.let {
                    updateTextSize(it, binding.etIdentifying)
                }
            }
        })

        // The code's clear icon follows the same rule as the username's: it is visible only while
        // the field is focused and holds text.
        binding.etIdentifying.setOnFocusChangeListener { view, hasFocus ->
            Tracker.onFocusChange(view, hasFocus)
            if (hasFocus) {
                binding.ivCleanCode.visibility =
                    if (identifyingCode.isEmpty()) View.GONE else View.VISIBLE
            } else {
                binding.ivCleanCode.visibility = View.GONE
            }
        }

        // The button state is computed before the clear. The cleared text then fires this field's
        // TextWatcher, which recomputes the state with the empty code.
        binding.ivCleanCode.setOnClickListener {
            Tracker.onClick(it)
            updateRegisterButtonState()
            clearEditText(binding.etIdentifying)
        }

        // When checkPrivacyAgreement shows the dialog, the click stops here. Accepting in the
        // dialog resumes through onDialogAgree.
        binding.tvRegister.setOnClickListener {
            Tracker.onClick(it)
            if (checkPrivacyAgreement()) return@setOnClickListener

            submitRegister()
        }
    }

    /**
     * Returns true only when it showed the privacy dialog, meaning the caller must not submit. It
     * returns false when the agreement is already checked.
     */
    private fun checkPrivacyAgreement(): Boolean {
        loginType = "user_phone"
        if (!binding.agreeView.checkAgree()) {
            UserPrivacyDialog(
                this,
                getNoOperatorPrompt(),
                ""
            ).apply {
                setOnPrivacyDialogCallBack(this@RegisterActivity)
                immersiveStatusBar()
                immersiveNavigationBar()
                setLightStatusBar(true)
                setLightNavigationBar(true)
                show()
            }
            return true
        }
        return false
    }

    /**
     * Checks run in order, and the first failure shows its own toast and returns. The
     * five-argument proRegister with true is the actual registration, unlike the one-argument name
     * check done on blur.
     */
    private fun submitRegister() {
        if (!validateUsername()) return
        if (!validatePassword()) return
        if (identifyingCode.isEmpty()) {
            Toaster.showShort(getString(R.string.register_code_empty))
            return
        }
        val loadingAuthorizationSuccess = getString(R.string.loading_register)
        showLoadingDialog(loadingAuthorizationSuccess)
        registerViewModel.proRegister(username, password, phoneNumber, identifyingCode, true)
    }

    private fun initSlideVerify() {
        // The slide check calls sendVerCode only when it passes. A failed or cancelled check sends
        // nothing and leaves the countdown idle.
        slideTypeManager = SlideTypeManager(this, object : SlideTypeManager.SlideTypeCallback {
            override fun next() {}
            override fun smResult(pass: Boolean, rid: String, deviceId: String) {
                if (pass) {
                    sendVerCode(rid)
                }
            }
        })
        // The countdown callback is kept only after the phone number validates, and the slide
        // verification is shown only then.
        binding.viewGetVerificationCode.setOnGetVerificationCodeListener { countdown ->
            if (checkPhoneNumber()) {
                runCountdownCallback = countdown
                slideTypeManager?.showShumei()
            }
        }
    }

    private fun sendVerCode(rid: String?) {
        val phoneNumber = binding.etPhoneNumber.phoneNumber
        // The code is requested for the "user_register" scene, using the id returned by the slide
        // verification.
        verCodeViewModel.getVerCode(phoneNumber, "user_register", rid!!)
    }


    /**
     * 根据文本内容变化，是否显示叉号
     */
    fun updateCleanUsernameVisibility(s: String) {
        // An empty or null-derived empty string hides the clear icon. Any text shows it.
        binding.ivCleanUsername.visibility =
            if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
    }

    /**
     * 更新字体大小
     */
    private fun updateTextSize(text: String, editText: EditText) {
        // For example, an empty field shows 14 sp regular text as the hint state, and typing "a"
        // switches it to 16 sp fake bold.
        if (text.isEmpty()) {
            editText.textSize = 14F
            editText.paint.isFakeBoldText = false
        } else {
            editText.textSize = 16F
            editText.paint.isFakeBoldText = true
        }

    }

    /**
     * 用户名校验
     */
    fun validateUsername(): Boolean {
        if (username.isEmpty()) {
            Toaster.showShort(getString(R.string.register_username_empty))
            return false
        }
        // Spaces are checked before the pattern so they get their own message. For example, "ab c"
        // fails here, while "ab-c" fails at the pattern.
        if (username.contains(" ")) {
            Toaster.showShort(getString(R.string.register_username_contain_blank))
            return false
        }
        // Allows only ASCII letters, digits, underscore and CJK characters from U+4E00 to U+9FA5.
        // For example, "user_01" passes.
        if (!Regex("^[A-Za-z0-9_\\u4e00-\\u9fa5]+$").matches(username)) {
            Toaster.showShort(getString(R.string.register_username_invalid))
            return false
        }
        // A visible server tip from the blur-time name check blocks submission and is repeated as
        // a toast.
        if (binding.tvNameTips.isVisible && binding.tvNameTips.text.isNotEmpty()) {
            Toaster.showShort(binding.tvNameTips.text.toString())
            return false
        }
        return true
    }

    /**
     * 密码校验
     */
    fun validatePassword(): Boolean {
        // The only password rules are that it is not empty and has no spaces. There is no length
        // or character-class rule.
        if (password.isEmpty()) {
            Toaster.showShort(getString(R.string.register_password_empty))
            return false
        }
        if (password.contains(" ")) {
            Toaster.showShort(getString(R.string.register_password_contain_blank))
            return false
        }
        return true
    }

    /**
     * 更新注册按钮是否可点击
     */
    private fun updateRegisterButtonState() {
        // All four fields must be non-empty and the phone must match the area pattern. For
        // example, a full form with a phone number that does not match the pattern keeps the
        // button disabled.
        binding.tvRegister.isEnabled = username.isNotEmpty()
                && password.isNotEmpty()
                && phoneNumber.isNotEmpty()
                && identifyingCode.isNotEmpty()
                && MobilePhoneUtils.isPhoneNumber(phoneNumber, binding.etPhoneNumber.pattern)
    }

    /**
     * 校验手机号
     */
    private fun checkPhoneNumber(): Boolean {
        val phone = binding.etPhoneNumber.phoneNumber
        // Uses the same pattern check as the button state, and shows a toast on failure.
        if (MobilePhoneUtils.isPhoneNumber(phone, binding.etPhoneNumber.pattern)) return true
        Toaster.showShort(getString(R.string.phone_number_error))
        return false
    }

    /**
     * 清除输入框内容
     */
    private fun clearEditText(editText: EditText) {
        // Clearing focus and then requesting it again fires the field's focus listener twice. For
        // the username field, the blur branch runs the name check before the focus branch hides
        // the tip.
        editText.setText("")
        editText.clearFocus()
        editText.requestFocus()
    }

    /**
     * 延迟显示同意协议提示
     */
    fun scheduleAgreementTips() {
        // Posting on the agreement icon delays the tip by 2000 ms, until that view can anchor the
        // popup.
        binding.agreeView.getAgreeIcon().postDelayed({
            showAgreementTips()
        }, 2000)
    }

    /**
     * 提示 同意协议
     */
    private fun showAgreementTips() {
        // Skips the popup if the activity is finishing by the time the delayed call runs.
        if (isFinishing) return

        // The popup is anchored to the agreement icon, stays open when clicked, and dismisses
        // itself after the delay given here.
        AgreementTipsPopup.build(this, getString(R.string.register_tips_agreement))
            .dismissOnClick(false)
            .offsetX(0)
            .preferredDirection(0)
            .autoDismiss(true)
            .dismissDelayTime(3)
            .show(binding.agreeView.getAgreeIcon())
    }

    fun logToFile(clsLog: String?) {
        // Null or empty messages are not written.
        if (clsLog.isNullOrEmpty()) return
        HFLog.dToFile(TAG, clsLog)
    }

    // 去首页
    private fun navigateToMain() {
        // finish runs only in onArrival, so this screen closes only after navigation reaches the
        // main screen.
        if (isFinishing || isDestroyed) return
        HFRouterManager.getInstance()
            .navigateTo(
                this,
                "/app/MainActivity",
                object : HFNavCallback() {
                    override fun onArrival(postcard: HFPostcard) {
                        finish()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The slide verification manager is released together with the activity.
        slideTypeManager?.onDestroy()
    }

    /**
     * 跳转到web页
     */
    private fun openWebPage(title: String, url: String?) {
        // Does nothing once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        IntentUtils.startEventActivity(url, title)
    }

    /**
     * 获取无运营商弹框提示信息
     *
     * @return 提示信息
     */
    private fun getNoOperatorPrompt(): String {
        val prompt: String = resources.getString(
            R.string.no_operator_dialog_prompt
        )
        return prompt
    }

    /**
     * 隐私协议确认按钮回调
     */
    override fun onDialogAgree() {
        // Accepting checks the agreement box and resubmits for the phone flow. submitRegister does
        // not check the agreement again, so the validation runs right away.
        binding.agreeView.isAgree = true
        if (loginType == "user_phone") {
            submitRegister()
        } else if (loginType == "we_chat") {
        }
    }

    override fun onDialogDisAgree() {
        // Declining leaves the agreement unchecked, so the next register tap shows the dialog
        // again.
        binding.agreeView.isAgree = false
    }

    override fun onUserAgreementClick() {
        // The dialog's agreement link opens the user agreement page with its localized title.
        openWebPage(getString(R.string.user_agreement_text), UrlStrs.URL_USER_AGREEMENT)
    }

    override fun onUserPrivacyClick() {
        openWebPage(getString(R.string.user_privacy_text), UrlStrs.URL_USER_PRIVICY)
    }

    override fun onOperatorClick() {
    }

}
