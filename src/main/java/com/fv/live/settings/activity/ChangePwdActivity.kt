/*
 * Lets a logged-in user change their password through three text fields: the current password, the
 * new one, and the new one again. A TextWatcher on each field copies its text into oldPwd, newPwd
 * or newPwd1. The same watcher shows or hides that field's clear icon. An eye button next to each
 * field switches it between masked and plain text. Tapping the title bar's right text checks the
 * three values, looks up the logged-in user through the router's UserInfoService and passes the
 * passwords and the user's ticket to BindPhoneViewModel.modefyPwd. Any value posted to
 * modifyLiveData is shown as a toast and closes the screen.
 */
package com.fv.live.settings.activity

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.settings.R
import com.fv.live.settings.databinding.ActivityChangePwdBinding
import com.fv.live.settings.viewmodel.BindPhoneViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster

@Route(path = "/setting/ChangePwdActivity")
class ChangePwdActivity : BaseViewBindingActivity<ActivityChangePwdBinding>(),
    View.OnClickListener {

    /**
     * Copies of the field texts, written in afterTextChanged and read only by the right-click
     * check; each is empty until its field is edited.
     */
    var oldPwd = ""
    var newPwd = ""
    var newPwd1 = ""

    /**
     * Created on first access through ViewModelProvider, scoped to this activity.
     */
    val viewModel: BindPhoneViewModel by lazy { createViewModel(this) }

    override fun initData() {

    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()

                // The checks run in order, and the first one that fails shows its toast and stops.
                // For example, newPwd "abc1" with newPwd1 "abc2" passes the three empty checks and
                // stops at the mismatch check.
                if(oldPwd.isEmpty()){
                    Toaster.show("请输入当前密码")
                    return
                }

                if(newPwd.isEmpty()){
                    Toaster.show("请输入新密码")
                    return
                }

                if(newPwd1.isEmpty()){
                    Toaster.show("请再次输入新密码")
                    return
                }

                if(newPwd != newPwd1){
                    Toaster.show("两次输入的密码不一致")
                    return
                }

                // With no logged-in user nothing is sent and no message is shown.
                val loginUserBean =
                    HFRouterManager.getInstance().navigation(UserInfoService::class.java)
                        .getLoginUserBean()
                if (null != loginUserBean) {
                    // newPwd1 is sent as the new password, and the check above has already made it
                    // equal to newPwd.
                    viewModel.modefyPwd(
                        oldPwd,
                        newPwd1,
                       loginUserBean.ticket
                    )
                }

            }
        })
        binding.titlebar.setRightTextVisible(View.VISIBLE)

        binding.etOldPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
            // text appears or is cleared.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let {
                    if (it.isNotEmpty()) {
                        binding.ivCleanPwd0.visibility = View.VISIBLE
                    } else {
                        binding.ivCleanPwd0.visibility = View.INVISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps oldPwd equal to the field's latest text, so the right-click check sees
                // edits at once.
                oldPwd = s.toString()
            }
        })

        binding.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let {
                    if (it.isNotEmpty()) {
                        binding.ivCleanPwd.visibility = View.VISIBLE
                    } else {
                        binding.ivCleanPwd.visibility = View.INVISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                newPwd = s.toString()
            }
        })

        binding.etNewPwd1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let {
                    if (it.isNotEmpty()) {
                        binding.ivCleanPwd1.visibility = View.VISIBLE
                    } else {
                        binding.ivCleanPwd1.visibility = View.INVISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                newPwd1 = s.toString()
            }
        })

        // Setting the text to "" runs the field's watcher, which resets oldPwd to "" and hides
        // this icon.
        binding.ivCleanPwd0.setOnClickListener {
            binding.etOldPwd.setText("")
        }

        // As above, this clears newPwd and hides ivCleanPwd through the watcher.
        binding.ivCleanPwd.setOnClickListener {
            binding.etNewPwd.setText("")
        }

        // Likewise resets newPwd1 and hides ivCleanPwd1.
        binding.ivCleanPwd1.setOnClickListener {
            binding.etNewPwd1.setText("")
        }

        // The button's isSelected flag holds the toggle state. Selected shows the open-eye image
        // and plain text, and unselected shows the closed eye and masked text.
        binding.chPwd0.setOnClickListener {
            binding.chPwd0.isSelected = !binding.chPwd0.isSelected
            if (binding.chPwd0.isSelected) {
                binding.chPwd0.background = resources.getDrawable(R.drawable.iv_open_eye)
                binding.etOldPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.chPwd0.background = resources.getDrawable(R.drawable.iv_close_eye)
                binding.etOldPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        // Same toggle for the new-password field.
        binding.chPwd1.setOnClickListener {
            binding.chPwd1.isSelected = !binding.chPwd1.isSelected
            if (binding.chPwd1.isSelected) {
                binding.chPwd1.background = resources.getDrawable(R.drawable.iv_open_eye)
                binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.chPwd1.background = resources.getDrawable(R.drawable.iv_close_eye)
                binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        // Same toggle for the confirmation field.
        binding.chPwd2.setOnClickListener {
            binding.chPwd2.isSelected = !binding.chPwd2.isSelected
            if (binding.chPwd2.isSelected) {
                binding.chPwd2.background = resources.getDrawable(R.drawable.iv_open_eye)
                binding.etNewPwd1.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.chPwd2.background = resources.getDrawable(R.drawable.iv_close_eye)
                binding.etNewPwd1.transformationMethod = PasswordTransformationMethod.getInstance()
            }

        }

        // Every value posted here shows as a toast and closes the screen, with no separate path
        // for failure in this code.
        viewModel.modifyLiveData.observe(this) {
            Toaster.show(it)
            finish()
        }
    }

    override fun onClick(v: View?) {
    }

    private fun createViewModel(activity: ChangePwdActivity): BindPhoneViewModel {
        return ViewModelProvider(activity)[BindPhoneViewModel::class.java]
    }

    /**
     * Calls finish after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
