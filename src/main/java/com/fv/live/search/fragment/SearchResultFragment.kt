/*
 * Shows search results for one keyword on three pages in a ViewPager2: users, videos and works.
 * newInstance stores the keyword in the arguments. initData reads it back and only then builds the
 * tab navigator and the pages, so without arguments the pager stays empty. A MagicIndicator tab
 * strip is built and linked to the pager's callbacks, but it is hidden and swiping is turned off,
 * so the first page stays in view unless currentItem is changed in code. fragments holds the page
 * instances that BeautyPageAdapter returns.
 */
package com.fv.live.search.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.applog.tracker.Tracker
import com.fv.live.search.R
import com.fv.live.search.databinding.FragmentSearchResultBinding
import com.fv.live.search.viewmodel.SearchResultViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.widget.CustomSimplePagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SearchResultFragment : BaseVBVMFragment<FragmentSearchResultBinding, SearchResultViewModel>() {
    private var fragments = ArrayList<Fragment>()
    /**
     * Filled in initData from the arguments; if the key is missing, toString on the null result
     * stores the text "null".
     */
    private var keyword = ""
    private val kwdKey = "search_kwd"

    override fun initView() {
    }

    /**
     * Returns the instances already built, by position, instead of creating new ones; the item
     * count follows the list size, which is 3 after initPages.
     */
    class BeautyPageAdapter(
        fragment: Fragment,
        var fragmentList: ArrayList<Fragment>,
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }

    /**
     * 绑定指示器
     */
    private fun bindIndicator(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        // Passes the pager's scroll state, offset and selected page on to the indicator, so the
        // tab strip follows the pages.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }


    /**
     * Builds a new list on each call; the order must match initPages, where index 0 is users, 1 is
     * videos and 2 is works.
     */
    private fun getTitles(): MutableList<String> {
        val titles = mutableListOf<String>()
        titles.add(getString(R.string.text_search_user))
        titles.add(getString(R.string.text_search_video))
        titles.add(getString(R.string.text_search_works))
        return titles
    }

    private fun initNavigator() {
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the three titles evenly across the navigator width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return getTitles()?.size ?: 0
            }


            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(com.hf.baselib.R.color.color_121212))
                indicator.roundRadius = DensityUtil.dip2px(2f).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = DensityUtil.dip2px(0f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(3f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(9f).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = CustomSimplePagerTitleView(context)
                simplePagerTitleView.normalColor = context.resources.getColor(com.hf.baselib.R.color.color_666666)
                simplePagerTitleView.selectedColor = context.resources.getColor(com.hf.baselib.R.color.color_121212)

                simplePagerTitleView.text = getTitles()?.get(index)
                simplePagerTitleView.selectToBold = true

                // Tapping a title moves the pager to that index; this is the only way the tabs
                // change pages, since swiping is turned off below.
                simplePagerTitleView.setOnClickListener {
                    Tracker.onClick(it)
                    binding?.viewpager?.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        bindIndicator(binding.magicIndicator, binding.viewpager)
        // The tab strip stays hidden and swiping is turned off, so the user cannot switch pages
        // from this screen.
        binding.magicIndicator.visibility = View.GONE
        binding.viewpager.isUserInputEnabled = false
    }

    private fun initPages() {
        // Each page is built through its own newInstance with the current keyword, in the same
        // order as getTitles.
        fragments.add(SearchUserResultFragment().newInstance(keyword))
        fragments.add(SearchVideoResultFragment().newInstance(keyword))
        fragments.add(SearchWallpaperResultFragment().newInstance(keyword))
        val beautyPageAdapter = BeautyPageAdapter(this, fragments)
        binding.viewpager.adapter = beautyPageAdapter
    }

    override fun initData() {
        // The navigator and the pages are set up only when arguments exist; the navigator is built
        // before the pages are added.
        arguments?.let {
            keyword = it.getString(kwdKey).toString()
            initNavigator()
            initPages()
        }
    }

    /**
     * Returns a new fragment, not the one it is called on, with kwd stored under "search_kwd" for
     * initData to read.
     */
    fun newInstance(kwd: String): SearchResultFragment {
        val fragment = SearchResultFragment()
        val bundle = Bundle()
        bundle.putString(kwdKey, kwd)
        fragment.arguments = bundle
        return fragment
    }
}
