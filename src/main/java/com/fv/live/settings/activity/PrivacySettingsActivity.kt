/*
 * Shows a privacy settings screen that reports and links to five system permissions, keeps a local
 * personal-recommendation switch, and mirrors a server-side one-key protection switch. initView
 * wires the click handlers, reads the recommendation flag from the key-value store and builds the
 * protection dialog. initData subscribes to three view model streams and only then requests the
 * current protection status, so the first result reaches an observer. Permission labels are
 * refreshed in onResume, and protectOpen is shared by the server callbacks, the dialog and the
 * click handler. When the activity is recreated from saved state, it shows a restart prompt that
 * the back key cannot close.
 */
package com.fv.live.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.bean.OneKeyContentBean
import com.fv.live.settings.databinding.ActivityPrivacySettingsBinding
import com.fv.live.settings.viewmodel.PrivacySettingViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.ImprovedDialog
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.kvstore.HFKVStore
import com.hjq.toast.Toaster

@Route(path = "/setting/PrivacySettingsActivity")
class PrivacySettingsActivity : BaseViewBindingActivity<ActivityPrivacySettingsBinding>() {

    /**
     * Local copy of the protection state. Server results and the dialog's cancel button set it,
     * and onProtectClick reads it to choose between switching off and asking first.
     */
    private var protectOpen: Boolean = false

    /**
     * Mirrors the "personal_recommend" key in HFKVStore. initView loads it, and each click flips
     * it and writes it back.
     */
    private var recommendOpen: Boolean = false

    private var protectMsg: String? = ""
    /**
     * Created on first access from initData. ViewModelProvider(this) hands back the same instance
     * for this activity across configuration changes.
     */
    private val viewModel by lazy { createViewModel() }
    private var dialogUtils: DialogUtils? = null
    private var protectDialog: ImprovedDialog? = null


    private fun createViewModel(): PrivacySettingViewModel {
        return ViewModelProvider(this).get(
            PrivacySettingViewModel::class.java
        )
    }

