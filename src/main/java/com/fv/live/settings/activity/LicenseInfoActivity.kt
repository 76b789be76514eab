/*
 * Shows a screen whose title-bar back arrow closes it and whose three rows each open a web page.
 * Each row hands IntentUtils.startEventActivity a URL constant from UrlStrs and a page title to
 * show. Nothing loads in initData, so all the work happens in initView.
 */
package com.fv.live.settings.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.settings.databinding.ActivityLicenseBinding
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.widget.CustomTitleBarView

@Route(path = "/setting/LicenseActivity")
class LicenseInfoActivity : BaseViewBindingActivity<ActivityLicenseBinding>(),
    View.OnClickListener {

    override fun initData() {


    }

    override fun initView() {
        // Sets the status bar style before the click listeners are attached; it only changes how
        // the status bar looks.
        HFStatusBarUtils.setStatusBarLightMode(this@LicenseInfoActivity)

        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
            override fun rightClick() {
                super.rightClick()
            }
        })
        // The three rows differ only in the URL constant and title they pass, so adding a row
        // means adding a view to the layout plus another call like this one.
        binding.privacy.setOnClickListener {
            IntentUtils.startEventActivity(UrlStrs.URL_USER_PRIVICY, "隐私政策")
        }
        binding.license.setOnClickListener {
            IntentUtils.startEventActivity(UrlStrs.PUBLICCITY_LICENSE, "证照公示")
        }
        binding.neirong .setOnClickListener {
            IntentUtils.startEventActivity(UrlStrs.PUBLICCITY_INFORMATION, "信息规则公示")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View?) {
    }


}
