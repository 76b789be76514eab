/*
 * Hosts three tabs (following, fans and manage) in a ViewPager2, with a MagicIndicator
 * CommonNavigator tab strip kept in step with it. initData builds the navigator, whose titles come
 * from the titles getter, and then the pager, whose pages come from the fragments list. Both lists
 * are in the same order, so tab index i and page i match. Clicking a title sets the pager's
 * current item, and bindIndicator forwards every pager scroll and selection callback back to the
 * indicator.
 */
package com.fv.live.mine.activity

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.mine.databinding.ActivityMineFolllowFansBinding
import com.fv.live.mine.fragment.MineFansFragment
import com.fv.live.mine.fragment.MineFollowFragment
import com.fv.live.mine.fragment.MineManageFragment
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.widget.CustomSimplePagerTitleView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/mine/MineFollowFansActivity")
class MineFollowFansActivity : BaseViewBindingActivity<ActivityMineFolllowFansBinding>() {
    /**
     * Index of the tab to open: 0 follow, 1 fans, 2 manage, matching the order of fragments and
     * titles. It is filled from the route extra named type and stays 0 when that extra is absent.
     */
    @Autowired(name = "type")
    @JvmField
    var type = 0
    /**
     * initViewPager appends to this list, so it must run once per activity instance; a second call
     * would give six pages.
     */
    var fragments = ArrayList<Fragment>()
    private val titles: List<String>
        /**
         * Builds a new list from string resources on every access, so each getCount and
         * getTitleView call reads the three strings again.
         */
        private get() {
            val titles: MutableList<String> = ArrayList()
            titles.add(getString(com.fv.live.mine.R.string.text_mine_head_follow))
            titles.add(getString(com.fv.live.mine.R.string.text_mine_head_fans))
            titles.add(getString(com.fv.live.mine.R.string.text_mine_head_manager))
            return titles
        }

    private fun initNavigator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // titles is never null, so this always returns 3.
                return titles?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CustomSimplePagerTitleView(context)
                simplePagerTitleView.normalColor =
                    context.resources.getColor(R.color.color_797979)
                simplePagerTitleView.selectedColor =
                    context.resources.getColor(R.color.color_222222)
                simplePagerTitleView.text = titles?.get(index)
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setSelectToBold(true)
                // Tapping a title moves the pager, and the pager's callbacks in bindIndicator then
                // move the indicator.
                simplePagerTitleView.setOnClickListener { view ->
                    binding?.viewpager?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.color_222222))
                indicator.roundRadius = DensityUtil.dip2px(2f).toFloat()
                // MODE_EXACTLY draws the line at the fixed lineWidth of 29dp rather than at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = DensityUtil.dip2px(0f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(2f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(29f).toFloat()
                return indicator
            }
        }
        binding.magicIndicator?.navigator = commonNavigator
        // Pager movement reaches the indicator only through the callback registered in
        // bindIndicator.
        bindIndicator(
            binding.magicIndicator,
            binding.viewpager
        )
    }

    private fun initViewPager() {
        fragments.add(MineFollowFragment())
        fragments.add(MineFansFragment())
        fragments.add(MineManageFragment())
        binding.viewpager.adapter = BeautyPageAdapter(this, fragments)
        // Passing false jumps straight to the requested tab; for example, type = 1 opens on
        // MineFansFragment without animating past the first tab. type must be in 0..2 to be a
        // valid page.
        binding.viewpager.setCurrentItem(type, false)
    }

    private fun bindIndicator(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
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

    override fun initData() {
        // initNavigator registers the page callback, so it runs before initViewPager and the
        // selection made by setCurrentItem(type) is reported to the indicator.
        initNavigator()
        initViewPager()
    }

    override fun initView() {
        // Fills type from the route extras; this must run before initViewPager, which reads it.
        HFRouterManager.getInstance().inject(this)

        val layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = layoutParams
        binding.imageBack.setOnClickListener { finish() }
    }

    /**
     * Returns the prebuilt instances from the list rather than creating a new fragment per
     * position; the item count is the list's size, which is three here.
     */
    class BeautyPageAdapter(fragment: FragmentActivity, mFragmentList: ArrayList<Fragment>) :
        FragmentStateAdapter(fragment) {
        var fragmentList: ArrayList<Fragment> = mFragmentList

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }
}