    override fun initData() {
        viewModel.oneKeyStatusLiveData.observe(this) { onOneKeyContentChanged(it) }
        viewModel.oneKeyStatueError.observe(this) { showNetworkError(it) }
        viewModel.setOneKeyStateLiveData.observe(this) { onOneKeyStateChanged(it) }
        // Requested after all three observers are registered, so the response is delivered to
        // onOneKeyContentChanged.
        viewModel.getOneKeyStatus()
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
        })
        binding.rlPhone.setOnClickListener(this::onPhoneClick)
        binding.rlLocate.setOnClickListener(this::onLocateClick)
        binding.rlCamera.setOnClickListener(this::onCameraClick)
        binding.rlStorage.setOnClickListener(this::onStorageClick)
        binding.rlMic.setOnClickListener(this::onMicClick)

        // Reads false when the key has never been written.
        recommendOpen = HFKVStore.getBool("personal_recommend", false)
        if (recommendOpen) {
            binding.ivRecommend.setImageResource(R.drawable.icon_select_open)
        } else {
            binding.ivRecommend.setImageResource(R.drawable.icon_select_close)
        }
        binding.rlRecommend.setOnClickListener(this::onRecommendClick)
        binding.rlProtect.setOnClickListener(this::onProtectClick)

        // The dialog is built once here and reused on every protection click. Before this runs,
        // protectDialog is null and the safe call in onProtectClick does nothing.
        initProtectDialog()
    }

    private fun onOneKeyContentChanged(bean: OneKeyContentBean?) {
        updateProtectView(bean)
    }

    /**
     * The flag is ignored, so every emission shows the same toast.
     */
    private fun showNetworkError(b: Boolean?) {
        Toaster.showShort("网络错误")
    }

    private fun onOneKeyStateChanged(b: Boolean?) {
        updateProtectState(b)
    }

    private fun onPhoneClick(view: View) {
        Tracker.onClick(view)
        // When the permission is already granted, the user must confirm before being sent to
        // settings to revoke it. Otherwise they go straight there to grant it. The other four rows
        // follow the same pattern.
        if (PermissionManager.checkPhonePermissionStatus()) {
            showPermissionCloseDialog()
        } else {
            PermissionManager.openAppDetailSetting(this)
        }
    }

    private fun onLocateClick(view: View) {
        Tracker.onClick(view)
        if (PermissionManager.checkLocationPermissionStatus()) {
            showPermissionCloseDialog()
        } else {
            PermissionManager.openAppDetailSetting(this)
        }
    }

    private fun onCameraClick(view: View) {
        Tracker.onClick(view)
        if (PermissionManager.checkCameraPermissionStatus()) {
            showPermissionCloseDialog()
        } else {
            PermissionManager.openAppDetailSetting(this)
        }
    }

    private fun onStorageClick(view: View) {
        Tracker.onClick(view)
        if (PermissionManager.checkExternalStoragePermission()) {
            showPermissionCloseDialog()
        } else {
            PermissionManager.openAppDetailSetting(this)
        }
    }

    private fun onMicClick(view: View) {
        Tracker.onClick(view)
        if (PermissionManager.checkRecordAudioPermissionStatus()) {
            showPermissionCloseDialog()
        } else {
            PermissionManager.openAppDetailSetting(this)
        }
    }

    private fun onRecommendClick(view: View) {
        Tracker.onClick(view)
        // The icon is chosen from the old value before the flip, so the icon, field and stored
        // value all end on the new state. For example, false gives the open icon, the field
        // becomes true, and true is stored.
        if (!recommendOpen) {
            binding.ivRecommend.setImageResource(R.drawable.icon_select_open)
        } else {
            binding.ivRecommend.setImageResource(R.drawable.icon_select_close)
        }
        recommendOpen = !recommendOpen
        HFKVStore.put("personal_recommend", recommendOpen)
    }

    private fun onProtectClick(view: View) {
        Tracker.onClick(view)
        // Switching off needs no confirmation and sends "0". The icon changes only when
        // setOneKeyStateLiveData reports back through updateProtectState.
        if (protectOpen) {
            viewModel.setOneKeyStatus("0")
        } else {
            protectDialog?.show()
        }
    }


    private fun updateProtectView(oneKeyContent: OneKeyContentBean?) {
        // A null bean hides the row but leaves protectOpen as it was.
        if (oneKeyContent == null) {
            binding.rlProtect.visibility = View.GONE
            return
        }

        // Only the exact string "1" counts as shown or open. A null or any other value, such as
        // "0", counts as off.
        val show = "1".equals(oneKeyContent.isShow)
        val isOpen = "1".equals(oneKeyContent.state)
        if (show) {
            binding.rlProtect.visibility = View.VISIBLE
            protectMsg = oneKeyContent.msg
            if (isOpen) {
                binding.ivProtect.setImageResource(R.drawable.icon_select_open)
            } else {
                binding.ivProtect.setImageResource(R.drawable.icon_select_close)
            }
            protectOpen = isOpen
        } else {
            // Resetting here keeps a hidden row from leaving the switch logically open.
            protectOpen = false
            binding.rlProtect.visibility = View.GONE
        }
    }

    private fun updateProtectState(b: Boolean?) {
        // A null result counts as off. For example, b = null sets protectOpen to false and shows
        // the closed icon.
        protectOpen = b ?: false
        if (b == true) {
            binding.ivProtect.setImageResource(R.drawable.icon_select_open)
        } else {
            binding.ivProtect.setImageResource(R.drawable.icon_select_close)
        }
    }

    private fun initProtectDialog() {
        if (dialogUtils == null) {
            dialogUtils = DialogUtils(this)
        }
        // Confirming sends "1" only when protection is not already open. The icon is updated later
        // by the server result, not here.
        protectDialog = dialogUtils?.createCommonDialog(8888, "温馨提示", "开启一键防护后，屏蔽陌生人私信，评论和@等消息", "确认开启", "取消", 2, 1, object : DialogUtils.DialogListener {
            override fun positive(code: Int) {
                if (!protectOpen) {
                    viewModel.setOneKeyStatus("1")
                }
            }

            override fun negative(code: Int) {
                // Cancelling forces the closed state locally without any server call.
                protectOpen = false
                binding.ivProtect.setImageResource(R.drawable.icon_select_close)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the activity is being recreated, for example
        // after the process was ended. The prompt then asks the user to restart the app.
        if (savedInstanceState != null) {
            showRestartDialog()
        }
    }

    /**
     * 重启app
     */
    private fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // NEW_TASK together with CLEAR_TASK drops the current task, so the app starts fresh from
        // its launcher activity.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun showRestartDialog() {
        val baseDialog = DialogUtils(this).createDiaglog(
            "关闭部分权限后需要重启应用才可以正常使用，请确认重启？",
            object : DialogUtils.DialogListener {
                override fun negative(code: Int) {}

                override fun positive(code: Int) {
                    restartApp()
                }
            })
        // Swallow the back key so the restart prompt cannot be dismissed
        baseDialog.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        baseDialog.show()
    }

    private fun showPermissionCloseDialog() {
        // The request code is passed through, but the listener ignores it. Cancelling just closes
        // the prompt.
        val baseDialog = DialogUtils(this).createConfirmDialog(123, "关闭该权限可能会导致应用无非正常使用，确认去关闭吗？", object : DialogUtils.DialogListener {
            override fun negative(code: Int) {}

            override fun positive(code: Int) {
                PermissionManager.openAppDetailSetting(this@PrivacySettingsActivity)
            }
        })
        baseDialog.show()
    }

    override fun onResume() {
        // The labels are recomputed on every resume, so changes the user made in system settings
        // show up on return.
        super.onResume()
        if (PermissionManager.checkPhonePermissionStatus()) {
            binding.tvPhone.text = "已开启"
        } else {
            binding.tvPhone.text = "去设置"
        }
        if (PermissionManager.checkLocationPermissionStatus()) {
            binding.tvLocate.text = "已开启"
        } else {
            binding.tvLocate.text = "去设置"
        }
        if (PermissionManager.checkCameraPermissionStatus()) {
            binding.tvCamera.text = "已开启"
        } else {
            binding.tvCamera.text = "去设置"
        }
        if (PermissionManager.checkExternalStoragePermission()) {
            binding.tvStorage.text = "已开启"
        } else {
            binding.tvStorage.text = "去设置"
        }
        if (PermissionManager.checkRecordAudioPermissionStatus()) {
            binding.tvMic.text = "已开启"
        } else {
            binding.tvMic.text = "去设置"
        }
    }

    fun toAppDetailPage() {
        // Passes request code 1000, unlike the row handlers, which use the single-argument form.
        PermissionManager.openAppDetailSetting(this, 1000)
    }

    fun isProtectOpen(): Boolean = protectOpen

    fun isRecommendOpen(): Boolean = recommendOpen

    /**
     * These setters change only the fields, not the icons or HFKVStore. For example, after
     * setRecommendOpen(true), the next click flips the field to false and stores false.
     */
    fun setProtectOpen(protectOpen: Boolean) {
        this.protectOpen = protectOpen
    }

    fun setRecommendOpen(recommendOpen: Boolean) {
        this.recommendOpen = recommendOpen
    }
}
