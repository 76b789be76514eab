/*
 * App settings screen. initView sizes the status-bar spacer and reads login state from
 * UserInfoService. It points most rows at router paths, and the account rows check login first. It
 * watches the mystery-info flow to decide whether the noble privilege group is shown, and keeps
 * the two small-window flags in HFKVStore. initData uses the userInfoService that initView
 * assigns. Logging out always goes through ExitLoginDialog, then logoutAccount and performLogout,
 * then finish.
 */
package com.fv.live.settings.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import cn.v6.sixrooms.volcanoengine.VolcanoStatisticsControl
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.settings.databinding.ActivitySettingBinding
import com.fv.live.settings.viewmodel.BindPhoneViewModel
import com.fv.live.settings.viewmodel.NoblePrivilegeSettingViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.router.FlutterEntryRoute
import com.hf.baselib.router.FlutterRouteRequest
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DataCleanUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.AppUpdateViewModel
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.fragment.AppDebugDialog
import com.hf.usercenter.fragment.ExitLoginDialog
import com.hjq.toast.Toaster
import io.rong.imlib.RongIMClient

/**
 * Other screens open this activity through the router using this path.
 */
@Route(path = "/setting/SettingActivity")
class SettingActivity : BaseViewBindingActivity<ActivitySettingBinding>() {

    /**
     * Counts taps on the account number and goes back to 0 once the debug dialog opens. It is not
     * persisted, so recreating the activity starts it at 0 again.
     */
    var clickCount = 0
    /**
     * Created on first use in initView. ViewModelProvider gives back the same instance for this
     * activity.
     */
    val bindPhoneViewModel by lazy {
        ViewModelProvider(this).get(BindPhoneViewModel::class.java)
    }

    private val noblePrivilegeViewModel by lazy { createNoblePrivilegeViewModel() }
    /**
     * Set once in initView from the logged-in user bean. Later mystery emissions are ORed with it,
     * so when it is true they cannot hide the group.
     */
    private var noblePrivilegeEnabled: Boolean = false
    /**
     * Stays null until initView fetches it from the router.
     */
    var userInfoService: UserInfoService? = null

    /**
     * While userInfoService is null, the comparison with true is false and nothing is fetched.
     */
    override fun initData() {
        if (userInfoService?.isLogin() == true)
            noblePrivilegeViewModel.fetchSupremeMysteryInfo()
    }

