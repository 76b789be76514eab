/*
 * Runs the home tab: a two-page pager (follow and curated) with custom-styled tabs, plus top-bar
 * entries for ranking, search, seven-day sign-in and going live. Bus subscriptions bound to the
 * view lifecycle update the sign-in entry and start or stop the view model's auto-enter-room check
 * as the user moves between rooms, recharge and message pages. They also show the auto-enter and
 * IM invite dialogs on the top activity. Pending task pop-ups come from an activity-scoped view
 * model and open only when isPageActive passes; each resume re-checks them and the sign-in
 * exposure on the next frame.
 */
package com.fv.live.room.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.msg.adapter.FragmentAdapter
import com.fv.live.room.R
import com.fv.live.room.api.HomeAutoOpenItem
import com.fv.live.room.databinding.FragmentTabHomeV2Binding
import com.fv.live.room.dialog.IMInviteEnterRoomDialog
import com.fv.live.room.event.AutoEnterRoomEvent
import com.fv.live.room.event.EventSignIn
import com.fv.live.room.event.EventSignShowStatus
import com.fv.live.room.event.RefuseAutoEnterRoomEvent
import com.fv.live.room.util.ViewPagerUtil
import com.fv.live.room.viewmodel.HallAutoEnterRoomViewModel
import com.fv.live.room.viewmodel.HomeTaskAutoOpenViewModel
import com.fv.live.room.viewmodel.HomeViewModel
import com.fv.live.room.viewmodel.LiveRoomViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.IMInviteEnterRoomMsgBean
import com.hf.baselib.bean.InviteEnterRoomMsg
import com.hf.baselib.bean.PreLiveBean
import com.hf.baselib.bean.SevenDaySignEntryStatusMsg
import com.hf.baselib.event.EnterMsgFragment
import com.hf.baselib.event.EnterRechargeEvent
import com.hf.baselib.event.EnterRoomEvent
import com.hf.baselib.event.LeaveMsgFragment
import com.hf.baselib.event.LeaveRechargeEvent
import com.hf.baselib.event.LeaveRoomEvent
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.ActivityManagerUtils
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.bindLifecycleOwner
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.fv.live.room.bean.HomeTaskEntryState
import com.fv.live.adsystem.ui.annotation.ActivitiesElementType
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType
import com.fv.live.adsystem.ui.annotation.ActivitiesShowPage
import com.fv.live.adsystem.ui.manager.AdSystem

@ActivitiesShowPage(
    page = ActivitiesPageType.INDEX,
    subscribeType = [ActivitiesElementType.POPUP, ActivitiesElementType.CHARTLET],
    userType = 1
)
@Route(path = "/room/TabHomeFragmentV2")
class TabHomeFragmentV2 : BaseVBVMFragment<FragmentTabHomeV2Binding, HomeViewModel>() {
    /**
     * True only while initViewPager runs; during that window onTabSelected restyles the tab and
     * does nothing else unless a touch has set tabClicked.
     */
    private var isInitializing = true // 标记是否正在初始化
    /**
     * Set by the TabLayout touch listener in initView and cleared by the next onTabSelected, so it
     * marks a selection that came from a finger rather than from code.
     */
    private var tabClicked = false // Tab 点击事件
    /**
     * Last sign-in entry state applied to the views; updateSignState compares against it to skip
     * repeats, and patch messages fill their null fields from it.
     */
    private var signState = HomeTaskEntryState()
    /**
     * Makes the sign-in exposure statistic fire at most once per fragment instance; nothing resets
     * it.
     */
    private var signShowReported = false
    /**
     * Scoped to this fragment and created on first use; its mPreLiveBean drives onPreLiveChanged.
     */
    private val liveRoomViewModel: LiveRoomViewModel by lazy { createLiveRoomViewModel() }
    /**
     * Scoped to the host activity, so its pending state is shared with anything else using the
     * same activity; requireActivity throws if first touched while detached.
     */
    private val taskAutoOpenViewModel: HomeTaskAutoOpenViewModel by lazy { createTaskAutoOpenViewModel() }
    private val fragments = arrayListOf<Fragment>()
    private val tabTitles = arrayOf("关注", "精选") // 标题栏tab
    /**
     * Holds only the latest deferred invite; a newer one overwrites an older one, and
     * onFragmentResume clears it when it shows it.
     */
    private var pendingInviteMsg: InviteEnterRoomMsg? = null // IM 361 邀请缓存，待返回首页后再弹

