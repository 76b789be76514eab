/*
 * Runs the forgotten-password reset screen, driven by the phone number, user name and fromHome
 * flag that the router supplies. Tapping the get-code view first stores that view's countdown
 * callback and then opens slide verification. A passed check asks the view model for an SMS code,
 * and the countdown starts only once that request reports success. The confirm button is enabled
 * only while both the code field and the password field hold text. Confirming submits the reset,
 * and a successful reset routes to password login and then closes this screen.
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
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.bytedance.applog.tracker.Tracker
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.login.utils.SlideTypeManager
import com.hf.login.viewmodel.ForgetPasswordViewModel
import com.hf.login.widget.GetVerificationCodeView
import com.hf.login.widget.HideOrDisplayThePasswordView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.databinding.ActivityForgetPasswordResetBinding
import kotlin.jvm.JvmField

@Route(path = "/login/forgetPasswordResetActivity")
class ForgetPasswordResetActivity : BaseViewBindingActivity<ActivityForgetPasswordResetBinding>() {
    /**
     * The injected fields keep their defaults ("" or false) when no value is injected for that
     * key.
     */
    @Autowired(name = "mobile")
    @JvmField
    var mobile: String? = ""

    @Autowired(name = "username")
    @JvmField
    var username: String? = ""

    @Autowired(name = "fromHome")
    @JvmField
    var mFromHome = false

    private val viewModel by lazy { ViewModelProvider(this).get(ForgetPasswordViewModel::class.java) }
    private var slideTypeManager: SlideTypeManager? = null
    /**
     * Stays null until the user taps the get-code view, so an SMS success before that starts no
     * countdown.
     */
    var runCountdownCallback: GetVerificationCodeView.RunCountdownCallback? = null

    /**
     * 输入框提示文字字体处理
     * @param text String
     * @param editText EditText
     */
    private fun applyInputTextStyle(text: String, editText: EditText) {
        // Empty text (hint showing) uses 14 with normal weight, and any typed text uses 16 with
        // fake bold.
        if (TextUtils.isEmpty(text)) {
            editText.textSize = 14f
            editText.paint.isFakeBoldText = false
        } else {
            editText.textSize = 16f
            editText.paint.isFakeBoldText = true
        }
    }

    private fun refreshSureButton() {
        binding.tvForgetPasswordSure.apply {
            // Both fields must be non-empty, so password "abc" with an empty code field leaves the
            // button disabled.
            isEnabled = passwordText.isNotEmpty() && identifyingText.isNotEmpty()
        }
    }

    /**
     * 初始化一个 EditText
     * @param editText EditText
     */
    private fun resetEditText(editText: EditText) {
        // Clearing the text fires the field's TextWatcher, which refreshes the button and hides
        // the clean control.
        editText.setText("")
        editText.clearFocus()
        editText.requestFocus()
    }

    private val passwordText: String
        get() = binding.etPassword.text.toString()

    private val identifyingText: String
        get() = binding.etIdentifying.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the routed fields already hold their values
        // when the base class starts.
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    override fun initData() {
        initListener()
        viewModel.forgotSmsCodeSuccess.observe(this,{
            runCountdownCallback?.startRunCountdown()
        })
        // Both observers are tied to this activity's lifecycle, so results that arrive after
        // destruction are not delivered.
        viewModel.forgotResetPasswordSuccess.observe(this, {
            navigateToPasswordLogin()
        })
    }

    /**
     * 密码重置成功后跳转到密码登录页面
     */
    private fun navigateToPasswordLogin() {
        // The reset result can arrive while the screen is closing, and in that case no new page is
        // opened.
        if (isFinishing || isDestroyed) {
            return
        }
        HFRouterManager.getInstance()
            .build("/login/passwordLoginActivity")
            .with("fromHome", mFromHome)
            .navigation(this, object : NavigationCallback {
                override fun onFound(postcard: Postcard) {}
                override fun onLost(postcard: Postcard) {}
                // This screen closes only once the target page has actually arrived, so a lost or
                // interrupted route leaves the user here.
                override fun onArrival(postcard: Postcard) {
                    finish()
                }

                override fun onInterrupt(postcard: Postcard) {}
            })
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }

        binding.etIdentifying.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    applyInputTextStyle(s.toString(), binding.etIdentifying)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                refreshSureButton()
                // The clean icon appears only while the code field has text.
                binding.ivCleanCode.visibility = if (identifyingText.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        binding.etIdentifying.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            Tracker.onFocusChange(v, hasFocus)
            if (hasFocus) {
                binding.ivCleanCode.visibility = if (identifyingText.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                // Losing focus always hides the clean icon, even when text remains.
                binding.ivCleanCode.visibility = View.GONE
            }
        }
        binding.ivCleanCode.setOnClickListener {
            Tracker.onClick(it)
            // This refresh runs before the field is cleared, and the TextWatcher refreshes again
            // after the text becomes empty.
            refreshSureButton()
            resetEditText(binding.etIdentifying)
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    applyInputTextStyle(s.toString(), binding.etPassword)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                refreshSureButton()
                // INVISIBLE keeps the control's space in the layout, so the field does not shift
                // as text comes and goes.
                binding.hdPasswordShowHide.visibility =
                    if (passwordText.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                if (passwordText.isNotEmpty()) {
                    binding.hdPasswordShowHide.showCleanTag()
                } else {
                    binding.hdPasswordShowHide.hideCleanTag()
                }
            }
        })
        binding.etPassword.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            Tracker.onFocusChange(v, hasFocus)
            // The clean tag shows only when the field is focused and non-empty, and it is hidden
            // in every other case.
            if (hasFocus && passwordText.isNotEmpty()) {
                binding.hdPasswordShowHide.showCleanTag()
            } else {
                binding.hdPasswordShowHide.hideCleanTag()
            }
        }
        binding.hdPasswordShowHide.setOnHideOrDisplayListener(object :
            HideOrDisplayThePasswordView.OnHideOrDisplayListener {
            override fun clickCleanButton() {
                resetEditText(binding.etPassword)
                refreshSureButton()
            }

            override fun isShowPassword(show: Boolean) {
                if (show) {
                    // HideReturnsTransformationMethod displays the password as plain text, and
                    // PasswordTransformationMethod masks it again.
                    binding.etPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.etPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
        })
        initSlideVerify()
        binding.tvForgetPasswordSure.setOnClickListener {
            Tracker.onClick(it)
            // The text of the code field is passed as the session id argument of the reset call.
            val sessionId: String = identifyingText
            // If either routed value is null, nothing is submitted and the button does nothing
            // visible.
            if (mobile != null && username != null) {
                viewModel.forgotResetPassword(username!!, mobile!!, sessionId, passwordText)
            }
        }
    }

    private fun initSlideVerify() {
        slideTypeManager = SlideTypeManager(this, object : SlideTypeManager.SlideTypeCallback {
            override fun smResult(isPass: Boolean, rid: String, deviceId: String?) {
                // Only a passed verification requests the SMS code, and rid and deviceId are not
                // used here.
                if (isPass) {
                    if (username != null && mobile != null) {
                        viewModel.forgotSmsCode(username!!, mobile!!)
                    }
                }
            }

            override fun next() {}
        })
        // The callback is saved first so that the forgotSmsCodeSuccess observer can start this
        // view's countdown later.
        binding.viewGetVerificationCode.setOnGetVerificationCodeListener { callback: GetVerificationCodeView.RunCountdownCallback? ->
            runCountdownCallback = callback
            slideTypeManager?.showShumei()
        }
        runCountdownCallback?.startRunCountdown()
    }
}
