/*
 * Shows the about screen, reached through the router path below. The back arrow closes it. Each
 * link row calls IntentUtils.startEventActivity with a URL constant from UrlStrs and a matching
 * title string resource. The version label reads the installed app version, and the phone row
 * opens the dialer. Every row handler first reports the tapped view to Tracker and then performs
 * its action.
 */
package com.fv.live.settings.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.R
import com.fv.live.settings.databinding.ActivityAboutUsBinding
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.widget.CustomTitleBarView

@Route(path = "/setting/AboutUsActivity")
public class AboutUsActivity : BaseViewBindingActivity<ActivityAboutUsBinding>(),
    View.OnClickListener {


    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {

    }



    override fun initView() {
        //设置黑色状态栏
        HFStatusBarUtils.setStatusBarLightMode(this)

        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

        })
        //用户协议
        binding.userAgreement.setOnClickListener {
            // The click is recorded before the page opens, and every row below follows the same
            // order.
            Tracker.onClick(it)
            IntentUtils.startEventActivity(UrlStrs.URL_USER_AGREEMENT, getString(R.string.setting_user_agreement))
        }
        //隐私协议
        binding.privacy.setOnClickListener {
            Tracker.onClick(it)
            IntentUtils.startEventActivity(UrlStrs.URL_USER_PRIVICY, getString(R.string.setting_user_privacy_agreement))
        }
        //文明公约
        binding.civilizationConvention.setOnClickListener {
            Tracker.onClick(it)
            IntentUtils.startEventActivity(UrlStrs.URL_CIVILIZATION_CONVENTION, getString(R.string.setting_civilization_convention))
        }
        //规则说明
        binding.regulationsExplanation.setOnClickListener {
            Tracker.onClick(it)
            IntentUtils.startEventActivity(UrlStrs.URL_MANAGER_EXPLANATION, getString(R.string.setting_regulations_explanation))
        }
        //管理规范
        binding.managementSpecifications.setOnClickListener {
            Tracker.onClick(it)
            IntentUtils.startEventActivity(UrlStrs.URL_CONTENT_EXPLANATION, getString(R.string.setting_management_specifications))
        }
        //版权保护
        binding.copyrightProtect.setOnClickListener {
            Tracker.onClick(it)
            IntentUtils.startEventActivity(UrlStrs.URL_COPYRIGHT_PROTECTION, getString(R.string.setting_copyright_protect))
        }
        //举报规范
        binding.reportingGuidelines.setOnClickListener {
            Tracker.onClick(it)
            IntentUtils.startEventActivity(UrlStrs.URL_REPORT_FEEDBACK, getString(R.string.setting_reporting_guidelines))
        }

        // The version text gets a V prefix, so version 1.2.0 shows as V1.2.0.
        binding.tvVersion.text = "V" + AppInfoUtils.getAppVersion()

        binding.llPhone.setOnClickListener {
            Tracker.onClick(it)
            dialPhone("400-555-0123")
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onClick(v: View?) {
        // This method only reports the view to Tracker. The row listeners set in initView are
        // lambdas, so they do not pass through here.
        Tracker.onClick(v)
    }

    fun dialPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        // Dialer apps match the intent on the tel: scheme; for example, the number 123 becomes
        // tel:123.
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

}
