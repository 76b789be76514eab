/*
 * Shows the curated home tab: a two-column grid of room cards that can have a full-width header
 * item (banner plus a vertical message marquee) and a full-width empty placeholder. View-model
 * flows drive the list: one replaces it, another appends pages, and others trigger an attempt to
 * open a pending room automatically. Bus events show the seven-day sign dialog, record that a room
 * was entered, and reset or reload on account changes. A coroutine advances the marquee every 5 s;
 * it stops on pause and restarts on resume from the saved position. The collectors in
 * initViewModel use adapter, which setupRecyclerView creates, so the list flows must not deliver
 * before initView has run.
 */
package com.fv.live.room.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.api.HomeRoomItemBean
import com.fv.live.room.api.MarqueeItemBean
import com.fv.live.room.databinding.FragmentTabHomeCuratedBinding
import com.fv.live.room.event.EventSignIn
import com.fv.live.room.event.EventSignShowStatus
import com.fv.live.room.viewmodel.HallAutoEnterRoomViewModel
import com.fv.live.room.viewmodel.HomeCuratedViewModel
import com.fv.live.room.viewmodel.HomeTaskAutoOpenViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.EnterRoomEvent
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.event.PerfectInfoCompleteEvent
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recyclerview.MultiItemTypeAdapterV2
import com.hf.baselib.recyclerview.base.ItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.ActivityManagerUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.baselib.widget.DraweeTextView
import com.hf.baselib.widget.MyCusBanner
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.bindLifecycleOwner
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeCuratedFragment : BaseVBVMFragment<FragmentTabHomeCuratedBinding, HomeCuratedViewModel>() {

    /**
     * Created in setupRecyclerView over items. It chooses a delegate by each item's type.
     */
    private lateinit var adapter: MultiItemTypeAdapterV2<HomeRoomItemBean>
    /**
     * The running marquee timer. At most one runs, because startMarqueeTimer cancels the previous
     * job before launching a new one.
     */
    private var marqueeJob: Job? = null
    /**
     * The marquee index most recently scrolled to. onFragmentResume restarts from it instead of
     * from 0.
     */
    private var marqueePosition: Int = 0
    /**
     * The marquee list the timer last ran on. onFragmentResume uses it to restart, and the header
     * binding uses it to detach the old scroll listener.
     */
    private var marqueeRecyclerView: RecyclerView? = null
    /**
     * The listener added on the last header bind, kept so a rebind can remove it before adding a
     * new one.
     */
    private var marqueeScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * elapsedRealtime of the last sign dialog shown, used for an 800 ms debounce.
     */
    private var lastSignDialogTime = 0L

    /**
     * The one list shared by the adapter, span lookup, item decoration and click statistics. Type
     * 0 is a room card, 1 is the header and 2 is the empty placeholder.
     */
    private val items = mutableListOf<HomeRoomItemBean>()
    private var marqueeList: List<MarqueeItemBean> = mutableListOf()

    /**
     * Scoped to the activity, so its state outlives this fragment's view and is the same instance
     * any other fragment of that activity gets.
     */
    private val hallAutoEnterRoomViewModel: HallAutoEnterRoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HallAutoEnterRoomViewModel::class.java)
    }

    private val homeTaskAutoOpenViewModel: HomeTaskAutoOpenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeTaskAutoOpenViewModel::class.java)
    }

    /**
     * Returns false once PerfectInfoCompleteEvent has set the static recheck flag. Otherwise it
     * compares the top activity's class name with the personal-info screen.
     */
    private fun isPersonalInfoOnTop(): Boolean {
        if (HallAutoEnterRoomViewModel.recheckFromPerfectInfo) {
            return false
        }
        HFLog.d(TAG, "isPersonalInfoTop ${ActivityManagerUtils.getTopActivity()?.javaClass?.name}")
        return ActivityManagerUtils.getTopActivity()?.javaClass?.name == "com.hf.login.activity.PersonalInfoActivity"
    }

    /**
     * Cancels any earlier job, waits 5 s, then every 5 s moves one item forward with the slow
     * smooth scroll. After the last item it jumps back to 0 without animation. Example with 3
     * items: 0 → 1 → 2 → 0. The job lives in the fragment's lifecycleScope, so pause and destroy
     * cancel it explicitly.
     */
    private fun startMarqueeTimer(
        curPos: Int,
        list: List<MarqueeItemBean>,
        recyclerView: RecyclerView
    ) {
        marqueePosition = curPos
        marqueeList = list
        marqueeRecyclerView = recyclerView
        marqueeJob?.cancel()
        marqueeJob = lifecycleScope.launch {
            delay(5000L)
            while (true) {
                HFLog.d(TAG, "curPos = $marqueePosition list.size = ${list.size}")
                if (marqueePosition + 1 < list.size) {
                    marqueePosition++
                    smoothScrollToPositionWithSpeed(recyclerView, marqueePosition)
                } else {
                    marqueePosition = 0
                    recyclerView.scrollToPosition(marqueePosition)
                }
                delay(5000L)
            }
        }
    }

    private fun stopMarqueeTimer() {
        marqueeJob?.cancel()
    }

    /**
     * Runs after several triggers (flows, resume, info completion), so each gate simply returns
     * and a later trigger retries. A successful pass consumes the pending room data once.
     */
    private fun tryAutoEnterRoom() {
        // Requires a visible, added fragment whose view lifecycle is at least RESUMED.
        if (!isAdded || !isFragmentVisible() || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        // Once a room has been entered, leftover pending data is dropped so it can't fire later.
        if (hallAutoEnterRoomViewModel.hasEnteredRoom) {
            viewModel.clearPendingRoomData()
            return
        }
        // Waits while the personal-info step is pending or its screen is on top.
        if (hallAutoEnterRoomViewModel.isWaitingForPersonalInfo || isPersonalInfoOnTop()) {
            return
        }
        // A pending deeplink takes precedence over automatic entry.
        if (!hallAutoEnterRoomViewModel.deeplink.isNullOrEmpty()) {
            return
        }
        // Prefers this fragment's view-model data and falls back to the activity-scoped one.
        val pendingRoomData = viewModel.pendingRoomData
            ?: hallAutoEnterRoomViewModel.getPendingRoomData()
            ?: return
        if (pendingRoomData.uid.isNullOrEmpty() && pendingRoomData.rid.isNullOrEmpty()) {
            return
        }
        HFLog.dToFile(TAG, "消费待进房数据 uid=${pendingRoomData.uid} rid=${pendingRoomData.rid}")
        // Marks the room as entered and clears the pending data before starting the activity, so
        // another trigger arriving meanwhile stops at the hasEnteredRoom gate.
        hallAutoEnterRoomViewModel.markEnteredRoom()
        viewModel.clearPendingRoomData()
        IntentUtils.startRoomWatchActivity(
            pendingRoomData.uid ?: "",
            pendingRoomData.rid ?: "",
            "自动强制进房"
        )
    }

    override fun initViewModel() {
        super.initViewModel()
        // Called before any collector is attached.
        hallAutoEnterRoomViewModel.ensureAccount()
        // The entry flags compare against 1, so a missing sevenDaySignEntry posts show, signed and
        // red all as false.
        viewModel.homeBaseInfoFlow.collectWithLifecycle(viewLifecycleOwner) { snapshot ->
            if (snapshot == null) {
                return@collectWithLifecycle
            }
            val content = snapshot.content
            HFLog.d(TAG, "collect ---homeBaseInfoFlow generation=${snapshot.generation}")
            homeTaskAutoOpenViewModel.offer(content.autoOpen)
            val taskEntry = content.sevenDaySignEntry
            val show = taskEntry?.show == 1
            val signed = taskEntry?.signed == 1
            val red = taskEntry?.red == 1
            HFLog.d(TAG, "homeTaskEntry snapshot show=$show signed=$signed red=$red")
            HFBus.getInstance().postEvent(EventSignShowStatus(show, signed, red))
        }
        // The emitted value is only logged; the emission itself is the trigger.
        viewModel.formRoomDataFlow.collectWithLifecycle(viewLifecycleOwner) {
            HFLog.d(TAG, "collect ---formRoomDataFlow $it")
            tryAutoEnterRoom()
        }
        viewModel.homeRoomListFlow.collectWithLifecycle(viewLifecycleOwner) {
            // Ends the pull-to-refresh animation that setOnRefreshListener started.
            binding.smartRefreshLayout.finishRefresh()
            HFLog.d(TAG, "collect ---homeRoomListFlow $it")
            items.clear()
            items.addAll(it)

            // When no room card (type 0) is present, a full-width placeholder is appended.
            // Example: [header] becomes [header, empty].
            if (it.none { it?.type == 0 }) {
                val emptyItem = HomeRoomItemBean.createEmptyRoomItem().apply {
                    type = 2
                }
                items.add(emptyItem)
            }

            adapter.notifyDataSetChanged()
        }
        viewModel.homeMoreRoomListFlow.collectWithLifecycle(viewLifecycleOwner) {
            HFLog.d(TAG, "collect ---homeMoreRoomListFlow")
            // Inserts after the current end. With 11 items and a page of 10, the range is
            // positions 11–20.
            val sizeAt = items.size
            items.addAll(it)
            adapter.notifyItemRangeInserted(sizeAt, it.size)
        }
        hallAutoEnterRoomViewModel.autoEnterRoomBeanFlow.collectWithLifecycle(viewLifecycleOwner) {
            HFLog.d(TAG, "collect ---autoEnterRoomBeanFlow $it")
            tryAutoEnterRoom()
        }
        HFBus.getInstance().register(TAG, EventSignIn::class.java).bindLifecycleOwner(viewLifecycleOwner)
            .subscribe(object : Consumer<EventSignIn?> {
                override fun accept(event: EventSignIn?) {
                    val fm = childFragmentManager
                    val now = SystemClock.elapsedRealtime()
                    // Skips the dialog when the fragment state is already saved (a transaction
                    // would fail), when the bottom-more sheet is showing, or when the last dialog
                    // opened less than 800 ms ago.
                    if (fm.isStateSaved ||
                        fm.findFragmentByTag("roomBottomMoreFragment") != null ||
                        now - lastSignDialogTime < 800L
                    ) {
                        return
                    }
                    lastSignDialogTime = now
                    // A failure to show the dialog is logged and does not propagate out of the bus
                    // callback.
                    runCatching {
                        IntentUtils.showH5DialogFragment(UrlStrs.H5URL_SEVEN_DAY_SIGN, fm)
                    }.onFailure {
                        HFLog.e(TAG, "show seven-day sign dialog failed: $it")
                    }
                }
            })
        HFBus.getInstance().register(TAG, EnterRoomEvent::class.java).bindLifecycleOwner(viewLifecycleOwner)
            .subscribe(object : Consumer<EnterRoomEvent> {
                // Entering any room by any path also blocks automatic entry from then on.
                override fun accept(ent: EnterRoomEvent) {
                    HFLog.d(TAG, "EnterRoomEvent $ent")
                    hallAutoEnterRoomViewModel.markEnteredRoom()
                    viewModel.clearPendingRoomData()
                }
            })
        HFBus.getInstance().register(TAG, LoginEvent::class.java).bindLifecycleOwner(viewLifecycleOwner)
            .subscribe(object : Consumer<LoginEvent> {
                // Login resets account state and reloads. Logout below only resets.
                override fun accept(t: LoginEvent) {
                    viewModel.resetForAccountChange()
                    viewModel.getHomeData()
                }
            })
        HFBus.getInstance().register(TAG, LogoutEvent::class.java).bindLifecycleOwner(viewLifecycleOwner)
            .subscribe(object : Consumer<LogoutEvent> {
                override fun accept(t: LogoutEvent) {
                    viewModel.resetForAccountChange()
                }
            })
        HFBus.getInstance().register(TAG, PerfectInfoCompleteEvent::class.java)
            .bindLifecycleOwner(viewLifecycleOwner)
            .subscribe(object : Consumer<PerfectInfoCompleteEvent> {
                override fun accept(ent: PerfectInfoCompleteEvent) {
                    HFLog.d(TAG, "完善个人信息完成，重新检查自动强制进房")
                    // Setting the static flag makes isPersonalInfoOnTop return false even while
                    // that screen is still on top.
                    HallAutoEnterRoomViewModel.recheckFromPerfectInfo = true
                    hallAutoEnterRoomViewModel.isWaitingForPersonalInfo = false
                    // Reloads home data only when nothing was entered, nothing is pending and no
                    // load is already running.
                    if (!hallAutoEnterRoomViewModel.hasEnteredRoom &&
                        viewModel.pendingRoomData == null &&
                        !viewModel.isHomeDataLoading
                    ) {
                        viewModel.getHomeData()
                    }
                    // Posting defers the attempt until the view has handled its current work.
                    view?.post {
                        tryAutoEnterRoom()
                    }
                }
            })
    }

    override fun initView() {
        // 设置RecyclerView
        setupRecyclerView()
        binding.refreshHeader.setEnableLastTime(false)
        // Only pull-to-refresh is on. Paging comes from the RecyclerView scroll listener.
        binding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel.getHomeData()
            }
        }
    }

    override fun initData() {
        viewModel.getHomeData()
    }

    /**
     * Registers one delegate per item type (1 header, 2 empty, 0 room card) and a two-column grid
     * whose span lookup and spacing read the same items list.
     */
    private fun setupRecyclerView() {
        adapter = MultiItemTypeAdapterV2<HomeRoomItemBean>(context, items)
        adapter.addItemViewDelegate(1, object : ItemViewDelegate<HomeRoomItemBean> {
            override fun isForViewType(item: HomeRoomItemBean?, position: Int): Boolean {
                return item?.type == 1// 类型1为基础信息
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_home_room_base_info
            }

            override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {
            }

            // Rebinds the banner and marquee on every bind, so a recycled or refreshed header gets
            // a fresh banner adapter and marquee list.
            override fun convert(holder: ViewHolder?, t: HomeRoomItemBean?, position: Int) {
                // 每次复用时也绑定
                val baseInfo = t?.baseInfoBean
                holder?.getView<View>(R.id.marquee_group)?.visibility =
                    if (baseInfo?.marqueeList.isNullOrEmpty()) View.GONE else View.VISIBLE

                // 轮播图
                val bannerList = baseInfo?.bannerList ?: mutableListOf()
                holder?.getView<MyCusBanner>(R.id.banner)?.apply {
                    visibility = if (bannerList.isEmpty()) View.GONE else View.VISIBLE
                    setAdapter(HotRoomBannerAdapter(bannerList) {
                        showMiniGameMatch(it)
                    })
                    setBannerRound2(DensityUtil.dip2px(11f))
                    isAutoLoop(true)
                    setDelayTime(5000)
                }

                // Without marquee messages the marquee views are not bound and no timer is
                // started.
                if (baseInfo?.marqueeList == null || baseInfo.marqueeList!!.isEmpty()) return

                // 跑马灯
                holder?.getView<RecyclerView>(R.id.marquee_rv)?.let { rv ->
                    rv.vertical().bindData(
                        baseInfo.marqueeList!!.toMutableList(),
                        R.layout.item_home_curated_marquee,
                        { holder, t, position ->
                            bindMarqueeItem(holder, t, position)
                        },
                        { holder -> onMarqueeHolderAttach(holder) },
                        { holder -> onMarqueeHolderDetach(holder) }
                    )
                    // Removes the previous listener from both the old and the new RecyclerView, so
                    // repeated binds don't stack listeners on one view.
                    marqueeScrollListener?.let {
                        marqueeRecyclerView?.removeOnScrollListener(it)
                        rv.removeOnScrollListener(it)
                    }
                    rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            HFLog.d(TAG, "onScrollStateChanged newState = $newState")
                            // When scrolling stops, waits 500 ms and then selects the message view
                            // of the first visible row. The isAttachedToWindow check skips rows
                            // detached during the delay.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                val lm = recyclerView.layoutManager as? LinearLayoutManager
                                lm?.let {
                                    val pos = it.findFirstVisibleItemPosition()
                                    val vh =
                                        rv.findViewHolderForAdapterPosition(pos) as? BaseViewHolder
                                    vh?.getView<DraweeTextView>(R.id.msg)?.run {
                                        postDelayed({
                                            if (isAttachedToWindow) {
                                                isSelected = true
                                            }
                                        }, 500)
                                    }
                                }
                            }
                        }
                    }.also { marqueeScrollListener = it })
                    // Each bind starts the marquee from its first item and restarts the timer at
                    // 0.
                    rv.scrollToPosition(0)
                    startMarqueeTimer(0, baseInfo.marqueeList!!, rv)
                }
            }
        })
        adapter.addItemViewDelegate(2, object : ItemViewDelegate<HomeRoomItemBean> {
            override fun isForViewType(item: HomeRoomItemBean?, position: Int): Boolean {
                return item?.type == 2
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_home_curated_empty
            }

            override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {

            }

            // The placeholder layout needs no data.
            override fun convert(holder: ViewHolder?, t: HomeRoomItemBean?, position: Int) {

            }

        })
        adapter.addItemViewDelegate(0, HomeRoomItemDelegate("精选") {
            // The index is taken in items, so a header at 0 makes the first card report 1.
            val index = items.indexOf(it)
            V6StatisticProxy.sendV6StatisticsEvent(
                HomePageStatisticEvents.homeRoomCardClickEvent(
                    "home_curate",
                    it.rid,
                    index.toString(),
                    "curate"
                )
            )
            IntentUtils.startRoomWatchActivity(it.uid, it.rid, "首页精选房间")
        })
        binding.recyclerview.apply {
            adapter = this@HomeCuratedFragment.adapter
            layoutManager = GridLayoutManager(this@HomeCuratedFragment.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The header and placeholder fill both columns; room cards take one.
                        return when (items.getOrNull(position)?.type) {
                            1, 2 -> 2
                            else -> 1
                        }
                    }
                }
            }
            val imageGap = DensityUtil.dip2px(14f)
            val leftColumnGap = DensityUtil.dip2px(5f)
            val rightColumnGap = DensityUtil.dip2px(6f)
            val rowGap = DensityUtil.dip2px(11f)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val pos = parent.getChildAdapterPosition(view)
                    // The placeholder gets no spacing at all.
                    if (items[pos]?.type == 2) {
                        outRect.set(0, 0, 0, 0)
                        return
                    }
                    when {
                        // A header at position 0 gets equal 14 dp side margins.
                        pos == 0 && items[pos]?.type == 1 -> {
                            outRect.top = 0
                            outRect.bottom = rowGap
                            outRect.left = imageGap
                            outRect.right = imageGap
                        }
                        else -> {
                            // Subtracts the header so column parity counts from the first card.
                            // With a header, pos 1 gives flowPos 0 (left column: 14 dp left, 6 dp
                            // right) and pos 2 gives flowPos 1 (right column: 5 dp left, 14 dp
                            // right).
                            val flowPos = if (items.firstOrNull()?.type == 1) pos - 1 else pos
                            val column = flowPos % 2
                            outRect.left = if (column == 0) imageGap else leftColumnGap
                            outRect.right = if (column == 1) imageGap else rightColumnGap
                            outRect.top = 0
                            outRect.bottom = rowGap
                        }
                    }
                }
            })

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Loads the next page only while scrolling down, when more is allowed and no
                    // load is running.
                    if (viewModel.isCanLoadMore && !viewModel.isLoadingMore && dy > 0) {
                        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
                        layoutManager?.let {
                            val visibleItemCount = it.childCount
                            val firstVisibleItem = it.findFirstVisibleItemPosition()
                            val totalItemCount = it.itemCount
                            // Fires when the last visible item is within 3 of the end. Example: 6
                            // visible from 12 with 20 items gives 18 ≥ 17, so it loads.
                            if (visibleItemCount + firstVisibleItem >= totalItemCount - 3) {
                                viewModel.loadMoreData()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun showMiniGameMatch(gid: String) {
        // Opens the match dialog only for a logged-in user, with gid appended to the base URL.
        if (UserInfoUtils.isLoginWithTips(true)) {
            IntentUtils.showH5DialogFragment(
                UrlStrs.H5URL_MINI_GAME_MATCH + gid,
                childFragmentManager
            )
        }
    }

    /**
     * Type "2" is a room message (game opened or live now); type "1" is a gift message. Any other
     * type sets neither the avatar nor the text.
     */
    private fun bindMarqueeItem(holder: BaseViewHolder, bean: MarqueeItemBean?, i: Int) {
        bean ?: return
        holder.itemView.setOnClickListener { onMarqueeItemClick(bean, it) }

        val userIcon = holder.getView<HFImageView>(R.id.avatar)
        val type = bean.type ?: ""
        if (type == "2") {
            userIcon.setImageURI(bean.rpicuser ?: "")
        } else if (type == "1") {
            userIcon.setImageURI(bean.upicuser ?: "")
        }
        val msgTv = holder.getView<DraweeTextView>(R.id.msg)
        val marqueeText = buildMarqueeText(bean)
        if (type == "2") {
            if (bean.isGame == "1") {
                msgTv.text =
                    "${bean.ralias ?: ""} 中开启了 ${bean.gameTitle ?: ""}，十分热闹！"
            } else {
                msgTv.text =
                    SpannableString("${bean.ralias ?: ""} 正在开播，快来看看吧！").apply {
                        // The room name is shown in the darker color and the remaining sentence in
                        // pink.
                        val name1 = bean.ralias ?: ""
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#86194A")),
                            0,
                            name1.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#FA0598")),
                            name1.length,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        } else if (type == "1") {
            msgTv.text = marqueeText
        }
        // The first row is selected on bind, because no scroll-idle event occurs for it.
        if (i == 0) {
            msgTv.isSelected = true
        }
    }

    private fun onMarqueeItemClick(bean: MarqueeItemBean, view: View?) {
        Tracker.onClick(view)
        V6StatisticProxy.sendV6StatisticsEvent(
            HomePageStatisticEvents.homeBannerMsgClickEvent(
                "home_curate",
                bean.rrid ?: "",
                bean.propId ?: ""
            )
        )
        IntentUtils.startRoomWatchActivity(bean.ruid ?: "", bean.rrid ?: "", "首页跑马灯")
    }

    private fun onMarqueeHolderAttach(holder: BaseViewHolder) {}

    /**
     * Clears the selected state so a recycled row does not keep it.
     */
    private fun onMarqueeHolderDetach(holder: BaseViewHolder) {
        holder.getView<DraweeTextView>(R.id.msg).isSelected = false
    }

    /**
     * Builds "sender 送给 receiver gift xN 去围观" in three color runs. Example: A, B, Rose, 3 gives
     * sendZone = length of "A 送给 B " = 7 and giftZone = 7 + 4 + 2 + 1 = 14. The +2 covers the
     * space and the "x", so "Rose x3" is pink and the rest is dark.
     */
    private fun buildMarqueeText(bean: MarqueeItemBean?): SpannableString {
        val sendUserName = bean?.ualias ?: ""
        val giftName = bean?.propTitle ?: ""
        val giftCount = bean?.propNum ?: ""
        val receiverName = bean?.ralias ?: ""
        val text = "$sendUserName 送给 $receiverName $giftName x$giftCount 去围观"
        val span = SpannableString(text)
        val sendZone = "$sendUserName 送给 $receiverName ".length
        val giftZone = sendZone + giftName.length + 2 + giftCount.length
        val sendColor = Color.parseColor("#86194A")
        val giftColor = Color.parseColor("#FA0598")
        span.setSpan(ForegroundColorSpan(sendColor), 0, sendZone, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(sendColor), giftZone, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(giftColor), sendZone, giftZone, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        HFLog.d(TAG, "onFragmentPause")
        // Stops the marquee while hidden. marqueePosition keeps the index for resume.
        stopMarqueeTimer()
    }

    override fun onFragmentResume(isFirstVisible: Boolean) {
        super.onFragmentResume(isFirstVisible)
        HFLog.d(TAG, "onFragmentResume")
        // Restarts only if a header bind has already supplied a list and view.
        if (marqueeList.isNotEmpty() && marqueeRecyclerView != null) {
            startMarqueeTimer(marqueePosition, marqueeList, marqueeRecyclerView!!)
        }
        view?.post {
            tryAutoEnterRoom()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels here as well, since the job is tied to the fragment's lifecycleScope rather than
        // stopped by pause alone.
        marqueeJob?.cancel()
    }

    /**
     * Scrolls to position with a fixed slowness. Example: 500 ms per inch at 480 dpi gives about
     * 1.04 ms per pixel.
     */
    fun smoothScrollToPositionWithSpeed(
        recyclerView: RecyclerView,
        position: Int,
        millisPerInch: Float = 500f // 速度：毫秒/英寸（越大越慢）
    ) {
        // Does nothing unless the list uses a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val context = recyclerView.context

        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // 使用你设置的 millisPerInch 控制速度
                return millisPerInch / displayMetrics.densityDpi
            }
        }

        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    companion object {
        const val TAG = "HomeCuratedFragment"
    }
}