    // 页面可见、已启动且所在 Activity 位于栈顶时才允许弹窗
    private fun isPageActive(): Boolean {
        // All three must hold: attached, visible by the base class's check, and the view lifecycle
        // at least STARTED.
        if (!isAdded || !isFragmentVisible() || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return false
        val activity = activity ?: return false
        // Rejects a dying activity or one that another activity covers, so pop-ups never open
        // behind another screen.
        if (activity.isFinishing || activity.isDestroyed || ActivityManagerUtils.getTopActivity() != activity) return false
        // No child fragment is added after instance state has been saved, because committing a
        // fragment transaction at that point throws.
        return !childFragmentManager.isStateSaved
    }

    /**
     * Uses the same visibility checks as isPageActive, minus the saved-state check, and also needs
     * the entry shown. It is called from updateSignState and refreshPendingState, so whichever
     * call first finds the entry shown on an active page reports it.
     */
    private fun tryReportSignShow() {
        if (signShowReported || !signState.show || !isAdded || !isFragmentVisible() ||
            !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed || ActivityManagerUtils.getTopActivity() != activity) return
        signShowReported = true
        V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.homeSevenDaySignShowEvent())
    }

    /**
     * Shows the dialog on whatever activity is on top, not necessarily this fragment's. It does
     * nothing when that activity is not a FragmentActivity or is the personal-info page.
     */
    private fun showInviteDialog(content: InviteEnterRoomMsg) {
        (ActivityManagerUtils.getTopActivity() as? FragmentActivity)?.takeIf {
            it::class.java.name != "com.hf.login.activity.PersonalInfoActivity"
        }?.let { activity: FragmentActivity ->
            if (!activity.isFinishing) {
                IMInviteEnterRoomDialog(activity, content).show()
            }
        }
    }

    /**
     * Reads the current state once, for resume. Later changes reach showAutoOpenItem through the
     * collection started in initViewModel.
     */
    private fun checkPendingAutoOpen() {
        ((taskAutoOpenViewModel.state.value as? HomeTaskAutoOpenViewModel.AutoOpenState.Pending) ?: return)
            .item.let(::showAutoOpenItem)
    }

    /**
     * Order matters: the page check, then the blocking-fragment check, then claim, so an item is
     * claimed only when it can really be shown. Success marks it consumed; any exception restores
     * it as pending so a later resume or emission can retry it.
     */
    private fun showAutoOpenItem(item: HomeAutoOpenItem) {
        if (!isPageActive()) return
        // Type "normal" opens a full-screen H5 activity; any other type opens an H5 dialog in
        // childFragmentManager and is held back while a "roomBottomMoreFragment" child is present.
        val normal = item.type == "normal"
        if (!normal && childFragmentManager.findFragmentByTag("roomBottomMoreFragment") != null) return
        if (!taskAutoOpenViewModel.claim(item)) return
        runCatching {
            // A null url throws here inside runCatching, which takes the failure path and restores
            // the item as pending.
            val url = requireNotNull(item.url).trim()
            HFLog.d(TAG, "show home task autoOpen type=${item.type} url=$url")
            if (normal) IntentUtils.startFullScreenH5Activity(url)
            else IntentUtils.showH5DialogFragment(url, childFragmentManager)
        }.onSuccess {
            taskAutoOpenViewModel.markConsumed(item)
        }.onFailure { throwable ->
            HFLog.e(TAG, "show home task autoOpen failed: $throwable")
            taskAutoOpenViewModel.restorePending(item)
        }
    }

    private fun refreshPendingState() {
        // The posted runnable can run after the view is destroyed; the later calls read
        // viewLifecycleOwner and would throw without a view.
        if (view == null) return
        checkPendingAutoOpen()
        tryReportSignShow()
    }

