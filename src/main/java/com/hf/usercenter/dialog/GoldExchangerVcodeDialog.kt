/*
 * Runs a bottom-sheet flow that asks for a verification code before a gold exchange. initData
 * requests a code at once, and each response fills the phone and limit texts and restarts the
 * countdown; the countdown button requests again. When the code view reports a full code,
 * userExchangeAuth submits it. The auth result either goes to the caller's listener, after being
 * saved with UserInfoUtils, or falls back to a toast plus an UpdateInfoEvent on HFBus. Either way
 * the dialog closes.
 */
package com.hf.usercenter.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.utils.UserInfoUtils
import com.hf.login.widget.LoginPhoneCodeView
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.databinding.DialogExchangeVcodeBinding
import com.hf.usercenter.viewmodel.GoldExchangeViewModel
import com.hjq.toast.Toaster

class GoldExchangerVcodeDialog :
    BaseVBVMBottomDialogFragment<DialogExchangeVcodeBinding, GoldExchangeViewModel>() {
    /**
     * When this is set, it replaces the default toast-and-event handling and receives the auth
     * result string.
     */
    private var onAuthSuccessListener: ((String) -> Unit)? = null
    private var inputListener: LoginPhoneCodeView.OnInputListener? = null

    override fun initData() {
        viewModel.getExchangeAuthCode()
        // This fires on every code response, resends included, so the countdown restarts each
        // time.
        viewModel.getGetExchangeAuthCodeLiveData().observe(this) {
            binding.tvPhone.text = "验证码已发送至" + it.phone
            binding.tvLimit.text = it.limit.toString() + "次"
            binding.tvMaxLimit.text = "，每日最多申请" + it.maxlimit + "次)"
            binding.hfGetCode.startCountdown()
        }
        viewModel.getUserExchangeAuthLiveData().observe(this) {
            // The listener branch saves the value before calling the listener. The default branch
            // does not save it.
            onAuthSuccessListener?.let { listener ->
                UserInfoUtils.saveUserCoinV(it)
                listener(it)
            } ?: let {
                Toaster.showShort("兑换成功")
                HFBus.getInstance().postEvent(UpdateInfoEvent())
            }
            // Dismissal happens after either branch.
            dismiss()
        }
    }

    override fun initView() {
        //背景透明
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        // This changes the hosting activity's window, not the dialog's window.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        // The keyboard request is posted with a 200 ms delay, so it runs after initView has
        // returned.
        binding.editCode.postDelayed({
            binding.editCode.showKeyboard()
        }, 200)

        binding.hfGetCode.onButtonClickListener = {
            viewModel.getExchangeAuthCode()
        }


        binding.tvCancel.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }

        // Kept by the dialog: the code view holds its listener weakly.
        inputListener = object : LoginPhoneCodeView.OnInputListener {
            override fun onSucess(code: String) {
                // This fires with the full entered code. The result comes back through the auth
                // LiveData observed in initData.
                viewModel.userExchangeAuth(code)
            }

            override fun onInput() {

            }

        }
        binding.editCode.setOnInputListener(inputListener)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    fun setOnAuthSuccessListener(listener: ((String) -> Unit)?) {
        onAuthSuccessListener = listener
    }
}
