/*
 * Builds the home tab screen: a pager of one or two routed feed pages with a tab strip, plus a
 * header row of followed live rooms that can expand over the pager. Setup runs in initView (pages,
 * pager and tabs, list, clicks, list request, bus subscriptions), and initData then observes the
 * followed-room list, copying it into followLiveList, which backs the adapter. Every layout change
 * goes through updateLayoutForTab, which reads currentPage, isExpanded and followLiveList to
 * choose recommend, expanded or collapsed layout. Page and tab-reselect changes are published to
 * an activity-scoped TabHomeViewModel, and bus events hide, fade or lock the pager around
 * live-room entry.
 */
package com.fv.live.room.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.adapter.FragmentAdapter
import com.fv.live.room.R
import com.fv.live.room.bean.FollowLiveList
import com.fv.live.room.databinding.FragmentTabHomeBinding
import com.fv.live.room.databinding.ItemFollowLiveBinding
import com.fv.live.room.event.HomeRefreshMoveEvent
import com.fv.live.room.event.InLiveRoomClickEvent
import com.fv.live.room.event.RoomHomeSlideEvent
import com.fv.live.room.util.ViewPagerUtil
import com.fv.live.room.viewmodel.HomeTabType
import com.fv.live.room.viewmodel.RoomFollowViewModel
import com.fv.live.room.viewmodel.TabHomeViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.horizontal
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.IntentUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/room/TabHomeFragment")
class TabHomeFragment : BaseVBVMFragment<FragmentTabHomeBinding, RoomFollowViewModel>() {
    /**
     * Toggled by the counter click and reset by outside taps or item clicks; only read when page 1
     * has followed rooms.
     */
    var isExpanded = false
    /**
     * Mirrors the pager's selected position; set in onPageSelected before the layout is updated.
     */
    var currentPage = 0

    /**
     * Filled once by initFragments before the pager adapter is created, so it must be complete
     * before initViewPager runs.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = arrayOf("推荐", "关注")//tab标题
    private val initialTab = 1

    /**
     * Scoped to the activity, so the tab-type values written here are seen by anything else that
     * gets TabHomeViewModel from the same activity.
     */
    private val anchortabHomeViewModel: Lazy<TabHomeViewModel> =
        lazy {
            ViewModelProvider(requireActivity()).get(
                TabHomeViewModel::class.java
            )
        }
    private val tabHomeViewModel: TabHomeViewModel get() = anchortabHomeViewModel.value
    /**
     * Backing list for the horizontal adapter; it is mutated in place and the adapter is then
     * notified.
     */
    private val followLiveList= mutableListOf<FollowLiveList>()
    /**
     * hashCode keeps each instance's tag distinct, and the tag also keys the bus subscriptions.
     */
    private val tag: String = "TabHomeFragment_${hashCode()}"
    override fun getTAG(): String {
        return tag
    }

    override fun initView() {
//初始化fragment
        initFragments()
//设置viewpage2，TabLayout，adapter
        initViewPager()
//初始化数据适配器
        initRecyclerView()
//设置点击事件
        setupClickListeners()
        viewModel.getHomeFollowLiveList()

        registerBusEvents()
    }

