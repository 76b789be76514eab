/*
 * Binds a phone number to the signed-in account by SMS code. The phone field gets its area list
 * from phoneAreaViewModel. The send-code button checks the number, keeps the button's countdown
 * callback and asks verCodeViewModel for a code; the countdown starts only when that code LiveData
 * emits. Every edit to either field recomputes whether the register button is enabled. Submitting
 * needs the agreement box checked, otherwise a privacy dialog opens whose agree action submits. A
 * bind result shows a toast, posts BindSuccessEvent on HFBus and closes the screen.
 */
package com.fv.live.settings.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.bean.BundlePhoneBean
import com.fv.live.settings.databinding.LayoutBindPhoneBinding
import com.fv.live.settings.event.BindSuccessEvent
import com.fv.live.settings.viewmodel.BindPhoneViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.extend.immersiveNavigationBar
import com.hf.baselib.extend.immersiveStatusBar
import com.hf.baselib.extend.setLightNavigationBar
import com.hf.baselib.extend.setLightStatusBar
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.MobilePhoneUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselib.widget.UserPrivacyDialog
import com.hf.login.viewmodel.PhoneAreaViewModel
import com.hf.login.viewmodel.VerCodeViewModel
import com.hf.login.widget.GetVerificationCodeView
import com.hf.login.widget.PhoneAreaView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hjq.toast.Toaster

