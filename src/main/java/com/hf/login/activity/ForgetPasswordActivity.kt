/*
 * Runs the first step of password recovery, where the user enters a username and a phone number.
 * Input listeners keep the clear icon and the "next" button in step with both fields. Tapping
 * "next" checks the number against the selected area's pattern and then opens the slider check
 * through SlideTypeManager. When the slider passes, the view model requests an SMS code. When
 * forgotSmsCodeSuccess emits, the screen routes to the reset page, carrying the username, phone
 * number and fromHome flag.
 */
package com.hf.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.MobilePhoneUtils
import com.hf.login.utils.SlideTypeManager
import com.hf.login.viewmodel.ForgetPasswordViewModel
import com.hf.login.viewmodel.PhoneAreaViewModel
import com.hf.login.widget.PhoneAreaView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityForgetPasswordBinding
import com.hjq.toast.Toaster

/****************************************************
 * @描述: 忘记密码-输入用户名-手机号页面
 ****************************************************/
@Route(path = "/login/forgetPasswordActivity")
class ForgetPasswordActivity : BaseViewBindingActivity<ActivityForgetPasswordBinding>() {
    /**
     * Filled by router injection from the "fromHome" extra and false when absent; it is only
     * forwarded to the reset screen.
     */
    @Autowired(name = "fromHome")
    @JvmField
    var mFromHome = false
    val forgetPasswordViewModel by lazy {
        ViewModelProvider(this)[ForgetPasswordViewModel::class.java]
    }
    private val phoneAreaViewModel by lazy {
        ViewModelProvider(this)[PhoneAreaViewModel::class.java]
    }
    private var slideTypeManager: SlideTypeManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mFromHome already holds the routed value for
        // every later lifecycle step.
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    private fun initListener(){
        //点击返回
        binding.ivBack.setOnClickListener { view ->
            Tracker.onClick(view)
            finish()
        }
        //用户名输入监听
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A non-empty username is drawn fake-bold at 16sp, and an empty one plain at 14sp, so
            // the hint keeps the smaller style.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.etUsername.paint.isFakeBoldText = false
                    binding.etUsername.textSize = 14f
                } else {
                    binding.etUsername.paint.isFakeBoldText = true
                    binding.etUsername.textSize = 16f
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // 控制清除按钮的显示
                onUsernameTextChanged(editable)
            }
        })
        // The clear icon uses three states: GONE without focus, INVISIBLE when focused but empty,
        // VISIBLE when focused with text.
        binding.etUsername.setOnFocusChangeListener { v, hasFocus ->
            Tracker.onFocusChange(v, hasFocus)
            if (hasFocus) {
                binding.ivCleanUsername.visibility = if (getUsername().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            } else {
                binding.ivCleanUsername.visibility = View.GONE
            }
        }
        binding.ivCleanUsername.setOnClickListener { view ->
            Tracker.onClick(view)
            clearEditText(binding.etUsername)
            updateNextButtonState()
        }
        binding.etPhoneNumber.setOnPhoneNumInputChangeListener(object : PhoneAreaView.OnPhoneNumInputChangeListener {
            override fun onPhoneInputChange(s: Editable?) {
                updateNextButtonState()
            }
        })
        //初始化数美滑块的接口回调
        initSlideType()
        binding.tvForgetNextStep.setOnClickListener { view ->
            Tracker.onClick(view)
            // An invalid number only shows a toast. For a valid one, the SMS request is not sent
            // here but from smResult once the slider passes.
            if(checkPhoneNumber()){
                // 先加载验证码
                slideTypeManager?.showShumei()
            }
        }
    }

    override fun initData() {
        initListener()
        //忘记密码-发送手机验证码-接口
        forgetPasswordViewModel.forgotSmsCodeSuccess.observe(this, Observer { token ->
            navigateToReset()  // 导航到重置密码页面
        })
        // 获取国家区域代码
        phoneAreaViewModel.phoneAreaSuccess.observe(this) { countryCodes ->
            countryCodes?.let { binding?.etPhoneNumber?.getAreaList(it) }
        }
        // The request is made after the observer is registered, so the returned codes reach the
        // phone view through getAreaList.
        phoneAreaViewModel.getPhoneAreaList()
    }

    /**
     * 数美滑块验证
     */
    fun initSlideType() {
        slideTypeManager = SlideTypeManager(this, object : SlideTypeManager.SlideTypeCallback {
            override fun smResult(pass: Boolean, rid: String?, deviceId: String?) {
                // A failed slide does nothing, and rid and deviceId are not used. Because
                // getPhoneNumber returns a non-null String, the let block runs on every pass.
                if (pass) {
                    getPhoneNumber()?.let {
                        // 调用验证码接口
                        forgetPasswordViewModel.forgotSmsCode(
                            getUsername(),
                            it
                        )
                    }
                }
            }

            override fun next() {
            }
        })
    }
    // 清空 EditText 的内容
    private fun clearEditText(editText: EditText) {
        editText.setText("") // 清空内容
        // Dropping focus and taking it again re-runs the focus listener: the icon first becomes
        // GONE, then INVISIBLE because the text is now empty.
        editText.clearFocus() // 清除焦点
        editText.requestFocus() // 请求焦点
    }

    // 校验手机号码
    private fun checkPhoneNumber(): Boolean {
        val phoneNumber = binding.etPhoneNumber.phoneNumber
        if (MobilePhoneUtils.isPhoneNumber(
                phoneNumber,
                binding.etPhoneNumber.pattern
            )
        ) {
            return true
        } else {
            Toaster.showShort(getString(R.string.phone_number_error))
            return false
        }
    }

    /**
     * 获取用户名
     */
    fun getUsername(): String {
        return binding.etUsername.text.toString()
    }

    private fun getPhoneNumber(): String {
        return binding.etPhoneNumber.phoneNumber
    }

    // 更新"下一步"按钮的可点击状态
    private fun updateNextButtonState() {
        // This only checks that both fields are non-empty. For example, username "a" with an empty
        // phone disables the button, while any non-empty number enables it. The format check is
        // left to checkPhoneNumber on click.
        binding.tvForgetNextStep.isEnabled = getUsername().isNotEmpty() && getPhoneNumber().isNotEmpty()
    }

    fun onUsernameTextChanged(editable: Editable?) {
        // 控制清除按钮的显示
        binding.ivCleanUsername.visibility = if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(editable.toString())) View.INVISIBLE else View.VISIBLE
        // 更新按钮状态
        updateNextButtonState()
    }

    fun navigateToReset() {
        // The username, the area-view phone number and the fromHome flag are passed as "username",
        // "mobile" and "fromHome" extras to the reset route.
        HFRouterManager.getInstance().build("/login/forgetPasswordResetActivity")
            .with("username", getUsername())
            .with("mobile", getPhoneNumber())
            .with("fromHome", mFromHome)
            .navigation(this)
    }
}
