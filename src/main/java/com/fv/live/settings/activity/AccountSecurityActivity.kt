/*
 * Shows the account security screen: a status-bar spacer sized at runtime, a back arrow, a row
 * that routes to the password change screen, and a row that opens the account deletion page. The
 * deletion URL comes from the cached app config when present and otherwise from a built-in
 * constant.
 */
package com.fv.live.settings.activity

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.databinding.ActivityAccountSecurityBinding
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager

@Route(path= "/setting/AccountSecurityActivity")
public class AccountSecurityActivity : BaseViewBindingActivity<ActivityAccountSecurityBinding>() {


    override fun initData() {

    }



    override fun initView() {
        //设置黑色状态栏
        HFStatusBarUtils.setStatusBarLightMode(this)
        // Width is the screen width and height is the system status bar height, so the statusBar
        // view reserves the space the status bar covers at the top.
        val layoutParams = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        binding.statusBar.layoutParams = layoutParams

        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

        })
        binding.llPwd.setOnClickListener {
            Tracker.onClick(it)
            // Navigation goes through the router by path string rather than by class reference.
            HFRouterManager.getInstance().navigateTo(this, "/setting/ChangePwdActivity")
        }
        binding.llAccount.setOnClickListener { view: View ->
            Tracker.onClick(view)
            val appConfigInfo = GetAppInfoRepository.getAppConfigInfo()
            val deleteUserUrl = appConfigInfo?.deleteUser
            // TextUtils.isEmpty treats null and an empty string alike, so a missing config, a
            // missing deleteUser field or a blank value all fall back to UrlStrs.DELETE_USER.
            IntentUtils.startEventActivity(if (TextUtils.isEmpty(deleteUserUrl)) UrlStrs.DELETE_USER else deleteUserUrl,  "注销账号")
        }

    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


}