@Route(path = "/setting/BindPhoneActivity")
class BindPhoneActivity :
    BaseViewBindingActivity<LayoutBindPhoneBinding>(),
    UserPrivacyDialog.OnPrivacyDialogCallBack {

    /**
     * Looked up through the router in initData, so it is null before that call.
     */
    var userInfoService: UserInfoService? = null

    /**
     * 获取验证码按钮的倒计时回调
     */
    var runCountdownCallback: GetVerificationCodeView.RunCountdownCallback? = null

    /**
     * 记录是使用手机号注册还是微信授权
     */
    private var bindType = ""

    /**
     * Each ViewModel is scoped to this activity and created on first access.
     */
    val viewModel: BindPhoneViewModel by lazy {
        ViewModelProvider(this).get(BindPhoneViewModel::class.java)
    }

    val verCodeViewModel: VerCodeViewModel by lazy {
        ViewModelProvider(this).get(VerCodeViewModel::class.java)
    }

    val phoneAreaViewModel: PhoneAreaViewModel by lazy {
        ViewModelProvider(this).get(PhoneAreaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Router injection runs before super.onCreate, so injected fields are filled before the
        // base class runs its creation steps.
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        userInfoService = HFRouterManager.getInstance()
            .navigation(UserInfoService::class.java)

        initViewModel()
        initListener()

        // 初始化协议视图
        binding.agreeView.setLoginAgreeData("", true, false)
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
        })
    }

    /**
     * 初始化所有的监听
     * */
    private fun initListener() {
        // 点击发送验证码
        binding.viewGetVerificationCode.setOnGetVerificationCodeListener { callback -> requestCodeWithCallback(callback) }

        // 手机号输入监听
        binding.etPhoneNumber.setOnPhoneNumInputChangeListener(object :
            PhoneAreaView.OnPhoneNumInputChangeListener {
            override fun onPhoneInputChange(s: Editable?) {
                updateRegisterButtonState()
            }

        })

        // 验证码输入监听
        binding.etIdentifying.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let {
                    // Style follows the text as it changes, so clearing the field returns it to
                    // the small regular style.
                    updateIdentifyTextStyle(p0.toString(), binding.etIdentifying)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                updateRegisterButtonState()
                // Shows the clear icon whenever the code field has text, even without focus; the
                // focus listener below hides it again on blur.
                binding.ivCleanCode.visibility = if (getIdentifyCode().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        })
        binding.etIdentifying.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                Tracker.onFocusChange(v, hasFocus)
                if (hasFocus) {
                    binding.ivCleanCode.visibility =
                        if (getIdentifyCode().isNotEmpty()) View.VISIBLE else View.GONE
                } else {
                    binding.ivCleanCode.visibility = View.GONE
                }
            }

        // setText("") in clearEditText fires afterTextChanged, which recomputes the button state
        // with the empty code and hides this icon. The direct call before it still sees the old
        // text.
        binding.ivCleanCode.setOnClickListener { v ->
            Tracker.onClick(v)
            updateRegisterButtonState()
            clearEditText(binding.etIdentifying)
        }

        binding?.let {
            it.tvRegister?.setOnClickListener { v ->
                Tracker.onClick(v)
                // 勾选用户协议
                if (showAgreementDialogIfUnchecked()) {
                    return@setOnClickListener
                }
                // 提交数据
                submitBind()
            }
        }
    }

    /**
     * 绑定方法
     * */
    private fun submitBind() {
        // The ticket from UserInfoUtils goes with the number and code; the only reply handled here
        // is mobileLiveData.
        viewModel.bindMobile(getPhoneNumber(), getIdentifyCode(),UserInfoUtils.getTicket())
    }

    /**
     * 发送验证码
     * */
    fun sendVerCode(rid: String) {
        val scene = "bundle"
        // rid is empty on the button path; SetupGetVerCodeCallback passes the rid from a passed
        // slide check.
        verCodeViewModel.getVerCode(binding.etPhoneNumber.phoneNumber, scene, rid)
    }

    /**
     * 清空输入框
     */
    fun clearEditText(editText: EditText) {
        editText.setText("")
        editText.clearFocus()
        // Focus is cleared and then requested again, so the field keeps focus after being emptied.
        editText.requestFocus()
    }

    /**
     * 初始化ViewModel
     * */
    private fun initViewModel() {

        phoneAreaViewModel.phoneAreaSuccess.observe(this, Observer { list ->
            list?.let { binding?.etPhoneNumber?.getAreaList(it) }
        })
        // Loads the area list after its observer is registered; the observer passes each non-null
        // list to the phone field.
        phoneAreaViewModel.getPhoneAreaList()

        verCodeViewModel.getVerCodeLiveData().observe(this, Observer { it: String? ->
            runCountdownCallback?.startRunCountdown()
        })

        // On a code error only the loading dialog is closed, and the countdown is not started.
        verCodeViewModel.getSmsLoginError().observe(this, Observer { it: String? ->
            hideLoadingDialog()
        })

        // Every emission, null included, counts as success: toast, bus event, then finish.
        viewModel.mobileLiveData.observe(this, Observer { it: BundlePhoneBean? ->
            Toaster.show("绑定成功")
            HFBus.getInstance().postEvent(BindSuccessEvent())
            finish()
        })

    }

    /**
     * 验证手机号规则
     * @return 是否匹配手机号格式
     */
    fun validatePhoneNumber(): Boolean {
        val currentPhoneNumber = binding.etPhoneNumber.phoneNumber
        // The number is checked against the pattern that the phone field exposes; a mismatch shows
        // a short toast and blocks the code request.
        if (MobilePhoneUtils.isPhoneNumber(currentPhoneNumber, binding.etPhoneNumber.pattern)) {
            return true
        } else {
            Toaster.showShort(getString(R.string.phone_number_error))
            return false
        }
    }

    /**
     * 请求验证码并且设置回调处理,需要验证手机号逻辑
     */
    private fun requestCodeWithCallback(callback: GetVerificationCodeView.RunCountdownCallback) {
        // An invalid number returns before the callback is stored, so no countdown can start.
        if (!validatePhoneNumber()) {
            return
        }
        runCountdownCallback = callback
        sendVerCode("")
    }

    /**
     * 获取验证码
     */
    fun getIdentifyCode(): String {
        return binding.etIdentifying.text.toString()
    }

    /**
     * 获取手机号
     */
    fun getPhoneNumber(): String {
        return binding.etPhoneNumber.phoneNumber.toString()
    }

    /**
     * 根据是否有输入设置验证码的字号和粗体
     *
     * @param string
     */
    fun updateIdentifyTextStyle(string: String, editText: EditText) {
        if (TextUtils.isEmpty(string)) {
            // Empty text uses 14f with no fake bold, and any text uses 16f bold; typing "1"
            // switches to the larger style.
            editText.textSize = 14f
            editText.paint.isFakeBoldText = false
        } else {
            editText.textSize = 16f
            editText.paint.isFakeBoldText = true
        }
    }

    /**
     * 显示勾选用户协议
     */
    fun showAgreementDialogIfUnchecked(): Boolean {
        bindType = "user_phone"
        // Returns true when the dialog was shown, meaning the caller must stop; false means the
        // box was already checked.
        val isChecked: Boolean = binding.agreeView.checkAgree()
        val shouldShow = !isChecked
        if (shouldShow) {
            val userPrivacyDialogStr: String = getOperatorPrompt()
            val userPrivacyDialog =
                UserPrivacyDialog(this, userPrivacyDialogStr, "")
            userPrivacyDialog.setOnPrivacyDialogCallBack(this)
            userPrivacyDialog.immersiveStatusBar()
            userPrivacyDialog.immersiveNavigationBar()
            userPrivacyDialog.setLightStatusBar(true)
            userPrivacyDialog.setLightNavigationBar(true)
            userPrivacyDialog.show()
        }
        return shouldShow
    }

    /**
     * 获取用户协议弹窗的String
     */
    fun getOperatorPrompt(): String {
        return resources.getString(R.string.no_operator_dialog_prompt)
    }

    /**
     * 更新注册按钮的状态
     */
    fun updateRegisterButtonState() {
        // Only checks that both fields are non-empty; phone format is checked when a code is
        // requested, not here.
        val enable = getPhoneNumber().isNotEmpty() && getIdentifyCode().isNotEmpty()
        binding.tvRegister.isEnabled = enable
    }

    /**
     * 打开url地址
     *
     * @param titleRes
     * @param urlRes
     */
    fun openWebPage(titleRes: String, urlRes: String?) {
        // Dialog links can be clicked while the activity is closing; the guard skips starting the
        // web page then.
        if (isFinishing || isDestroyed) {
            return
        }
        IntentUtils.startEventActivity(urlRes, titleRes)
    }

    override fun onUserAgreementClick() {
        val title: String = getString(R.string.user_agreement_text)
        openWebPage(title, UrlStrs.URL_USER_AGREEMENT)
    }

    override fun onOperatorClick() {
    }

    override fun onUserPrivacyClick() {
        val title: String = getString(R.string.user_privacy_text)
        openWebPage(title, UrlStrs.URL_USER_PRIVICY)
    }

    /**
     * Agreeing in the dialog submits with the current phone and code, even though the agreement
     * box stays unchecked.
     */
    override fun onDialogAgree() {
        when (bindType) {
            "user_phone" -> submitBind()
            "we_chat" -> {
            }
        }
    }

    override fun onDialogDisAgree() {
    }
}
