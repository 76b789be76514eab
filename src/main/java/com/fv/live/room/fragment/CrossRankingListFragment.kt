/*
 * Shows one ranking list for the period chosen by mShowType, with a two-tab switch between the
 * current period and the previous one. initData requests the list for mShowType, and the observer
 * set up in initViewModel renders either rankList or prevRankList depending on tabIndex. Switching
 * tabs restyles the buttons and re-renders from the LiveData value already held, without making a
 * new request. updateRankingList splits each list into a top-three header and the rest in the
 * adapter, or shows the empty view.
 */
package com.fv.live.room.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.room.R
import com.fv.live.room.bean.VoicePkRankingBean
import com.fv.live.room.databinding.FragmentPkRankingListBinding
import com.fv.live.room.viewmodel.RankingListViewModel
import com.fv.live.room.widget.VoicePkRankingListTop3HeaderView
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselibcore.hflog.HFLog
import kotlin.jvm.internal.FunctionAdapter

class CrossRankingListFragment : BaseVBVMFragment<FragmentPkRankingListBinding, RankingListViewModel>() {

    companion object

    /**
     * A value of 0 selects the current-period list (rankList); any other value selects the
     * previous one (prevRankList).
     */
    private var tabIndex = 0


    private var topHeaderView: VoicePkRankingListTop3HeaderView? = null

    private var adapter: VoicePKRankingListAdapter? = null
    var uid: String = ""

    var mShowType:Int = 0 // 1:今日，2:本周，3：本月
    var pageType:Int = 0

    private val rankingItems = mutableListOf<VoicePkRankingBean>()

    /**
     * mShowType must already be set when this runs, since it is the only argument of the request.
     */
    override fun initData() {
        viewModel.getVoicePKRankingList(
            mShowType
        )
    }

    override fun initView() {
        binding.tvDayRank.setOnClickListener {
            selectTab(0)
        }
        binding.tvWeekRank.setOnClickListener {
            selectTab(1)
        }

        adapter = VoicePKRankingListAdapter(rankingItems)
        topHeaderView = VoicePkRankingListTop3HeaderView(requireContext(), null, 0)
        adapter?.addHeaderView(topHeaderView!!)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Labels follow mShowType: 1 gives today and yesterday, 2 this week and last week, and 3
        // this month and last month; any other value keeps the layout's own text.
        if(mShowType == 1){
            binding.tvDayRank.text = "今日"
            binding.tvWeekRank.text = "昨日"
        }else if(mShowType == 2){
            binding.tvDayRank.text = "本周"
            binding.tvWeekRank.text = "上周"
        }else if(mShowType == 3){
            binding.tvDayRank.text = "本月"
            binding.tvWeekRank.text = "上月"
        }
    }

    private fun showRankingList() {
        binding.csEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        binding.csEmpty.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun initViewModel() {
        super.initViewModel()
        // tabIndex is read each time a value arrives, so a refreshed list still shows whichever
        // tab is selected.
        viewModel.voicePkRankingListBeanLiveData.observe(viewLifecycleOwner, RankingObserverAdapter {
            updateRankingList(
                if (tabIndex == 0) {
                    it?.rankList
                } else {
                    it?.prevRankList
                }
            )
        })

    }


    fun selectTab(index: Int) {
        if (index == 0) {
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
        tabIndex = index
        // A null LiveData value (no response yet) yields null, which updateRankingList shows as
        // the empty state.
        val fansBeans = viewModel.voicePkRankingListBeanLiveData.value?.let {
            if(tabIndex == 0){
                it.rankList
            }else{
                it.prevRankList
            }
        }
        updateRankingList(fansBeans)
    }

    /**
     * With 10 entries, entries 1 to 3 go to the header and the other 7 to the adapter. With 2
     * entries, the header gets both and the adapter gets an empty list, since take and drop accept
     * counts larger than the list size.
     */
    fun updateRankingList(fansBeans: List<VoicePkRankingBean>?) {
        HFLog.d(TAG, "---dealShowList--$fansBeans")
        if (fansBeans.isNullOrEmpty()) {
            showEmptyState()
        } else {
            showRankingList()
            topHeaderView?.updateList(fansBeans.take(3), mShowType)
            adapter?.setList(fansBeans.drop(3))
        }

    }


    /**
     * Equality and hash follow the wrapped function, so adapters built around the same lambda
     * compare equal.
     */
    private class RankingObserverAdapter<T>(
        private val function: (T) -> Unit
    ) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(t: T) {
            function(t)
        }
    }
}
