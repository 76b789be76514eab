/*
 * Builds a screen with one tab page: a ViewPager2 that hosts a single BlackListFragment, a
 * TabLayout whose label comes from titleArray, and a back button that closes the activity.
 * initView does all the setup. The fragment list has to be filled before the adapter is created,
 * and the mediator is attached last so it can read the finished adapter.
 */
package com.fv.live.msg.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.adapter.FragmentAdapter
import com.fv.live.msg.databinding.ActivityMsgContactsBinding
import com.fv.live.msg.fragment.BlackListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.tools.ScreenTools

@Route(path = "/msg/MsgContactsActivity")
class MsgContactsActivity : BaseViewBindingActivity<ActivityMsgContactsBinding>(),
    View.OnClickListener {

    val titleArray = arrayOf("黑名单")
    val fragments = ArrayList<Fragment>()
    override fun initData() {
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        // The placeholder statusBar view is sized to full screen width by the height AppInfoUtils
        // reports, so the light-mode status bar sits above the title bar.
        val params = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = params
        fragments.add(BlackListFragment())
        binding.titlebarDefault.ivBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.titlebarDefault.title.text = "通讯录"
        binding.vp2.adapter =
            FragmentAdapter(supportFragmentManager, lifecycle, fragments)
        // Only swiping is turned off. Tapping a tab through the mediator still switches pages.
        binding.vp2.isUserInputEnabled = false //是否可以滑动，false不可以滑动
        // The mediator makes one tab per adapter item and labels it with titleArray[position], so
        // titleArray needs at least as many entries as fragments.
        TabLayoutMediator(
            binding.tablayout,
            binding.vp2,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = titleArray[position]
                }
            }).attach()
    }
    override fun onClick(v: View?) {
        Tracker.onClick(v)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
