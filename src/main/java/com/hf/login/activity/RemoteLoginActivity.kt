/*
 * Handles verification for a login flagged as remote. The router injects a ticket and uid, and a
 * "login" verification code is requested for that ticket as soon as data is initialised. A
 * successful send starts the countdown on the get-code button. The user's code is then submitted
 * with the ticket and uid through loginCheck. When LoginViewModel signals gotoMain, the screen
 * routes to the main page and closes the activities tracked by CommonActivityManager.
 */
package com.hf.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.login.utils.CommonActivityManager
import com.hf.login.viewmodel.LoginViewModel
import com.hf.login.viewmodel.VerCodeViewModel
import com.hf.routerlib.callback.HFNavCallback
import com.hf.routerlib.facade.HFPostcard
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityOtherPlaceBinding

@Route(path = "/login/RemoteLoginActivity")
class RemoteLoginActivity : BaseViewBindingActivity<ActivityOtherPlaceBinding>() {

    private var textWatcher: TextWatcher? = null

    private val loginViewModel by lazy { createLoginViewModel(this) }
    private val verCodeViewModel by lazy { createVerCodeViewModel(this) }


    @Autowired(name = "ticket")
    @JvmField
    var ticket: String = ""

    @Autowired(name = "uid")
    @JvmField
    var uid: String = ""


    override fun initData() {
        // Sent without user action. The phone-number argument is empty because the ticket
        // identifies the account.
        requestVerCode("")

        // The countdown starts only when a send succeeds, for both the first request and later
        // button presses.
        verCodeViewModel.getVerCodeLiveData().observe(this) {
            binding.hfGetCode.startCountdown()
        }
        loginViewModel.gotoMain.observe(this) {
            navigateToMain()
        }
    }

    override fun initView() {
        initCodeWatcher()
        setOnclick()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun createVerCodeViewModel(activity: RemoteLoginActivity): VerCodeViewModel {
        return ViewModelProvider(activity).get(VerCodeViewModel::class.java)
    }

    private fun createLoginViewModel(activity: RemoteLoginActivity): LoginViewModel {
        return ViewModelProvider(activity).get(LoginViewModel::class.java)
    }

    private fun requestVerCode(rid: String) {
        // ticket is a non-nullable String, so this block always runs, even with an empty ticket.
        ticket?.let {
            verCodeViewModel.getVerCode("", "login", rid, it)
        }
    }


    fun setOnclick() {

        binding.ivClose.setOnClickListener { view ->
            Tracker.onClick(view)
            finish()
        }

        // Pressing the get-code button re-sends without a slider rid.
        binding.hfGetCode.onButtonClickListener = {
            requestVerCode("")
        }

        binding.tvCommit.setOnClickListener {
            Tracker.onClick(it)
            val code = binding.editCode.text.toString()
            // Sends the code exactly as typed, together with the injected ticket and uid.
            loginViewModel.loginCheck(ticket, code, uid)
        }
    }


    private fun initCodeWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank input disables submit. For example, "  " disables the button and greys its
                // text, while "1" enables it with white text.
                val result: Boolean = !s.isNullOrBlank()
                binding.tvCommit.isEnabled = result
                binding.tvCommit.setTextColor(getColor(if (result) R.color.white else R.color.color_80ffffff))
            }
        }.apply {
            binding.editCode.addTextChangedListener(this)
        }
    }

    private fun navigateToMain() {
        if (isFinishing || isDestroyed) return

        // This screen finishes only once navigation reaches the main page.
        HFRouterManager.getInstance().navigateTo(this, "/app/MainActivity", object : HFNavCallback() {
            override fun onArrival(postcard: HFPostcard) {
                finish()
            }
        })
        // Runs right after navigateTo returns, without waiting for onArrival.
        CommonActivityManager.getInstance().closeAllActivity()
    }

}
