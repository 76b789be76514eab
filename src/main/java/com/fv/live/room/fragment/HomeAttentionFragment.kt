/*
 * Shows the user's followed rooms as a two-column grid inside a pull-to-refresh layout, with data
 * supplied by the view model. initView builds the adapter, grid, spacing decoration and
 * scroll-based paging, then sets the empty-state text. initData requests the first page.
 * initViewModel collects two flows: the full-list flow replaces `items` and redraws everything,
 * and the "more" flow appends to `items` and notifies only the inserted range. The adapter, the
 * span lookup and the click handler all read the same `items` list, so every change to it is
 * paired with an adapter notification.
 */
package com.fv.live.room.fragment

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.fv.live.room.api.HomeRoomItemBean
import com.fv.live.room.databinding.FragmentTabHomeAttentionBinding
import com.fv.live.room.viewmodel.HomeAttentionViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recyclerview.MultiItemTypeAdapterV2
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.baselibcore.tools.bindLifecycleOwner
import com.hf.sdk.func.communication.bus.HFBus

class HomeAttentionFragment : BaseVBVMFragment<FragmentTabHomeAttentionBinding, HomeAttentionViewModel>() {

    /**
     * Handed to the adapter by reference, so the flow collectors below change what the adapter
     * shows by mutating this list in place.
     */
    private val items: MutableList<HomeRoomItemBean> = mutableListOf()

    /**
     * Must be assigned by initRecyclerView before either flow emits, since the collectors call
     * notify on it and an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultiItemTypeAdapterV2<HomeRoomItemBean>

    private fun initRecyclerView() {
        // context!! throws if the fragment is not attached when this runs.
        adapter = MultiItemTypeAdapterV2<HomeRoomItemBean>(context!!, items)
            .apply {
                // Registered as view type 0; HomeRoomItemDelegate.isForViewType accepts only items
                // whose type is 0.
                addItemViewDelegate(
                    0,
                    HomeRoomItemDelegate("关注") { homeRoomItem ->
                        val position = items.indexOf(homeRoomItem)
                        V6StatisticProxy.sendV6StatisticsEvent(
                            HomePageStatisticEvents.homeRoomCardClickEvent(
                                "home_follow",
                                homeRoomItem.rid,
                                position.toString(),
                                "follow"
                            )
                        )
                        IntentUtils.startRoomWatchActivity(
                            homeRoomItem.uid,
                            homeRoomItem.rid,
                            "首页关注列表"
                        )
                    })
            }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Only position 0 with type 1 spans both columns; e.g. a type 1 item at
                    // position 0 takes 2 spans, and a type 1 item at position 4 takes 1.
                    if (position == 0 && items[position]?.type == 1)
                        return 2
                    else
                        return 1
                }
            }
        }
        //添加上下间距 左右间距
        val horizontalFirstMargin: Int = DensityUtil.dip2px(14f)
        val horizontalSecondMargin: Int = DensityUtil.dip2px(6f)
        val horizontalThirdMargin: Int = DensityUtil.dip2px(5f)
        val verticalMargin: Int = DensityUtil.dip2px(11f)
        binding.recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val totalSpanCount = 2
                // The column comes from adapter position parity, not from the span lookup. For
                // example, position 3 gives index 1, so left is 5dp and right is 14dp; position 2
                // gives index 0, so left is 14dp and right is 6dp.
                val currentSpanIndex = parent.getChildAdapterPosition(view) % totalSpanCount

                // 设置横向间距
                // 如果是第一列，左间距为 horizontalFirstMargin，右间距为 horizontalSecondMargin
                // 如果是第二列，左间距为 horizontalThirdMargin，右间距为 horizontalFirstMargin
                outRect.left = if (currentSpanIndex == 0) horizontalFirstMargin else horizontalThirdMargin
                outRect.right = if (currentSpanIndex == 1) horizontalFirstMargin else horizontalSecondMargin

                // 设置纵向间距
                outRect.top = 0 // 顶部不需要间距
                outRect.bottom = verticalMargin // 每个item底部间距
            }
        })
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 向下滑动到底部，加载更多
                val listLoadCriticalCount = 3
                // Checks only on downward scrolls while the view model reports more pages and no
                // load in progress, so repeated onScrolled calls during a load do not start
                // another one.
                if (viewModel.isCanLoadMore && !viewModel.isLoadingMore && dy > 0) {
                    val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                    val gridLayoutManager =
                        if (layoutManager is GridLayoutManager) layoutManager else null
                    if (gridLayoutManager != null) {
                        val visibleItemCount = gridLayoutManager.childCount // 当前RecyclerView的所有子孩子的个数
                        val totalItemCount = gridLayoutManager.itemCount // 总长度
                        val firstVisibleItemPosition =
                            gridLayoutManager.findFirstVisibleItemPosition()
                        // Loads once the last visible item is within 3 of the end; e.g. 6
                        // children, first visible 15 and 24 items gives 21 >= 21, so it loads.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - listLoadCriticalCount) {
                            viewModel.loadMoreData()
                        }
                    }
                }
            }
        })
    }

    override fun initView() {
        initRecyclerView()
        binding.refreshHeader.setEnableLastTime(false)
        binding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            // The layout's own load-more is off because paging is driven by the scroll listener
            // above.
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel.getHomeAttentionList()
            }
        }
        // Sets the empty text for the current login state before any data arrives.
        updateEmptyView()
    }


    override fun initData() {
        viewModel.getHomeAttentionList()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.homeRoomAttentionListFlow.collectWithLifecycle(viewLifecycleOwner) { newItems ->
            binding.smartRefreshLayout.finishRefresh()
            // Visibility follows the view model's flag rather than the size of newItems.
            if (viewModel.isFollowListEmpty) {
                binding.emptyGroup.isVisible = true
            } else {
                binding.emptyGroup.isVisible = false
            }
            items.clear()
            items.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
        viewModel.homeRoomAttentionMoreListFlow.collectWithLifecycle(viewLifecycleOwner) { newItems ->
            val insertStartPosition = items.size
            items.addAll(newItems)
            adapter.notifyItemRangeInserted(
                insertStartPosition,
                newItems.size
            )
        }
        // While the view lifecycle is active, a login event refreshes the empty text and reloads
        // the first page.
        HFBus.getInstance().register(TAG, LoginEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            updateEmptyView()
            viewModel.getHomeAttentionList()
        }
        HFBus.getInstance().register(TAG, LoginEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            updateEmptyView()
            viewModel.getHomeAttentionList()
        }
    }

    private fun updateEmptyView() {
        if (UserInfoUtils.isLogin()) {
            binding.tvEmptyTitle.text = "你还没有关注任何房间"
        } else {
            binding.tvEmptyTitle.text = "请先登录>"
        }
        // Login state is checked at click time, so tapping opens login only if the user is still
        // logged out.
        binding.tvEmptyTitle.setOnClickListener {
            if (!UserInfoUtils.isLogin()) {
                IntentUtils.startLoginActivity(true)
            }
        }
    }

}