    private fun createLiveRoomViewModel() = ViewModelProvider(this)[LiveRoomViewModel::class.java]

    private fun createTaskAutoOpenViewModel() =
        ViewModelProvider(requireActivity())[HomeTaskAutoOpenViewModel::class.java]

    private fun initFragments() {
        val tab1 = HomeAttentionFragment()
        val tab2 = HomeCuratedFragment()
        fragments.add(tab1) // 关注 tab
        fragments.add(tab2) // 精选 tab
    }

    private fun initViewPager() {
        // The adapter takes this fragment's lifecycle and childFragmentManager, so page fragments
        // live and die with the home fragment.
        val adapter = FragmentAdapter(childFragmentManager, lifecycle, fragments)
        binding.viewpager.adapter = adapter
        binding.viewpager.isUserInputEnabled = true
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                HFLog.d(TAG, "当前页面位置: $position")
                // Swipes and programmatic page changes both restyle the tabs here, independent of
                // the TabLayout listener.
                updateTabSelection(position)
            }
        })

        // TabLayout 监听器：处理用户点击事件
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                HFLog.d(TAG, "onTabSelected ${tab?.position} isInitializing=$isInitializing isTabClicked=$tabClicked")
                // Styling happens before the initialization guard, so the tab is styled during
                // setup as well.
                tab?.let { updateTabStyle(it, true) }
                // 如果是初始化阶段且没有点击事件，不处理（只设置样式）
                if (isInitializing && !tabClicked) {
                    return
                }
                // 如果有明确的点击事件，重置标志（已处理）
                if (tabClicked) {
                    tabClicked = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                HFLog.d(TAG, "onTabUnselected ${tab?.position}")
                tab?.let { updateTabStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                HFLog.d(TAG, "onTabReselected ${tab?.position}")
                // 重复点击时不处理
            }
        })

        // 连接 TabLayout 和 ViewPager2
        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            val tabView = layoutInflater.inflate(R.layout.item_home_top_tab, binding.tablayout, false)
            // Titles are indexed by page position, so tabTitles must have at least as many entries
            // as fragments.
            tabView.findViewById<TextView>(R.id.tv_tab_title).text = tabTitles[position]
            tab.customView = tabView
            // Returning false leaves the touch unconsumed, so the tab still handles the click. The
            // statistic fires on ACTION_UP: position 0 sends the follow event and 1 sends the
            // curated event.
            tab.view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    when (position) {
                        0 -> V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.homeTopTabClickEvent("home_follow", "tab_follow"))
                        1 -> V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.homeTopTabClickEvent("home_curate", "tab_curate"))
                    }
                }
                false
            }
        }.attach()
        // Runs after attach so it acts on the fully wired pager.
        ViewPagerUtil.desensitization(binding.viewpager)
        //初始默认精选
        binding.viewpager.setCurrentItem(1, false)
        // Styles both tabs for position 1 right away instead of relying on selection callbacks
        // having run.
        updateTabSelection(1)

        // From here on onTabSelected no longer returns early for selections made without a touch.
        isInitializing = false
    }

    /**
     * 更新 Tab 样式（选中/未选中）
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs get their custom view in the mediator callback; a tab without one is skipped.
        val customView = tab.customView ?: return
        val tvTitle = customView.findViewById<TextView>(R.id.tv_tab_title)
        val vIndicator = customView.findViewById<ImageView>(R.id.iv_tab_indicator)

        // 设置字体大小
        tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (isSelected) 18f else 14f
        )

        // 设置文字颜色
        val colorRes = if (isSelected) R.color.color_222222 else R.color.color_home_tab_unselected
        // Selected: 18sp, bold, color_222222, indicator visible. Unselected: 14sp, regular, the
        // unselected color, indicator gone.
        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), colorRes))

        // 设置字体加粗
        tvTitle.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // 显示/隐藏下划线
        vIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    /**
     * 根据 ViewPager2 的当前位置更新 TabLayout 选中状态
     */
    private fun updateTabSelection(position: Int) {
        // Loops over tabTitles, not the tab count, so only titled tabs are restyled.
        for (i in tabTitles.indices) {
            binding.tablayout.getTabAt(i)?.let { tab ->
                updateTabStyle(tab, i == position)
            }
        }
    }

    private fun updateSignState(state: HomeTaskEntryState) {
        // States are compared with ==, which is structural equality for a data class, so an
        // identical state leaves the views alone. For example, (show=true, signed=false) shows the
        // image and badge with the red dot hidden, while (show=true, signed=true, red=true) shows
        // the image and red dot with the badge hidden.
        if (state == signState) return
        signState = state
        binding.imgHomeSign.visibility = if (state.show) View.VISIBLE else View.GONE
        binding.tvSignBadge.visibility = if (state.show && !state.signed) View.VISIBLE else View.GONE
        binding.viewSignRedDot.visibility = if (state.show && state.signed && state.red) View.VISIBLE else View.GONE
        tryReportSignShow()
    }

    /**
     * Logged-out users always see the live entry. Logged-in users see it only when dd_isShowLive
     * is "1"; a null user bean hides it.
     */
    private fun updateLiveEntryVisibility() {
        if (!UserInfoUtils.isLogin()) {
            binding.imgHomeLive.visibility = View.VISIBLE
            return
        }
        val userBean = UserInfoUtils.getLoginUserBean()
        binding.imgHomeLive.visibility = if (userBean?.dd_isShowLive == "1") View.VISIBLE else View.GONE
    }

    override fun initData() {
        // Subscribes this page to the ad system's pop-ups and stickers. The auto-enter check
        // starts only when logged in; otherwise LoginEvent starts it later.
        AdSystem.subscribe(this)
        //检测自动进房
        if (UserInfoUtils.isLogin()) {
            viewModel.checkAutoEnterRoom()
        }
    }

    override fun initView() {
        initFragments()
        initViewPager()
        //标题栏
        binding.tablayout.setOnTouchListener { view, motionEvent ->
            // 点击 TabLayout
            tabClicked = true
            // Returning false lets the TabLayout still process the touch; the flag is only a
            // marker for onTabSelected.
            false
        }
        //排行榜
        binding.imgHomeRanking.setOnClickListener { view ->
            com.bytedance.applog.tracker.Tracker.onClick(view)
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.homeRankingClickEvent())
            IntentUtils.startFullScreenH5Activity("${HFNetConstants.BASE_H5URL}/am/duoduo-voiceroom-list?thepage=all&a-insetTop=${AppInfoUtils.getStatusBar()}")
        }
        //搜索
        binding.imgHomeSearch.setOnClickListener { view ->
            com.bytedance.applog.tracker.Tracker.onClick(view)
            activity?.let {
                V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.homeSearchClickEvent())
                HFRouterManager.getInstance().navigateTo(it, "/search/SearchActivity")
            }
        }
        //七日礼包
        binding.imgHomeSign.visibility = View.GONE
        // Each bus registration is bound to viewLifecycleOwner, so it ends with the view and is
        // made again when the view is rebuilt.
        HFBus.getInstance().register(TAG, EventSignShowStatus::class.java).bindLifecycleOwner(viewLifecycleOwner)
            .subscribe { status ->
                HFLog.d(TAG, "EventSignShowStatus isShow=${status.isShow} isSigned=${status.isSigned} isRed=${status.isRed}")
                // Full status: all three fields are replaced at once.
                updateSignState(HomeTaskEntryState(status.isShow, status.isSigned, status.isRed))
            }
        HFBus.getInstance().register(TAG, SevenDaySignEntryStatusMsg::class.java).bindLifecycleOwner(viewLifecycleOwner)
            .subscribe { msg ->
                if (!msg.isSevenDaySignEntryPatch) return@subscribe
                val show = msg.showPatch()
                val signed = msg.signedPatch()
                val red = msg.redPatch()
                // A patch with no fields would change nothing, so it is dropped before logging.
                if (show == null && signed == null && red == null) return@subscribe
                HFLog.d(TAG, "SevenDaySignEntryStatusMsg show=$show signed=$signed red=$red")
                updateSignState(signState.copy(show = show ?: signState.show, signed = signed ?: signState.signed, red = red ?: signState.red))
            }
        binding.imgHomeSign.setOnClickListener { view ->
            onSignClick(view)
        }

        //直播入口
        binding.imgHomeLive.setOnClickListener { view ->
            onLiveClick(view)
        }
        // Fires after getPreLive in onLiveClick posts a result.
        liveRoomViewModel.mPreLiveBean.observe(viewLifecycleOwner, Observer {
            onPreLiveChanged(it)
        })
        updateLiveEntryVisibility()

        // Logging in or out re-evaluates the live entry, and the auto-enter check is started or
        // stopped to match.
        HFBus.getInstance().register(TAG, LoginEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "LoginEvent $it")
            updateLiveEntryVisibility()
            viewModel.checkAutoEnterRoom()
        }

        // 监听登出事件
        HFBus.getInstance().register(TAG, LogoutEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "LogoutEvent $it")
            updateLiveEntryVisibility()
            viewModel.stopCheckAutoEnterRoom()
        }

        // 监听进房事件
        HFBus.getInstance().register(TAG, EnterRoomEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "EnterRoomEvent $it")
            viewModel.stopCheckAutoEnterRoom()
        }

        // 监听离开房间事件
        HFBus.getInstance().register(TAG, LeaveRoomEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "LeaveRoomEvent $it")
            viewModel.checkAutoEnterRoom()
        }

        // 监听进入充值页事件
        HFBus.getInstance().register(TAG, EnterRechargeEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "EnterRoomEvent $it")
            viewModel.stopCheckAutoEnterRoom()
        }

        // 监听离开充值页事件
        HFBus.getInstance().register(TAG, LeaveRechargeEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "LeaveRoomEvent $it")
            viewModel.checkAutoEnterRoom()
        }

        // 监听进入私聊页事件
        HFBus.getInstance().register(TAG, EnterMsgFragment::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "EnterRoomEvent $it")
            viewModel.stopCheckAutoEnterRoom()
        }

        // 监听离开私聊页事件
        HFBus.getInstance().register(TAG, LeaveMsgFragment::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "LeaveRoomEvent $it")
            viewModel.checkAutoEnterRoom()
        }

        // 监听拒绝进房事件
        HFBus.getInstance().register(TAG, RefuseAutoEnterRoomEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "RefuseAutoEnterRoomEvent 拒绝自动进房 ${if (it.type == "1") "主动拒绝" else "超时忽略"}")
            // Records the refusal with its type first, then restarts the check. The log treats
            // type "1" as an active refusal and any other value as a timeout.
            viewModel.refuseAutoEnterRoom(it.type)
            viewModel.checkAutoEnterRoom()
        }

        // 监听自动进房事件
        HFBus.getInstance().register(TAG, AutoEnterRoomEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            HFLog.d(TAG, "AutoEnterRoomEvent $it")
            HFLog.d(TAG, "autoEnterRoomInfo ${it.autoEnterRoomInfo}")
            ActivityManagerUtils.getTopActivity()?.let { topActivity ->
                HFLog.d(TAG, "topActivity $topActivity")
                val topName = topActivity::class.java.name
                // Skipped on the personal-info page unless
                // HallAutoEnterRoomViewModel.recheckFromPerfectInfo is set.
                if (!HallAutoEnterRoomViewModel.recheckFromPerfectInfo && topName == "com.hf.login.activity.PersonalInfoActivity") {
                    HFLog.d(TAG, "顶部为完善个人信息页，跳过自动进房弹窗")
                    return@subscribe
                }
                // If the top activity is not a FragmentActivity, nothing is shown and the shown
                // flag stays unset.
                if (topActivity is FragmentActivity) {
                    // 标记已显示自动进房弹窗
                    HallAutoEnterRoomViewModel.hasShownAutoEnterDialog = true

                    val dialogFragment = AutoEnterRoomDialogFragment()
                    dialogFragment.roomInfo = it.autoEnterRoomInfo
                    // Shown on the top activity's fragment manager under a fixed tag, not on this
                    // fragment's.
                    dialogFragment.show(topActivity.supportFragmentManager, "AutoEnterRoomDialogFragment")
                }
            }
        }

        // IM 收到的 361 消息
        HFBus.getInstance().register(TAG, IMInviteEnterRoomMsgBean::class.java).bindLifecycleOwner(viewLifecycleOwner)
            .subscribe { bean ->
                val content = bean.content ?: return@subscribe
                HFLog.d(TAG, "IMInviteEnterRoomMsgBean from IM 361: $content")
                // Unlike showInviteDialog, which drops invites on the personal-info page, this
                // caches the invite so onFragmentResume can show it later.
                val topName = ActivityManagerUtils.getTopActivity()?.javaClass?.name
                if (topName == "com.hf.login.activity.PersonalInfoActivity") {
                    HFLog.d(TAG, "顶部为完善个人信息页，缓存 IM 361 邀请，待返回首页后再弹")
                    pendingInviteMsg = content
                    return@subscribe
                }
                showInviteDialog(content)
            }
    }

    private fun onSignClick(view: View) {
        com.bytedance.applog.tracker.Tracker.onClick(view)

        // Stops when the user is not logged in; otherwise it posts EventSignIn and lets its
        // receiver handle sign-in.
        if (!UserInfoUtils.isLoginWithTips(true)) return

        HFBus.getInstance().postEvent(EventSignIn())
    }

    private fun onLiveClick(view: View) {
        com.bytedance.applog.tracker.Tracker.onClick(view)
        // The click statistic is sent before the login check, so logged-out taps are counted too.
        V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.homeLiveClickEvent())

        if (!UserInfoUtils.isLoginWithTips(true)) return
        // Either anchor type goes straight to the voice live screen; everyone else requests
        // pre-live info for "my" and is routed by onPreLiveChanged.
        if (UserInfoUtils.isVoiceAnchor()){
            IntentUtils.startVoiceLiveActivity()
            return
        }
        if (UserInfoUtils.isPersonRadioAnchor()) {
            IntentUtils.startVoiceLiveActivity()
            return
        }
        liveRoomViewModel.getPreLive("my")
    }


    private fun onPreLiveChanged(it: PreLiveBean) {
        // Acts only when isShow is 1. openType 1 opens an H5 dialog with an empty-string fallback
        // URL; any other openType starts the event activity with h5url.
        if (it.isShow == 1) {
            if (it?.openType == 1) {
                IntentUtils.showH5DialogFragment(it.h5url ?: "", childFragmentManager)
            } else {
                IntentUtils.startEventActivity(it.h5url)
            }
        }
    }

    /**
     * Runs on every resume, so cached invites and pending pop-ups are re-checked each time the
     * user returns to this page.
     */
    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        // 返回首页时补弹之前被 IM 361 缓存的邀请
        pendingInviteMsg?.let { cached ->
            pendingInviteMsg = null
            (activity as? FragmentActivity)?.takeIf { !it.isFinishing }?.let { fragmentActivity ->
                HFLog.d(TAG, "返回首页，补弹缓存的 IM 361 邀请")
                // The cache is cleared before this check, so a cached invite gets one try; if the
                // activity is missing or finishing, it is dropped.
                IMInviteEnterRoomDialog(fragmentActivity, cached).show()
            }
        }
        // post 到下一帧再检查待弹窗与签到入口曝光
        binding.root.post { refreshPendingState() }
    }

    override fun initViewModel() {
        // Collection is tied to viewLifecycleOwner. Each Pending emission goes to
        // showAutoOpenItem, which repeats its page checks; any other state is ignored.
        super.initViewModel()

        // 监听首页任务待弹窗状态
        taskAutoOpenViewModel.state.collectWithLifecycle(viewLifecycleOwner) { state ->
            ((state as? HomeTaskAutoOpenViewModel.AutoOpenState.Pending) ?: return@collectWithLifecycle)
                .item.let(::showAutoOpenItem)
        }

    }

    companion object
}
