/*
 * Bottom dialog for editing a welcome message. newInstance passes any non-empty starting text
 * through the arguments, and initView fills the edit field and a live character counter from it.
 * The save button checks login, blank text and a 20-character limit, then asks the view model to
 * save the trimmed text. initData watches the view model's save result; on true it posts a
 * WelcomeMsgSaveEvent through HFBus and closes the dialog.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.pk.R
import com.fv.live.room.databinding.DialogEditWelcomeInfoBinding
import com.fv.live.room.event.WelcomeMsgSaveEvent
import com.fv.live.room.viewmodel.EditWelcomeViewModel
import com.fv.live.room.widget.WelcomeEditSettingPopup
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

class EditWelcomeMsgDialog : BaseVBVMBottomDialogFragment<DialogEditWelcomeInfoBinding, EditWelcomeViewModel>() {
    companion object {
        fun newInstance(welcomeInfo: String?): EditWelcomeMsgDialog {
            val dialog = EditWelcomeMsgDialog()
            val bundle = Bundle()
            // A null or empty message leaves the bundle without the "welcomeMsg" key, so initView
            // falls back to an empty field.
            welcomeInfo?.let {
                if (it.isNotEmpty()) {
                    bundle.putString("welcomeMsg", welcomeInfo)
                }
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun initData() {
        viewModel.saveWelcomeResult.observe(viewLifecycleOwner) {
            if (isActivityDestroy()) return@observe
            if (it) {
                // The posted text is read from the field again when the result arrives, not taken
                // from the value passed to saveWelcomeMsg.
                HFBus.getInstance().postEvent(WelcomeMsgSaveEvent(binding.etWelcome.text.toString().trim()))
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
        binding.ivHelp.setOnClickListener {
            Tracker.onClick(it)
            val popupWindow = WelcomeEditSettingPopup(binding.ivHelp.context)
            // Negative offsets move the popup 220dp left and 4dp up from the help icon's
            // lower-left corner.
            popupWindow.showAsDropDown(binding.ivHelp, -DensityUtil.dip2px(220f), -DensityUtil.dip2px(4f))
        }
        binding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
        // The "" default covers a missing key, and the elvis covers null arguments.
        val welcomeMsg = arguments?.getString("welcomeMsg", "") ?: ""
        if (!TextUtils.isEmpty(welcomeMsg)) {
            binding.etWelcome.setText(welcomeMsg)
            // Putting the selection at the end places the cursor after the prefilled text.
            binding.etWelcome.setSelection(welcomeMsg.length)
            binding.etWelcome.requestFocus()
            // The counter is set by hand here because the watcher below is added only after
            // setText; for example, "Hi there" shows 8.
            binding.tvInputCount.text = welcomeMsg.length.toString()
        } else {
            binding.etWelcome.setText("")
            binding.tvInputCount.text = "0"
        }

        binding.etWelcome.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(textChanged: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit after setup refreshes the counter, including deletions down to an
                // empty field.
                updateInputCount(editable)
            }
        })
        binding.tvSave.setOnClickListener {
            Tracker.onClick(it)
            if (isActivityDestroy()) return@setOnClickListener
            if (!UserInfoUtils.isLogin()) {
                Toaster.showShort("请登录")
                return@setOnClickListener
            }
            // The empty check ignores whitespace and the length check uses the untrimmed text.
            // Only the value sent to the view model is trimmed.
            if (binding.etWelcome.text.isBlank()) {
                Toaster.showShort("名片文案内容不能为空")
                return@setOnClickListener
            }

            // The limit counts UTF-16 chars before trimming, so 21 chars are rejected even if some
            // are spaces.
            if (binding.etWelcome.text.length > 20) {
                Toaster.showShort("文案内容不能超过20个字")
                return@setOnClickListener
            }
            viewModel.saveWelcomeMsg(binding.etWelcome.text.toString().trim())
        }
    }

    fun updateInputCount(editable: Editable?) {
        // A null editable shows 0.
        binding.tvInputCount.text = (editable?.length ?: 0).toString()
    }
}
