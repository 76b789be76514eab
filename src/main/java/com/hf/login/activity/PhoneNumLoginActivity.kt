/*
 * Runs the phone-number login screen. The user enters a number and area code, and the screen first
 * asks the server which verification type applies: type "2" opens the slider check through
 * SlideTypeManager, and any other type sends the SMS code at once. Each path ends in
 * requestVerCode. A sent code opens the code-entry page, and a later gotoMain signal finishes the
 * whole login flow. The area list is loaded from PhoneAreaViewModel, handed to
 * LoginChoseAreaActivity under REQUEST_CODE, and the chosen area comes back through
 * onActivityResult. The privacy agreement must be accepted before any code request; if it is not,
 * a dialog is shown and its agree callback resumes the same flow.
 */
package com.hf.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.event.LoginFinishEvent
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.widget.UserPrivacyDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.bean.InternationalBean
import com.hf.login.utils.CommonActivityManager
import com.hf.login.utils.SlideTypeManager
import com.hf.login.viewmodel.LoginViewModel
import com.hf.login.viewmodel.PhoneAreaViewModel
import com.hf.login.viewmodel.VerCodeViewModel
import com.hf.login.widget.PhoneNumberInputView
import com.hf.routerlib.callback.HFNavCallback
import com.hf.routerlib.facade.HFPostcard
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityPhoneNumLoginBinding
import com.hjq.toast.Toaster

@Route(path = "/login/PhoneNumLoginActivity")
class PhoneNumLoginActivity : BaseViewBindingActivity<ActivityPhoneNumLoginBinding>(), UserPrivacyDialog.OnPrivacyDialogCallBack {


    /**
     * Stays null until initView calls initSlideManager. The verification-type observer uses a safe
     * call, so no slider appears if this is still null.
     */
    var slideTypeManager: SlideTypeManager? = null

    @JvmField
    @Autowired(name = "fromHome")
    var mFromHome = false


    /**
     * Passed to startActivityForResult in startAct and matched again in onActivityResult.
     */
    var REQUEST_CODE = 1006

    /**
     * Holds the number last read from the input. The code-sent observer opens the code page with
     * this value, so both request paths refresh it before calling the view model.
     */
    private var phoneNumber: String? = ""

    // 定义国际化区号列表变量
    var stringList: List<InternationalBean> = mutableListOf()

    /**
     * Each view model is created lazily from a ViewModelProvider scoped to this activity, so every
     * observer below shares one instance.
     */
    private val loginViewModel by lazy { createLoginViewModel(this) }
    private val verCodeViewModel by lazy { createVerCodeViewModel(this) }
    val phoneAreaViewModel by lazy { createPhoneAreaViewModel(this) }


    /**
     * 检验是否同意了用户协议和私隐政策
     */
    private fun checkPrivacyAgreed(): Boolean {
        // Inverted result: true means the box is not ticked. For example, an unticked box makes
        // checkAgree return false, so this returns true, the dialog is shown and the click handler
        // stops.
        val result: Boolean = !binding.agreeView.checkAgree()
        if (result) {
            val privacyDialog = UserPrivacyDialog(this, getPrivacyPrompt(), "")
            privacyDialog.setOnPrivacyDialogCallBack(this)
            privacyDialog.show()
        }
        return result
    }

    private fun getPrivacyPrompt(): String {
        return resources.getString(R.string.user_privacy_prompt2)
    }

    /**
     * 获取验证码类型
     */
    fun getLoginCodeType() {
        //验证码
        phoneNumber = binding.editPhone.getPhoneNumber()
        phoneNumber?.let {
            verCodeViewModel.getVerCodeType(it)
        }
    }