    override fun initData() {
        observeFollowLiveList()
    }
    /**
     * Entering a live room hides the header and locks paging; exiting shows it again, unlocks
     * paging and fades the header from 0 to 1 alpha over 500 ms.
     */
    private fun registerBusEvents() {
        HFBus.getInstance().register(getTAG(), InLiveRoomClickEvent::class.java, this) { event ->
            if (event.type === InLiveRoomClickEvent.Type.ENTER_LIVE_ROOM) {
                HFLog.d(getTAG(), "收到进入直播间通知")
                binding.parentRelative.visibility = View.GONE
                binding.viewpager.isUserInputEnabled = false
            } else if (event.type === InLiveRoomClickEvent.Type.EXIT_LIVE_ROOM) {
                HFLog.d(getTAG(), "收到退出直播间通知")
                binding.parentRelative.visibility = View.VISIBLE
                binding.viewpager.isUserInputEnabled = true
//渐显动画
                val animator =
                    ObjectAnimator.ofFloat(binding.parentRelative, "alpha", 0f, 1f)
                animator.duration = 500
                animator.start()
            }
        }
        // Header alpha follows the refresh pull, e.g. percent 0.25 gives alpha 0.75.
        HFBus.getInstance().register(getTAG(), HomeRefreshMoveEvent::class.java, this) { event ->
            binding.parentRelative.alpha = 1 - event.percent
        }
        // Paging is locked for as long as the inner slide reports scrolling.
        HFBus.getInstance().register(getTAG(), RoomHomeSlideEvent::class.java, this) { event ->
            if (event.scrolling) {
                binding.viewpager.isUserInputEnabled = false
            } else {
                binding.viewpager.isUserInputEnabled = true
            }
        }
    }
    /**
     * Both pages come from the same route and differ only by the fromType ordinal in their
     * arguments. In audit mode only the recommend page is added, so the pager has a single page.
     */
    private fun initFragments() {
//初始化fragment数据
        val recommFragment =
            HFRouterManager.getInstance().getFragment("/room/RoomHomeFragment") as RoomHomeFragment
        val bundle1 = Bundle()
        bundle1.putInt("fromType", InLiveRoomClickEvent.FromType.RECOMM_TYPE.ordinal)
        recommFragment.arguments = bundle1
        val followFragment =
            HFRouterManager.getInstance().getFragment("/room/RoomHomeFragment") as RoomHomeFragment
        val bundle2 = Bundle()
        bundle2.putInt("fromType", InLiveRoomClickEvent.FromType.FOLLOW_TYPE.ordinal)
        followFragment.arguments = bundle2
        fragments.add(recommFragment)
        if(!GetAppInfoRepository.isAudit()) {
            fragments.add(followFragment)
        }
    }

    private fun setupClickListeners() {
        binding.tvZbNumber.setOnClickListener {
            Tracker.onClick(it)
            isExpanded = !isExpanded
            updateLayoutForTab(300)
        }
        // Taps caught by interTouch collapse the expanded list whenever it is visible.
        binding.interTouch.recyclerView = binding.recyclerView
        binding.interTouch.onInterceptListener = {
            if (binding.recyclerView.visibility == View.VISIBLE) {
                isExpanded = false
                updateLayoutForTab(300)
            }
        }
        binding.imgHomeSearch.setOnClickListener {
            Tracker.onClick(it)
            activity?.let {  HFRouterManager.getInstance().navigateTo(it, "/search/SearchActivity")}
        }
        binding.imgHomeAdd.setOnClickListener {
            Tracker.onClick(it)
            activity?.let { IntentUtils.startLiveRoomActivity(it) }
        }

        // In audit mode the search and add buttons are hidden.
        if(GetAppInfoRepository.isAudit()) {
            binding.imgHomeSearch.visibility = View.GONE
            binding.imgHomeAdd.visibility = View.GONE
        }
    }

    private fun initViewPager() {
        binding.viewpager.adapter = FragmentAdapter(childFragmentManager, lifecycle, fragments)
//允许viewpage滑动
        binding.viewpager.isUserInputEnabled = true
//设置监听
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Selecting position 1 publishes FOLLOW and any other position publishes RECOMMEND;
            // the layout switches instantly with a 0 ms duration.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                updateLayoutForTab(0)
                HFLog.d(getTAG(), "当前页面位置: $position")
                val value = tabHomeViewModel.curSelectedTabType
                value.value = if (position == 1) HomeTabType.FOLLOW else HomeTabType.RECOMMEND
            }
        })
//注册tab选中回调
        binding.tablayout.addOnTabSelectedListener( object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                HFLog.d(getTAG(), "onTabSelected ${tab?.position}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                HFLog.d(getTAG(), "onTabUnselected ${tab?.position}")
            }

            // Tapping the already-selected tab publishes its type to refreshTabType, using the
            // same position-1-means-FOLLOW rule.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                HFLog.d(getTAG(), "onTabReselected ${tab?.position}")
                val value = tabHomeViewModel.refreshTabType
                value.value = if (tab?.position == 1) HomeTabType.FOLLOW else HomeTabType.RECOMMEND
            }
        })
