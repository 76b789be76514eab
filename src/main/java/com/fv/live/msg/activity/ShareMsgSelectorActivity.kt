/*
 * Shows a picker with three pages: recent contacts, follows and fans. Each page is a fragment
 * built with the routed ruid. A MagicIndicator CommonNavigator shows the titles, and a ViewPager2
 * with BadgeVpAdapter holds the pages. Two links keep them in step. A tapped title sets the
 * pager's current item, and bindIndicator forwards the pager's scroll and selection callbacks back
 * into the indicator, which styles the selected title. ruid has to be injected before
 * initFragments reads it.
 */
package com.fv.live.msg.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.fv.live.msg.databinding.ActivityShareMsgSelectorBinding
import com.fv.live.msg.fragment.MyFansFragment
import com.fv.live.msg.fragment.MyFollowFragment
import com.fv.live.msg.fragment.MyRecentContactFragment
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/msg/ShareMsgSelectorActivity")
class ShareMsgSelectorActivity : BaseViewBindingActivity<ActivityShareMsgSelectorBinding>() {
    /**
     * JvmField exposes a plain field for the router to write into by the key "ruid". If nothing is
     * injected, the value stays empty and that empty value reaches every fragment.
     */
    @JvmField
    @Autowired(name = "ruid")
    var ruid: String? = ""
    val titleArray = arrayOf("最近联系人", "关注", "粉丝")
    val fragments = ArrayList<Fragment>()
    override fun initData() {

    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        val params = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = params
        // The indicator is set up and bound before the pager gets its adapter. The fragment list
        // is filled just before BadgeVpAdapter is built, because the adapter keeps that same list.
        initSubIndicator()
        initFragments()
        initViewPager()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so ruid already holds the routed value by the time
        // any setup the base class runs during creation reaches initFragments.
        HFRouterManager.getInstance().inject(this) // 还要注入
        super.onCreate(savedInstanceState)
    }

    fun initFragments() {
        // Clearing first means a repeat call rebuilds exactly three pages instead of adding
        // duplicates. The order must match titleArray, so index 1 is the follow page.
        fragments.clear()
        fragments.add(MyRecentContactFragment.newInstance(ruid))
        fragments.add(MyFollowFragment.newInstance(ruid))
        fragments.add(MyFansFragment.newInstance(ruid))
    }

    private fun initViewPager() {
        binding.viewpager.adapter = BadgeVpAdapter(this, fragments)
    }

    /**
     * Returns the already built fragment at each position instead of creating a new one, and
     * reports the list size as the page count. Here that is 3, matching the three titles.
     */
    class BadgeVpAdapter(
        activity: FragmentActivity,
        fragmentList: ArrayList<Fragment>
    ) : FragmentStateAdapter(activity) {
        var fragmentList: ArrayList<Fragment> = fragmentList

        override fun getItemCount(): Int {
            return fragmentList.size
        }


        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    private fun initSubIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the navigator's width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.layout_share_indicator)
                val title = commonPagerTitleView.findViewById<TextView>(R.id.tv_indicator)
                title.text = titleArray[index]
                // A tap sets the pager's page. The pager then fires onPageSelected, which
                // bindIndicator passes to the indicator, and that in turn calls onSelected or
                // onDeselected on the titles.
                title.setOnClickListener {
                    Tracker.onClick(it)
                    binding.viewpager.currentItem = index
                }
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {

                    // Selection is shown only by swapping the background drawable and text color.
                    // onDeselected removes the background and restores the other color.
                    override fun onSelected(index: Int, totalCount: Int) {
                        title.setBackgroundResource(R.drawable.bg_share_indicator)
                        title.setTextColor(Color.parseColor("#A86509"))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title.background = null
                        title.setTextColor(Color.parseColor("#FFF5E3"))
                    }

                    // onLeave and onEnter are left empty, so the style changes in one step when a
                    // page is selected rather than fading while the user swipes.
                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Both line dimensions are built from zero dp, so selection is shown through the
                // title styling instead of an underline.
                indicator.lineHeight = DensityUtil.dip2px(0f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(0f).toFloat()
                return indicator
            }
        }
        binding.divideIndicator.setNavigator(commonNavigator)
        bindIndicator(binding.divideIndicator, binding.viewpager)
    }

    /**
     * Forwards all three ViewPager2 callbacks to the MagicIndicator so it follows swipes and
     * selections. Without this, swiping would change the page but leave the old title styled as
     * selected.
     */
    private fun bindIndicator(magicIndicator:MagicIndicator, viewpager2: ViewPager2){
        viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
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
}
