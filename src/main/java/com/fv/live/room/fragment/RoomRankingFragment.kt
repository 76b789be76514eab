/*
 * Shows a two-page ranking screen: page 0 lists showType 0 rankings and page 1 lists showType 1
 * rankings, each in its own RoomRankingListFragment. The pages sit in a ViewPager2 that cannot be
 * swiped, so the two title views are the only way to switch pages. initData copies mCharmRank from
 * the ViewModel owned by the parent fragment into this fragment's ViewModel, then requests the
 * ranking list for uid.
 */
package com.fv.live.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.FragmentRoomRankingBinding
import com.fv.live.room.viewmodel.RankingListDialogViewModel
import com.fv.live.room.viewmodel.RankingListViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment

class RoomRankingFragment : BaseVBVMFragment<FragmentRoomRankingBinding, RankingListViewModel>() {

    /**
     * type and uid are copied into both child pages when initFragments runs, so set them before
     * the view is initialised; uid is also the argument of the ranking request.
     */
    var type = 0
    var uid: String? = ""


    /**
     * VP 所有的 Fragment
     * 0 贡献榜
     * 1 魅力榜
     */
    private val fragments = ArrayList<Fragment>()





    override fun initData() {
        // mCharmRank comes from the ViewModel scoped to the parent fragment and is copied here
        // before the ranking request is made.
        viewModel.mCharmRank = getDialogViewModel().mCharmRank
        //获取排行榜数据
        viewModel.getRankingList(uid)
    }

    override fun initView() {
        // initFragments must run before initViewPager, because the adapter reads both its item
        // count and its pages from fragments.
        initFragments()
        initViewPager()
        initTitles()
    }


    /**
     * The two pages differ only in showType, so index 0 has showType 0 and index 1 has showType 1;
     * clearing first keeps the list at two entries if this runs again.
     */
    private fun initFragments() {
        RoomRankingListFragment().let { rankingFragment ->
            rankingFragment.uid = uid
            rankingFragment.type = type
            rankingFragment.showType = 0
            RoomRankingListFragment().let { charmRankingFragment ->
                charmRankingFragment.uid = uid
                charmRankingFragment.type = type
                charmRankingFragment.showType = 1
                fragments.clear()
                fragments.add(rankingFragment)
                fragments.add(charmRankingFragment)
            }
        }
    }

    /**
     * Each title's click jumps straight to its page with no scroll animation and restyles both
     * titles; the contribution title starts selected to match page 0, which ViewPager2 shows
     * first.
     */
    private fun initTitles() {
        binding.contributionTitle.let { contributionTitle ->
            contributionTitle.setText("贡献榜")
            binding.charmTitle.let { titleView ->
                titleView.setText("魅力榜")
                titleView.setOnClickListener { view ->
                    Tracker.onClick(view)
                    binding.vpContent.setCurrentItem(1, false)
                    titleView.onSelected()
                    contributionTitle.onDeselected()
                }
                contributionTitle.setOnClickListener { view ->
                    Tracker.onClick(view)
                    contributionTitle.onSelected()
                    titleView.onDeselected()
                    binding.vpContent.setCurrentItem(0, false)
                }
            }
            contributionTitle.onSelected()
        }
    }

    private fun initViewPager() {
        binding.vpContent.let { viewPager ->
            viewPager.setSaveEnabled(false)
            val adapter =
                object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                    // Returns the prebuilt instance rather than a new one, so each position always
                    // maps to the same object held in fragments.
                    override fun createFragment(position: Int): Fragment {
                        return fragments[position]
                    }

                    override fun getItemCount(): Int = fragments.size
                }
            viewPager.setAdapter(adapter)
            //禁用滑动切换Tab
            viewPager.setUserInputEnabled(false)
        }
    }

    /**
     * Resolved lazily from the parent fragment's ViewModelStore, so requireParentFragment is
     * called only on first access; that call throws if this fragment has no parent fragment.
     */
    private val dialogViewModel: Lazy<RankingListDialogViewModel> = lazy {
        createDialogViewModel()
    }

    private fun createDialogViewModel(): RankingListDialogViewModel {
        return ViewModelProvider(requireParentFragment()).get(RankingListDialogViewModel::class.java)
    }

    fun getDialogViewModel(): RankingListDialogViewModel = dialogViewModel.value

}