    override fun initData() {
        phoneAreaViewModel.phoneAreaSuccess.observe(this) {
            // The non-null assertion throws if the view model ever posts null.
            stringList = it!!
            binding.editPhone.getAreaList(it)
        }
        phoneAreaViewModel.getPhoneAreaList()
        //验证码登录失败
        loginViewModel.phoneSmsLoginFail.observe(this) {
            hideLoadingDialog()
        }

        //验证码登录504
        loginViewModel.phoneSmsLogin504Data.observe(this) {
        }

        //验证码发送成功
        verCodeViewModel.getVerCodeLiveData().observe(this) {
            PageJumpUtil.showLoginCodePage(phoneNumber.toString())
        }



        //获取验证码类型
        verCodeViewModel.getVerCodeTypeLiveData().observe(this) {
            HFLog.dToFile("PhoneNumLoginActivity", "getVerCodeType : $it")
            // Only the value "2" selects the slider check. Any other value, including null,
            // requests the SMS code at once with an empty rid.
            if (TextUtils.equals(it, "2")) {
                this.slideTypeManager?.showShumei()
            } else {
                requestVerCode("")
            }
        }

        //登录成功跳转主页
        loginViewModel.gotoMain.observe(this) {
            // Broadcasting LoginFinishEvent also reaches this screen's own registration below,
            // which finishes it.
            Toaster.showShort("登录成功")
            HFBus.getInstance().postEvent(LoginFinishEvent())
            navigateToMain()
            // 退出其他页面
            CommonActivityManager.getInstance().closeAllActivity()
        }
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.tvPhoneLogin.setOnClickListener {
            Tracker.onClick(it)
            //登录时检测用户是否已同意隐私协议
            if (checkPrivacyAgreed()) return@setOnClickListener
            getLoginCodeType()
        }

        // Any LoginFinishEvent finishes this screen, including a login completed on another
        // screen.
        HFBus.getInstance().register("PhoneNumLoginActivity", LoginFinishEvent::class.java, this) {
            finish()
        }

        binding.agreeView.setLoginAgreeData("", true, true)
        binding.editPhone.setBindClickView(binding.tvPhoneLogin)

        binding.editPhone.setOnRlMainClickListener(object : PhoneNumberInputView.OnRlMainClickListener {
            override fun onRlMainClick() {
                // Tapping the area part of the input opens the area chooser.
                startAct()
            }
        })
    }

    fun startAct() {
        val intent = Intent(this, LoginChoseAreaActivity::class.java).apply {
            putParcelableArrayListExtra("codeList", ArrayList(stringList))
        }
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        // 初始化SlideTypeManager
        initSlideManager()
        binding.agreeView.setLoginAgreeData("", true, true)
    }


    /**
     * 初始化滑块类型管理器
     * 该方法创建一个滑块类型管理器的实例，并设置其回调接口
     * 当滑块验证结果返回时，根据结果进行处理
     */
    private fun initSlideManager() {
        slideTypeManager = SlideTypeManager(this, object : SlideTypeManager.SlideTypeCallback {
            // next requests the code with no rid. smResult forwards the rid only when the check
            // passed, and a failed check sends nothing.
            override fun next() {
                requestVerCode("")
            }

            override fun smResult(
                pass: Boolean,
                rid: String?,
                deviceId: String?
            ) {
                if (pass) {
                    requestVerCode(rid.toString())
                }
            }
        })
    }


    private fun createVerCodeViewModel(activity: PhoneNumLoginActivity): VerCodeViewModel {
        return ViewModelProvider(activity).get(VerCodeViewModel::class.java)
    }

    private fun createPhoneAreaViewModel(activity: PhoneNumLoginActivity): PhoneAreaViewModel {
        return ViewModelProvider(activity).get(PhoneAreaViewModel::class.java)
    }

    private fun createLoginViewModel(activity: PhoneNumLoginActivity): LoginViewModel {
        return ViewModelProvider(activity).get(LoginViewModel::class.java)
    }

    private fun requestVerCode(rid: String) {
        // Re-reads the input, so the number used is the one shown when the slider check ends.
        phoneNumber = binding.editPhone.getPhoneNumber()
        phoneNumber?.let {
            verCodeViewModel.getVerCode(it, "smslogin", rid)
        }
    }

    private fun openWebPage(title: String, url: String) {
        // Skips opening the page while this screen is closing.
        if (isFinishing || isDestroyed) return

        IntentUtils.startEventActivity(url, title)
    }


    private fun navigateToMain() {
        if (isFinishing || isDestroyed) return
        // With mFromHome set, finishing returns to the existing home screen. Otherwise this screen
        // finishes only in onArrival, so it stays open if navigation never arrives.
        if (mFromHome) {
            finish()
        } else {
            HFRouterManager.getInstance().navigateTo(this, "/app/MainActivity", object : HFNavCallback() {
                override fun onArrival(postcard: HFPostcard) {
                    finish()
                }
            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so routed fields such as mFromHome are set first.
        // Registering with CommonActivityManager lets closeAllActivity close this screen.
        HFRouterManager.getInstance().inject(this)
        CommonActivityManager.getInstance().add(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDialogAgree() {
        // Agreeing in the dialog continues on the same path as the login button.
        getLoginCodeType()
    }

    override fun onDialogDisAgree() {
    }


    override fun onUserAgreementClick() {
        openWebPage(getString(R.string.user_agreement_text), UrlStrs.URL_USER_AGREEMENT)
    }

    override fun onOperatorClick() {
    }

    override fun onUserPrivacyClick() {
        openWebPage(getString(R.string.user_privacy_text), UrlStrs.URL_USER_PRIVICY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val selectedArea = data?.getParcelableExtra<InternationalBean>("selectedArea")
            // The non-null assertion throws if RESULT_OK comes back without a selectedArea extra.
            binding.editPhone.updateAreaCode(selectedArea!!)
        }
    }

    companion object
}
