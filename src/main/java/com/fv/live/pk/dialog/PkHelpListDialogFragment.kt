/*
 * A bottom dialog with two help-list tabs, each backed by a PkHelpFragment page in a ViewPager2,
 * and a MagicIndicator tab strip kept in step both ways. A tab click sets the pager item, and
 * pager callbacks move the indicator. Callers store the list type and three uids with setPKType,
 * and onResume publishes them as one PKHelpTypeBean on the PkViewModel. initView builds the tab
 * strip before the pages. The tab count comes from the title list and the page count from the
 * fragment list, so both must stay at the same length, currently two.
 */
package com.fv.live.pk.dialog

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.applog.tracker.Tracker
import com.fv.live.pk.R
import com.fv.live.pk.bean.PKHelpTypeBean
import com.fv.live.pk.databinding.DialogPkHelpListBinding
import com.fv.live.pk.fragment.PkHelpFragment
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.utils.DensityUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class PkHelpListDialogFragment : BaseVBVMBottomDialogFragment<DialogPkHelpListBinding, PkViewModel>() {
    /**
     * Filled once in setupPages; the fragment at index i is the page for tab title i.
     */
    private var fragments = ArrayList<Fragment>()
    /**
     * These defaults are published as they are if setPKType is never called before onResume.
     */
    var type = "1"
    var initUid = ""
    var tuid = ""
    var hostUid = ""

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        setStyle(
            DialogFragment.STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle
        )
        // Order: set up the tab strip and the pager callback first, then add the pages and attach
        // the adapter.
        setupNavigator()
        setupPages()
    }

    private fun setupNavigator() {
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the titles evenly across the width of the strip.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Taken from the title list, not from fragments, so the two lists must have equal
                // length or tabs and pages will not match.
                return getTabTitles().size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    Color.parseColor("#946846"),
                    Color.parseColor("#B79457"),

                    )
                indicator.roundRadius = DensityUtil.dip2px(2.0f).toFloat()
                // MODE_EXACTLY draws the line at the fixed lineWidth set below (20dp) instead of
                // the width of the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtil.dip2px(3.0f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(20.0f).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#9B8661")
                simplePagerTitleView.selectedColor = Color.parseColor("#69503D")
                simplePagerTitleView.text = getTabTitles()[index]
                // Records the click with Tracker, then moves the pager; the indicator follows
                // through the callback registered in bindIndicator.
                simplePagerTitleView.setOnClickListener {
                    Tracker.onClick(it)
                    binding.vp.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator

        binding.magicIndicator.bindIndicator(binding.vp)
    }

    /**
     * Forwards each ViewPager2 page callback to the indicator method of the same name, so swipes
     * move the tab strip too.
     */
    private fun MagicIndicator.bindIndicator(viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                this@bindIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int) {
                this@bindIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                this@bindIndicator.onPageSelected(position)
            }

        })
    }

    private fun setupPages() {
        // Index 0 and 1 pair with the titles 我方榜单 and 对方榜单 by position.
        fragments.add(PkHelpFragment().newInstance(0))
        fragments.add(PkHelpFragment().newInstance(1))
        // The adapter is attached only while the fragment has an activity; otherwise the pager
        // stays empty.
        activity?.let { binding.vp.adapter = PKPageAdapter(this, fragments) }
    }

    /**
     * createFragment returns the prebuilt instance from the list rather than making a new one on
     * each call.
     */
    class PKPageAdapter(fragment: Fragment, private val mFragmentList: ArrayList<Fragment>) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment = mFragmentList[position]

        override fun getItemCount(): Int = mFragmentList.size
    }


    /**
     * Builds a new list on every call; getCount and getTitleView both call it.
     */
    private fun getTabTitles(): List<String> {
        val titles: ArrayList<String> = ArrayList()
        titles.add("我方榜单")
        titles.add("对方榜单")
        return titles
    }

    override fun initData() {

    }

    override fun isParentActivity(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so going back to the dialog publishes a fresh bean with the values
        // stored at that moment.
        viewModel.pkHelpListType.value=(PKHelpTypeBean(type, hostUid, initUid, tuid))
    }

    /**
     * Only stores the values; nothing is sent to the view model until the next onResume.
     */
    fun setPKType(t: String,hostUid: String, initUid: String, tuid: String) {
        this.type = t
        this.hostUid = hostUid
        this.initUid = initUid
        this.tuid = tuid
    }

    companion object {
        const val TAG = "PkHelpListDialogFragment"
    }
}
