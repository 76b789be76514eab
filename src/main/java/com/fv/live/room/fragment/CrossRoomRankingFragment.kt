/*
 * Hosts three CrossRankingListFragment pages for day, week and month rankings in a ViewPager2,
 * switched only by tapping three title views. The pages are built once with show types 1, 2 and 3
 * and share the same type and uid, and the pager adapter hands back those instances. Each title
 * click moves the pager to its page without animation, marks that title selected and deselects the
 * other two.
 */
package com.fv.live.room.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fv.live.room.databinding.FragmentCrossRoomRankingBinding
import com.fv.live.room.viewmodel.RankingListViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment

/**
 * 语音房PK排行榜
 */

class CrossRoomRankingFragment : BaseVBVMFragment<FragmentCrossRoomRankingBinding, RankingListViewModel>() {

    var type = 0
    var uid: String? = ""
    private var dayTitle: RoomRankingIndicatorTitleView? = null
    private var weekTitle: RoomRankingIndicatorTitleView? = null
    private var monthTitle: RoomRankingIndicatorTitleView? = null
    private val pageFragments: ArrayList<Fragment> = ArrayList()


    override fun initData() {

    }

    override fun initView() {
        initFragments()
        initViewPager()
        initTitles()
    }

    /**
     * Values are assigned before the fragments are attached, so each page's initData sees its
     * mShowType; clearing first keeps the list at three pages if this runs again.
     */
    private fun initFragments() {
        val fragment1 = CrossRankingListFragment()
        fragment1.mShowType = 1
        fragment1.pageType = type
        fragment1.uid = uid ?: ""
        val fragment2 = CrossRankingListFragment()
        fragment2.mShowType = 2
        fragment2.pageType = type
        fragment2.uid = uid ?: ""
        val fragment3 = CrossRankingListFragment()
        fragment3.mShowType = 3
        fragment3.pageType = type
        fragment3.uid = uid ?: ""
        pageFragments.clear()
        pageFragments.add(fragment1)
        pageFragments.add(fragment2)
        pageFragments.add(fragment3)

    }

    private fun initViewPager() {
        binding.vpContent.isSaveEnabled = false
        // createFragment returns the prebuilt instance for each position, so positions 0, 1 and 2
        // map to show types 1, 2 and 3.
        val pagerAdapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return pageFragments[position]
            }

            override fun getItemCount(): Int {
                return pageFragments.size
            }
        }
        binding.vpContent.adapter = pagerAdapter
        // With swiping off, the title clicks are the only way to change page, which keeps the
        // selected title in step with the pager.
        binding.vpContent.isUserInputEnabled = false //是否允许滑动
    }

    fun initTitles() {
        dayTitle = binding.dayTitle
        dayTitle?.text = "日榜"
        weekTitle = binding.weekTitle
        weekTitle?.text = "周榜"
        monthTitle = binding.monthTitle
        monthTitle?.text = "月榜"


        dayTitle!!.setOnClickListener {
            dayTitle?.onSelected()
            weekTitle?.onDeselected()
            monthTitle?.onDeselected()
            binding.vpContent.setCurrentItem(0, false)
        }

        weekTitle!!.setOnClickListener {
            binding.vpContent.setCurrentItem(1, false)
            weekTitle?.onSelected()
            dayTitle?.onDeselected()
            monthTitle?.onDeselected()
        }

        monthTitle!!.setOnClickListener {
            binding.vpContent.setCurrentItem(2, false)
            weekTitle?.onDeselected()
            dayTitle?.onDeselected()
            monthTitle?.onSelected()
        }

        // Page 0 is the pager's starting item, so the day title is marked selected to match it.
        dayTitle?.onSelected()
    }

}
