/*
 * Lets the user edit either their nickname or their mood text in one field, with isEditAlias
 * choosing which one for the title, hint, view-model call and result key. Route extras are
 * injected before super.onCreate, so the fields are set before the base activity's creation work
 * runs. Saving from the title bar's right button checks that the text is non-empty, shows a
 * loading dialog and calls the view model. Its success and error LiveData, observed in initData,
 * hide the dialog and then either return the edited text to the caller or toast the error.
 */
package com.hf.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityEditMineInfoBinding
import com.hf.usercenter.viewmodel.MineInfoViewModel
import com.hjq.toast.Toaster
import kotlin.jvm.JvmField

@Route(path = "/login/EditMineInfoActivity")
class EditMineInfoActivity : BaseViewBindingActivity<ActivityEditMineInfoBinding>() {
    @JvmField
    @Autowired(name = "alias")
    var alias: String? = ""

    @JvmField
    @Autowired(name = "mood")
    var mood: String? = ""
    @JvmField
    @Autowired(name = "isEditAlias")
    var isEditAlias: Boolean? = false
    /**
     * Built on first use and scoped to this activity, so the observers in initData and the save
     * calls share one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MineInfoViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }
    override fun initView() {
        // Sizes the statusBar view to the screen width and the status bar height, filling the area
        // under the translucent status bar set in onCreate.
        val params = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = params
        initListener()
    }

    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()
                // Empty input returns before the loading dialog is shown, so only calls that reach
                // the view model leave a dialog for the success or error handler to hide.
                if (isEditAlias!!) {
                    if (binding.edittext.text.toString().isEmpty()) {
                        Toaster.showShort(getString(R.string.mine_info_alias_hint))
                        return
                    }
                    showLoadingDialog("")
                    viewModel.editAlias(binding.edittext.text.toString())
                } else {
                    if (binding.edittext.text.toString().isEmpty()) {
                        Toaster.showShort(getString(R.string.mine_info_mood_hint))
                        return
                    }
                    showLoadingDialog("")
                    viewModel.editMood(binding.edittext.text.toString())
                }
            }
        })
        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // INVISIBLE rather than GONE keeps the clear icon's space in the layout when the field
            // is empty.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.ivClearInfo.visibility = View.INVISIBLE
                } else {
                    binding.ivClearInfo.visibility = View.VISIBLE
                }
            }
        })
        binding.ivClearInfo.setOnClickListener {
            Tracker.onClick(it)
            // Clearing also fires afterTextChanged, which hides the icon too; the next line sets
            // the same state directly.
            binding.edittext.setText("")
            binding.ivClearInfo.visibility = View.INVISIBLE
        }
    }

    override fun initData() {
        binding.viewTitleBar.setRightTextVisible(View.VISIBLE)
        binding.viewTitleBar.setTitle(if (isEditAlias!!) getString(R.string.mine_info_nickname) else getString(R.string.mine_info_sign))
        // Prefills the field with whichever value was passed in; with no extra this is the
        // empty-string default.
        binding.edittext.setText(if (isEditAlias!!) alias else mood)
        if (isEditAlias!!) {
            binding.edittext.setHint(R.string.mine_info_alias_hint)
        } else {
            binding.edittext.setHint(R.string.mine_info_mood_hint)
        }
        viewModel.editAliasSuccess.observe(this, Observer(this::onEditAliasSuccess))
        viewModel.editMoodSuccess.observe(this, Observer(this::onEditMoodSuccess))
        viewModel.editAliasError.observe(this, Observer(this::onEditAliasError))
        viewModel.editMoodError.observe(this, Observer(this::onEditMoodError))
    }

    private fun onEditAliasSuccess(msg: String) {
        finishWithResult(msg)
    }

    private fun onEditMoodSuccess(msg: String) {
        finishWithResult(msg)
    }

    private fun onEditAliasError(error: String) {
        showError(error)
    }

    private fun onEditMoodError(error: String) {
        showError(error)
    }

    fun showError(msg: String) {
        hideLoadingDialog()
        Toaster.showShort(msg)
    }

    /**
     * The result carries the field's current text under the same key used to launch this screen,
     * while msg from the view model is only toasted; e.g. saving "Tom" as alias returns extra
     * alias=Tom with RESULT_OK.
     */
    fun finishWithResult(msg: String) {
        hideLoadingDialog()
        Toaster.showShort(msg)
        val intent = Intent()
        if (isEditAlias!!) {
            intent.putExtra("alias", binding.edittext.text.toString())
        } else {
            intent.putExtra("mood", binding.edittext.text.toString())
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