    private fun createNoblePrivilegeViewModel(): NoblePrivilegeSettingViewModel {
        return ViewModelProvider(this).get(NoblePrivilegeSettingViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindPhoneViewModel.getBindPhoneInfo()

        // Makes the statusBar view as wide as the screen and as tall as the system status bar, so
        // content starts below it.
        val lp = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        binding.statusBar.layoutParams = lp

        userInfoService =
            HFRouterManager.getInstance().navigation(UserInfoService::class.java)
        // A null service counts as logged out, so the group is hidden.
        binding.groupNoLogin.visibility =
            if (userInfoService?.isLogin() == true) View.VISIBLE else View.GONE
        // Shows the size string from DataCleanUtils as it is.
        val totalCacheSize = DataCleanUtils.getTotalCacheSize(this)
        binding.tvClearCache.text = totalCacheSize

        binding.viewAccountSecurity.setOnClickListener {
            // When isLoginWithTips(true) returns false, the tap does nothing. The rows below that
            // call it behave the same way.
            if (UserInfoUtils.isLoginWithTips(true)) {
                HFRouterManager.getInstance()
                    .navigateTo(this, "/setting/AccountSecurityActivity")
            }
        }
        binding.viewPrivacySetting.setOnClickListener {
            if (UserInfoUtils.isLoginWithTips(true)) {
                HFRouterManager.getInstance()
                    .navigateTo(this, "/setting/PrivacySettingsActivity")
            }
        }
        binding.viewMsgNotify.setOnClickListener {
            if (UserInfoUtils.isLoginWithTips(true)) {
                HFRouterManager.getInstance()
                    .navigateTo(this, "/setting/PushSettingActivity")
            }
        }
        binding.viewBlacklist.setOnClickListener {
            if (UserInfoUtils.isLoginWithTips(true)) {
                HFRouterManager.getInstance()
                    .navigateTo(this, "/setting/BlackListActivity")
            }
        }
        noblePrivilegeEnabled = userInfoService?.getLoginUserBean()?.hasDoNotDisturbPrivilege == 1
        updateNoblePrivilegeVisibility(noblePrivilegeEnabled)
        // Example with the user flag false: isMystery 1 and canOpenMystery 1 shows the group,
        // while isMystery 1 and canOpenMystery 0 hides it.
        noblePrivilegeViewModel.supremeMysteryInfo.collectWithLifecycle(this) {
            updateNoblePrivilegeVisibility(noblePrivilegeEnabled || (it.isMystery == 1 && it.canOpenMystery == 1))
        }
        binding.viewNoblePrivilege.setOnClickListener {
            if (UserInfoUtils.isLoginWithTips(true)
            ) {
                HFRouterManager.getInstance().navigateTo(
                    this,
                    "/setting/NoblePrivilegeSettingActivity"
                )
            }
        }
        binding.viewTeenager.setOnClickListener {
            if (UserInfoUtils.isLoginWithTips(true)
            ) {
                HFRouterManager.getInstance().navigateTo(
                    this,
                    "/setting/TeenagerActivity"
                )
            }
        }
        binding.viewBindPhone.setOnClickListener {
            // The bean can still be null before getBindPhoneInfo delivers a result. Then no branch
            // below matches and the tap does nothing.
            val bindPhoneInfoBean = bindPhoneViewModel.bindPhoneInfoBean
            // A value of "0" blocks binding: a toast is shown and the handler returns early.
            if (bindPhoneInfoBean?.isCanBundMobile == "0") {
                Toaster.show("使用本机号码登录时此功能不可用")
                return@setOnClickListener
            }
            // A value of "0" opens the bind screen and "1" opens a web page to change the number.
            // Any other value does nothing.
            if (bindPhoneInfoBean?.boundled == "0") {
                HFRouterManager.getInstance().navigateTo(
                    this,
                    "/setting/BindPhoneActivity"
                )
            } else if (bindPhoneInfoBean?.boundled == "1") {
                // Adds the current ticket to RESET_PHONE as an extra query parameter.
                val resetUrl = UrlStrs.RESET_PHONE + "&ticket=" + UserInfoUtils.getTicket()
                IntentUtils.startEventActivity(resetUrl, "修改绑定手机号")
            }
        }
        binding.viewLogDiagnosis.setOnClickListener {
            HFRouterManager.getInstance()
                .navigateTo(this, "/setting/UploadLogActivity")
        }
        binding.viewPrivacyPolicy.setOnClickListener {
            HFRouterManager.getInstance()
                .navigateTo(this, "/setting/LicenseActivity")
        }
        binding.viewAboutUs.setOnClickListener {
            // Opens the Flutter host activity with an initial route request for ABOUT, with
            // "settings" as the source.
            HFRouterManager.getInstance().build("/app/FlutterPocActivity")
                .with(
                    "flutter_initial_route",
                    FlutterRouteRequest.build(FlutterEntryRoute.ABOUT, "settings")
                )
                .navigation(this)
        }
        // Switching accounts and exiting open the same dialog, which offers both actions.
        binding.tvSwitchAccounts.setOnClickListener {
            showExitLoginDialog()
        }
        binding.tvSettingExit.setOnClickListener {
            showExitLoginDialog()
        }
        // Tapping the account number 8 times opens the debug dialog
        binding.tvAccountNumber.setOnClickListener {
            clickCount++
            HFLog.d("debugDialog", "-------$clickCount")
            // Using >= together with the reset means every eighth tap opens the dialog, for
            // example taps 8 and 16.
            if (clickCount >= 8) {
                showDebugDialog()
                clickCount = 0
            }
        }
        // A failure while clearing is only printed. The label is set to "0KB" either way.
        binding.tvClearCache.setOnClickListener {
            try {
                DataCleanUtils.clearAllCache(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvClearCache.text = "0KB"
        }
        // Both flags default to true when nothing is stored. The click lambdas capture these local
        // vars, so each tap flips the value in memory, saves it and changes the icon.
        var isOpen = HFKVStore.getBool("app_in_small_window", true)
        var isOutOpen = HFKVStore.getBool("app_out_small_window", true)
        binding.ivOutSmallWindow.setImageResource(if (isOutOpen) R.drawable.icon_select_open else R.drawable.icon_select_close)
        binding.ivInSmallWindow.setImageResource(if (isOpen) R.drawable.icon_select_open else R.drawable.icon_select_close)
        binding.ivOutSmallWindow.setOnClickListener {
            isOutOpen = !isOutOpen
            HFKVStore.put("app_out_small_window", isOutOpen)
            binding.ivOutSmallWindow.setImageResource(if (isOutOpen) R.drawable.icon_select_open else R.drawable.icon_select_close)
        }
        binding.ivInSmallWindow.setOnClickListener {
            isOpen = !isOpen
            HFKVStore.put("app_in_small_window", isOpen)
            binding.ivInSmallWindow.setImageResource(if (isOpen) R.drawable.icon_select_open else R.drawable.icon_select_close)
        }
    }

    /**
     * Called before clickCount is reset, so from the tap handler it logs 8.
     */
    fun showDebugDialog() {
        HFLog.d("debugDialog", "---showDebugDialog----$clickCount")

        AppDebugDialog().show(supportFragmentManager, "appDebugDialog")
    }

    fun updateNoblePrivilegeVisibility(visible: Boolean) {
        binding.groupNoblePrivilege.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new dialog and listener on each call and shows it under the tag "ExitLoginDialog".
     */
    fun showExitLoginDialog() {
        val exitLoginDialog = ExitLoginDialog()
        exitLoginDialog.setExitLoginListener(object : ExitLoginDialog.ExitLoginInterface {
            override fun exitLoginOnClick() {
                // Read before logoutAccount runs, so LogoutEvent carries the uid of the account
                // that is leaving.
                val loginUid = UserInfoUtils.getLoginUid()
                val appUpdateViewModel = ViewModelProvider(this@SettingActivity).get(
                    AppUpdateViewModel::class.java
                )
                // Asks AppUpdateViewModel for update info with the arguments "logout" and "3"
                // before the session is torn down.
                appUpdateViewModel.getAppUpdateInfo("logout", "3")
                // Order: log out of the user service and IM, broadcast and open login, then close
                // this screen.
                logoutAccount()
                performLogout(loginUid)
                finish()
            }

            override fun switchAccountsOnClick() {
                // Uses navigation() without a context, so this screen stays open.
                HFRouterManager.getInstance().build("/login/SettingSelectAccountActivity").navigation()
            }

        })
        if (exitLoginDialog.isAdded) {
            supportFragmentManager.beginTransaction().remove(exitLoginDialog).commitNowAllowingStateLoss()
        }
        exitLoginDialog.show(supportFragmentManager, "ExitLoginDialog")
    }

    /**
     * 退出登录
     */
    fun logoutAccount() {
        // Looks up its own service instance instead of using the field, so it does not depend on
        // initView having run.
        val userInfoService =
            HFRouterManager.getInstance().navigation(UserInfoService::class.java) as UserInfoService
        userInfoService.logout()
        // Disconnects the IM connection and then logs out of it.
        RongIMClient.getInstance().disconnect()
        RongIMClient.getInstance().logout()
    }

    private fun performLogout(userId: String?) {
        // Clears the statistics SDK's user unique ID. Then it posts LogoutEvent with the old uid
        // on HFBus for listeners and starts the login activity with the flag true.
        VolcanoStatisticsControl.instance.cleaUserUniqueID()
        HFBus.getInstance().postEvent(LogoutEvent(userId))
        IntentUtils.startLoginActivity(true)
    }
}
