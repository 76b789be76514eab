/*
 * Shows one ranking list, chosen by showType, with a day tab and a week tab. The top three entries
 * go into a header view and the rest go to the RecyclerView adapter. The fragment observes either
 * the ranking LiveData or the charm LiveData depending on showType. A tab switch, or any new
 * ranking data, restyles the tabs and asks the ViewModel for showRanking(showType, tab), and the
 * list observer then redraws the header and rows.
 */
package com.fv.live.room.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.hf.baselib.bean.AudienceBean
import com.fv.live.room.databinding.FragmentRankingListBinding
import com.fv.live.room.viewmodel.RankingListViewModel
import com.fv.live.room.widget.RankingListTop3HeaderView
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselibcore.hflog.HFLog

class RoomRankingListFragment :
    BaseVBVMFragment<FragmentRankingListBinding, RankingListViewModel>() {

    var type = 0
    var uid: String? = ""
    //0 榜单 1 魅力榜
    var showType = 0
    private var adapter: RankingListV2Adapter? = null

    /**
     * This backing list is handed to the adapter when the adapter is created.
     */
    private val fansList = ArrayList<AudienceBean>()

    override fun initData() {

    }

    override fun initView() {
        binding.tvDayRank.setOnClickListener {
            Tracker.onClick(it)
            switchRankTab(0)
        }
        binding.tvWeekRank.setOnClickListener {
            Tracker.onClick(it)
            switchRankTab(1)
        }
        // The adapter must exist before createHeader, because the header is added through
        // adapter?.addHeaderView and would be dropped silently if the adapter were null.
        adapter = createAdapter()
        createHeader()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())//创建布局管理
        binding.recyclerView.adapter = adapter
    }

    private var mHeader: RankingListTop3HeaderView? = null
    private fun createAdapter(): RankingListV2Adapter {
        return RankingListV2Adapter(fansList, showType)
    }

    private fun createHeader() {
        val header =
            RankingListTop3HeaderView(
                requireContext(),
                null,
                0
            )
        mHeader = header
        adapter?.addHeaderView(header)
    }

    override fun requireParentViewModel(): Boolean {
        return true
    }

    override fun initViewModel() {
        super.initViewModel()
        //榜单
        if (showType == 0) {
            viewModel.getRankingShowListLiveData()
                .observe(viewLifecycleOwner) {
                    dealShowList(it)
                }
        } else {
            //魅力
            viewModel.getCharmRankingShowListLiveData()
                .observe(viewLifecycleOwner) {
                    dealShowList(it)
                }
        }
        // Every new ranking result resets this page to the day tab, which also requests the day
        // list for this showType.
        viewModel.rankingListBeanLiveData
            .observe(viewLifecycleOwner) {
                switchRankTab(0)
            }
    }

    private fun showList() {
        binding.csEmpty.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.VISIBLE)
    }

    private fun showEmpty() {
        binding.csEmpty.setVisibility(View.VISIBLE)
        binding.recyclerView.setVisibility(View.GONE)
    }

    /**
     * Tab 0 means day and any other value is treated as week; the selected tab gets the lighter
     * background and white text, the other tab gets the darker background and grey text.
     */
    private fun switchRankTab(tab: Int) {
        if (tab == 0) {
            binding.tvDayRank.setBackgroundResource(R.drawable.left_shape_3e3b47_radius7)
            binding.tvWeekRank.setBackgroundResource(R.drawable.right_shape_312f38_radius7)
            binding.tvDayRank.setTextColor(resources.getColor(R.color.white))
            binding.tvWeekRank.setTextColor(resources.getColor(R.color.color_909092))
        } else {
            binding.tvDayRank.setBackgroundResource(R.drawable.left_shape_312f38_radius7)
            binding.tvWeekRank.setBackgroundResource(R.drawable.right_shape_3e3b47_radius7)
            binding.tvDayRank.setTextColor(resources.getColor(R.color.color_909092))
            binding.tvWeekRank.setTextColor(resources.getColor(R.color.white))
        }

        viewModel.showRanking(
            showType,
            tab
        )
    }

    /**
     * With 10 entries the header gets entries 1 to 3 and the adapter gets the other 7; with 2
     * entries the header gets both and the adapter gets an empty list; with null or no entries
     * only the empty view is shown, and the header and rows keep their old contents.
     */
    private fun dealShowList(fansBeans: List<AudienceBean>?) {
        HFLog.d(TAG,"showType:$showType ---dealShowList--$fansBeans")
        if (fansBeans.isNullOrEmpty()) {
            showEmpty()
            return
        }
        showList()
        mHeader?.updateList(fansBeans.take(3),showType)
        adapter?.setList(fansBeans.drop(3))
    }
}