//tablayout，传递给viewpage
        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        ViewPagerUtil.desensitization(binding.viewpager)
    }
    /**
     * Page 0 always gets the recommend layout. On page 1 with e.g. 3 followed rooms, refreshLayout
     * decides by isExpanded; with none, the collapsed layout hides the counter.
     */
    fun updateLayoutForTab(animat: Long) {
        if(currentPage == 0){
            showRecommendLayout(animat)
        }else{
            if(followLiveList.isNotEmpty() && currentPage == 1){
                refreshLayout(animat)
            }else{
                showCollapsedList(animat)
            }
        }
    }
    /**
     * Expansion hides the counter and defers showExpandedList with post, so it runs on a later
     * main-thread pass after these view changes.
     */
    fun refreshLayout(animat: Long) {
        if (isExpanded) {
            binding.recyclerView.translationY = -1f
            binding.tvZbNumber.visibility = View.GONE
            binding.recyclerView.post { showExpandedList(animat) }
        } else {
            showCollapsedList(animat)
        }
    }
    private fun showExpandedList(animat: Long) {
        binding.recyclerView.height
        // Pushes the pager down 366 px to make room for the list, animated over animat ms.
        binding.viewpager.animate().translationY(366f).setDuration(animat).start()
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Shows the counter as the room count followed by a fixed suffix, e.g. 3 rooms gives "3" plus
     * the suffix, and slides the pager back to 0.
     */
    fun showCollapsedList(animat: Long) {
        binding.recyclerView.visibility = View.GONE
        if (followLiveList.size > 0) {
            binding.tvZbNumber.visibility = View.VISIBLE
            binding.tvZbNumber.text = "${followLiveList.size}直播"
        } else {
            binding.tvZbNumber.visibility = View.GONE
        }
        binding.viewpager.animate().translationY(0f).setDuration(animat).start()
    }
    /**
     * The recommend page never shows the followed-rooms row or counter.
     */
    fun showRecommendLayout(animat: Long) {
        binding.viewpager.animate().translationY(0f).setDuration(animat).start()
        binding.tvZbNumber.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }


    /**
     * Each item shows the alias and, only when picuser is non-null, a circle-cropped avatar. An
     * item click collapses the row, then opens the room by uid and rid; a position outside the
     * list is logged and ignored.
     */
    fun initRecyclerView() {
        binding.recyclerView.horizontal()
            .bindData(followLiveList, R.layout.item_follow_live) { baseViewHolder, t, i ->
                val itemBinding = ItemFollowLiveBinding.bind(baseViewHolder.itemView)
                itemBinding.textViewUsername.text = t.alias
                val avatarView = itemBinding.imageViewAvatar
                t.picuser?.let {  loadAvatar(avatarView.imageView,it)}
                avatarView.setEnablePlay(true)
            }
        (binding.recyclerView.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { adapter, view, position ->
            val followLive = followLiveList.getOrNull(position) ?: run {
                HFLog.e("GiftBoxDialogFragment", "Invalid position: $position")
                return@setOnItemClickListener
            }
            isExpanded = false
            updateLayoutForTab(300)
            IntentUtils.startRoomWatchActivity(followLive.uid, followLive.rid)
        }
    }
    fun loadAvatar(img: ImageView, url: String) {
        Glide.with(img.context).load(url).transform(CircleCrop()).into(img)
    }

    /**
     * A null value is ignored. The layout is updated after clearing and before refilling, so on
     * page 1 this pass takes the collapsed branch with an empty list and hides the counter; a null
     * inner list leaves the row empty.
     */
    fun observeFollowLiveList() {
        viewModel.followLiveList.observe(this) {
            if(it != null) {
                followLiveList.clear()
                updateLayoutForTab(0)
                it.followLiveList?.let {
                    followLiveList.addAll(it)
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

}
