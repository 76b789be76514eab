/*
 * Shows a two-tab screen whose pages are web fragments for the svip and vip URLs from the app
 * config, with a MagicIndicator tab strip above a ViewPager2. initData builds the indicator first,
 * then creates the fragments and sets the pager adapter. Swiping is turned off, so pages change
 * only through tab clicks that set currentItem. A page-change callback forwards scroll and
 * selection events to the indicator to keep its line and title highlight in step. Tab titles come
 * from getTitles, whose order must match the order the fragments are added.
 */
package com.fv.live.mine.activity

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.mine.databinding.ActivityMineFolllowFansBinding
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.widget.CustomSimplePagerTitleView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/mine/MinePrivilegeCenterActivity")
class MinePrivilegeCenterActivity : BaseViewBindingActivity<ActivityMineFolllowFansBinding>() {


    /**
     * Holds the page fragments; index 0 is the svip page and index 1 the vip page, matching
     * getTitles.
     */
    private var fragments = arrayListOf<Fragment>()


    override fun initView() {

        // Gives the status-bar spacer full screen width and the system status bar height.
        val statusBarParam = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = statusBarParam

        binding.imageBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }

    }

    override fun initData() {
        // The indicator is attached and bound to the pager before the pager gets its adapter in
        // loadFragments.
        setupIndicator()
        loadFragments()
    }

    /**
     * title
     */
    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the full width instead of making them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Count comes from getTitles, so it is 2 and must equal the fragment count.
                return getTitles()?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.color_222222))
                indicator.roundRadius = DensityUtil.dip2px(2f).toFloat()
                // Exact mode draws the line at the fixed lineWidth (29dp) rather than the title
                // width, 2dp thick, raised 2dp, with 2dp rounded ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = DensityUtil.dip2px(2f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(2f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(29f).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CustomSimplePagerTitleView(context)
                titleView.normalColor = context.resources.getColor(R.color.color_797979)
                titleView.selectedColor = context.resources.getColor(R.color.color_222222)
                titleView.text = getTitles()?.get(index)
                titleView.textSize = 15f
                titleView.isSelectToBold = true
                // Clicks are the only way to switch pages, since user input on the pager is
                // disabled.
                titleView.setOnClickListener {
                    Tracker.onClick(it)
                    binding?.viewpager?.currentItem = index
                }
                return titleView
            }
        }
        // Attaching the navigator makes MagicIndicator call the adapter above to build the tabs.
        binding?.magicIndicator?.navigator = commonNavigator
        val magicIndicator = binding.magicIndicator
        val viewPager2 = binding.viewpager
        bindIndicator(magicIndicator, viewPager2)
    }

    /**
     * fragments
     */
    private fun loadFragments() {
        // Each URL is read from the app config; either may be null if no config is loaded.
        val svipUrl = GetAppInfoRepository.getAppConfigInfo()?.vipClubUrl
        val vipUrl = GetAppInfoRepository.getAppConfigInfo()?.memberVipUrl
        val svip =
            HFRouterManager.getInstance().build("/webview/CommonH5Fragment").with("h5url", svipUrl)
                .navigation() as Fragment
        val vip =
            HFRouterManager.getInstance().build("/webview/CommonH5Fragment").with("h5url", vipUrl)
                .navigation() as Fragment
        fragments.add(svip)
        fragments.add(vip)

        // Disabling input stops swiping, so every switch goes through tab clicks.
        binding?.viewpager?.isUserInputEnabled = false
        binding.viewpager.adapter = BeautyPageAdapter(this, fragments)

    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones.
     */
    class BeautyPageAdapter(fragmentActivity: FragmentActivity, val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

    /**
     * 动画效果
     */
    private fun bindIndicator(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        // ViewPager2 has no built-in MagicIndicator link, so each callback is forwarded by hand.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }

    /**
     * 标签
     */
    private fun getTitles(): List<String> {
        // Order sets the tab indexes: svip first, vip second, matching the fragments list.
        val titles = mutableListOf<String>()
        titles.add(getString(com.fv.live.mine.R.string.text_mine_svip))
        titles.add(getString(com.fv.live.mine.R.string.text_mine_vip))
        return titles
    }
}
