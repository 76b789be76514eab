/*
 * Hosts the app's main screen: a bottom navigation bar that switches between five tab fragments,
 * plus badges, a one-off entry bubble for the ShuDong tab, and a floating room window. Startup
 * runs in onCreate, then initView and initData. These restore the selected tab, send the user to
 * the personal-info screen or start the hall auto-enter check, and then replay a pending deep link
 * or push after a 500 ms post. Bus events for login, logout, room entry and exit, unread counts
 * and small-window updates all feed the same helpers. So selectTab, checkMenuItem, the badge
 * updaters and the guide flags (guideRequested, entryGuideView) are state shared by several paths.
 */
package com.fv.live.ad.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fv.live.ad.R
import com.fv.live.ad.databinding.ActivityMainBinding
import com.fv.live.ad.dialog.AppUpgradeDialogFragment
import com.fv.live.ad.viewmodel.AppUpgradeViewModel
import com.fv.live.adsystem.ui.util.DateUtil
import com.fv.live.home.fragment.FindFragment
import com.fv.live.home.fragment.TeenagerDialogFragment
import com.fv.live.jpush.PushNavigationManager
import com.fv.live.jpush.viewmodel.JPushViewModel
import com.fv.live.mine.fragment.MineFragment
import com.fv.live.mine.viewmodel.MineViewModel
import com.fv.live.msg.event.IMUnReadMsg
import com.fv.live.msg.fragment.MsgFragment
import com.fv.live.msg.utils.RongYunManager
import com.fv.live.room.event.InLiveRoomClickEvent
import com.fv.live.room.event.MainKeyCodeEvent
import com.fv.live.room.fragment.TabHomeFragmentV2
import com.fv.live.room.viewmodel.HallAutoEnterRoomViewModel
import com.fv.live.room.viewmodel.radio.RadioSmallViewModel
import com.fv.live.room.widget.floatview.FloatRoomViewManager
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.fv.live.shudong.bean.EntryGuide
import com.fv.live.shudong.bean.ShuDongUnreadChangedEvent
import com.fv.live.shudong.fragment.ShuDongFragment
import com.fv.live.shudong.viewmodel.ShuDongViewModel
import com.google.android.material.badge.BadgeDrawable
import com.hf.baselib.apm.UmengAPMProxy
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.AppUpgradeBean
import com.hf.baselib.bean.SmallWindowRadioUserUpdateState
import com.hf.baselib.event.EnterMsgFragment
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.event.LeaveMsgFragment
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.event.OpenInstallWakeEvent
import com.hf.baselib.event.PerfectInfoCompleteEvent
import com.hf.baselib.event.ReceiveKickedEvent
import com.hf.baselib.event.RefreshUserInfoEvent
import com.hf.baselib.event.ToAppForegroundEvent
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.net.coroutine.observe
import com.hf.baselib.request.AppConfRepository
import com.hf.baselib.utils.OaidFinder
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.AppUpdateViewModel
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.callback.HFNavCallback
import com.hf.routerlib.facade.HFPostcard
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import com.mh.routersys.RouterDispatcher
import com.v6.core.sdk.V6ManyAudioManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory

@Route(path = "/app/MainActivity")
class MainActivity : BaseViewBindingActivity<ActivityMainBinding>(), View.OnClickListener {

    /**
     * Badges are created lazily on their first update and then reused. A null value means the
     * badge has never been shown on this activity instance.
     */
    private var msgBadge: BadgeDrawable? = null
    private var shuDongBadge: BadgeDrawable? = null
    /**
     * The tab whose fragment is currently shown. Its start value of -1 matches no tab, so the
     * first selectTab call never takes the "already selected" shortcut.
     */
    private var currentTab: Int = -1
    /**
     * The tab that initView opens first. onCreate fills it from saved state, and
     * updateShuDongTabVisibility may move it to TAB_HOME.
     */
    private var selectedTab: Int = 0
    /**
     * Limits the upgrade check to one run per activity instance, even if initData runs again.
     */
    private var upgradeChecked = false
    /**
     * Once set, this blocks any further upgrade dialog for the rest of this activity instance.
     */
    private var upgradeDialogShowing = false
    /**
     * Makes sure loadGuide is called only once per login. Login and logout clear it so the next
     * account can request its own guide.
     */
    private var guideRequested = false
    /**
     * Holds the entry bubble while it is attached to binding.container. Null when no bubble is
     * shown, which is also how a second bubble is prevented.
     */
    private var entryGuideView: View? = null

    /**
     * Every ViewModel below is created on first access through ViewModelProvider(this), so it is
     * scoped to this activity and survives configuration changes.
     */
    private val mineViewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }
    private val teenagerViewModel: TeenagerViewModel by lazy {
        ViewModelProvider(this)[TeenagerViewModel::class.java]
    }
    private val hallAutoEnterRoomViewModel: HallAutoEnterRoomViewModel by lazy {
        ViewModelProvider(this)[HallAutoEnterRoomViewModel::class.java]
    }

    private val jPushViewModel: JPushViewModel by lazy {
        ViewModelProvider(this)[JPushViewModel::class.java]
    }

    private val appUpgradeViewModel by lazy {
        ViewModelProvider(this)[AppUpgradeViewModel::class.java]
    }
    private val shuDongViewModel by lazy {
        ViewModelProvider(this)[ShuDongViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the value is in place before the base class runs its
        // setup; initView later passes it to selectTab. A missing or out-of-range saved value
        // falls back to TAB_HOME.
        selectedTab = savedInstanceState
            ?.getInt(KEY_SELECTED_TAB, TAB_HOME)
            ?.takeIf { it in TAB_HOME until TAB_MINE }
            ?: TAB_HOME
        super.onCreate(savedInstanceState)
        hallAutoEnterRoomViewModel.ensureAccount()
        // The order matters: this decides whether the auto-enter-room check further down is
        // allowed to run.
        val perfectInfoPending = checkPerfectPersonalInfo()
        // A fresh launch looks for a deep link extra. A recreated activity only replays a pending
        // push, so a deep link that was already handled is not executed twice.
        if (savedInstanceState == null) {
            handleDeepLink()
        } else {
            // Posting on the fragment container delays the push check until the view hierarchy
            // exists and the initial tab has been selected.
            binding.fl.postDelayed({
                checkPendingPush()
            }, 500)
        }
        //友盟应用性能监测
        UmengAPMProxy.setUserId(UserInfoUtils.getLoginRid())

        // 如果未触发完善个人信息，则检查大房是否需要自动进房
        if (!perfectInfoPending) {
            // Skipped while personal info is pending. PerfectInfoCompleteEvent restarts the check
            // through recheckIfNotEntered once that screen is done.
            hallAutoEnterRoomViewModel.checkFbDirectInRoom()
        }
    }

    override fun initData() {
        // Logged-in users get a profile refresh, the teenager status request, ShuDong data and a
        // single upgrade check. Logged-out users only have the ShuDong badge hidden.
        if (UserInfoUtils.isLogin()) {
            mineViewModel.refreshLoginUserInfo(UserInfoUtils.getLoginUid(), UserInfoUtils.getTicket())
            teenagerViewModel.teenagerStatus()
            if (AppConfRepository.isTreeHoleTabEnabled()) {
                requestGuide()
                // force and silent are passed as true; the unread state that comes back reaches
                // the badge through the home flow collected in initView.
                shuDongViewModel.loadHome(force = true, silent = true)
            }
            // APP 更新检测，冷启动一次
            if (!upgradeChecked) {
                upgradeChecked = true
                // The observer is registered right before checkUpgrade, so the result lands in
                // showUpgradeDialog, which applies the per-day and duplicate-dialog rules.
                appUpgradeViewModel.upgradeInfo.observe(this) { upgradeBean ->
                    showUpgradeDialog(upgradeBean)
                }
                appUpgradeViewModel.checkUpgrade()
            }
        } else {
            updateShuDongBadge(false)
        }
        // Seeds the message badge from RongYunManager's current unread count. IMUnReadMsg events
        // keep it up to date after that.
        initBadgeCount(RongYunManager.getUnReadCount())
        // The device-id lookup is only written to the log file; neither callback changes any state
        // here.
        OaidFinder(object : OaidFinder.AppIdsUpdater {
            override fun OnIdsAvalid(oaid: String?) {
                HFLog.dToFile("MainActivity", "oaid---$oaid")
            }

            override fun OnNoSupported() {
                HFLog.dToFile("MainActivity", "oaid---OnNoSupported")
            }

        }).getDeviceIds()
    }

    override fun initView() {
        // Push parameters resolved by getPushParam come back here. They are saved as the pending
        // push and checkPendingPush is run again to act on them.
        jPushViewModel.pushParamResult.observe(this) {
            if (it != null) {
                PushNavigationManager.savePending(it)
                checkPendingPush()
            }
        }
        //用户是否打开成年人关闭提示
        showTeenagerDialog()

        registerMainPageEvents()
        updateShuDongTabVisibility()
        selectTab(selectedTab)
        setupBottomNav()
        // An emission is acted on only if refreshAccountIfNeeded returns false and the value is
        // still the newest one in the replay cache. This stops an older replayed guide from
        // opening a bubble after newer data has arrived.
        shuDongViewModel.guide.collectWithLifecycle(this) { guide ->
            if (!shuDongViewModel.refreshAccountIfNeeded() &&
                shuDongViewModel.guide.replayCache.lastOrNull() === guide
            ) {
                showShuDongEntryGuide(guide)
            }
        }
        // Uses the same freshness check as the guide flow, so the badge always reflects the latest
        // home emission.
        shuDongViewModel.home.collectWithLifecycle(this) { home ->
            if (!shuDongViewModel.refreshAccountIfNeeded() &&
                shuDongViewModel.home.replayCache.lastOrNull() === home
            ) {
                updateShuDongBadge(home.hasUnread)
            }
        }
        initFloatRoomView()

        // Only a status value of 1 has an effect. It persists younger_mode_status, shows a toast
        // and opens the teenager video list, and this activity finishes once navigation arrives.
        teenagerViewModel.status.observe(this) {
            if (it != null && it.status == 1) {
                HFKVStore.put("younger_mode_status", true)
                Toaster.show("青少年模式已开启")
                HFRouterManager.getInstance().navigateTo(this, "/room/TeenagerVideoListActivity", object : HFNavCallback() {
                    override fun onArrival(postcard: HFPostcard) {
                        // 跳转后销毁mainActivity
                        finish()
                    }
                })
            }
        }


    }

    private fun initFloatRoomView() {
        // Installs the close callback for the floating room. Tapping close there tears down the
        // audio and player state through closeFloatRoom.
        FloatRoomViewManager.getInstance().init(this, object : FloatRoomViewManager.ClickListener {
            override fun onClickClose(ruid: String?, isVideoConvert: Boolean) {
                HFLog.d(TAG, "onClickClose $ruid $isVideoConvert")
                closeFloatRoom(ruid, isVideoConvert)
            }
        })
    }

    /**
     * 关闭小窗口操作
     */
    private fun closeFloatRoom(ruid: String?, isVideoConvert: Boolean) {
        // Audio is destroyed first. The player is released only if a holder id exists, and
        // playerKey is cleared so no later code reuses the old player.
        V6ManyAudioManager.destroy()
        if (FloatRoomViewManager.getInstance().getPlayerHolderId().isNotEmpty()) {
            HFPlayerFlyweightFactory.cleanV6Player(FloatRoomViewManager.getInstance().getPlayerHolderId())
        }
        FloatRoomViewManager.playerKey = ""
        // The server-side close is sent only for a logged-in user with a non-empty ruid, which is
        // what allows the ruid!! below.
        if (UserInfoUtils.isLogin() && !TextUtils.isEmpty(ruid)) {
            val radioViewModel = ViewModelProvider(this)[RadioSmallViewModel::class.java]
            radioViewModel.closeRoomView(isVideoConvert, ruid!!)
        }
    }

    /**
     * Returns true and opens the personal-info screen only when the login user has isSexNewUser ==
     * 1 and isSex == -1. For example, isSexNewUser = 1 with isSex = 0 returns false. A null user
     * bean also returns false.
     */
    private fun checkPerfectPersonalInfo(): Boolean {
        val userBean = UserInfoUtils.getLoginUserBean()
        val isSexNewUser = userBean?.isSexNewUser
        val isSex = userBean?.isSex
        HFLog.dToFile(TAG, "checkPerfectPersonalInfo isSexNewUser=$isSexNewUser isSex=$isSex")
        if (userBean != null && userBean.isSexNewUser == 1 && userBean.isSex == -1) {
            // 设置标志，触发完善个人信息
            hallAutoEnterRoomViewModel.isWaitingForPersonalInfo = true
            HallAutoEnterRoomViewModel.recheckFromPerfectInfo = false
            ARouter.getInstance()
                    .build("/login/PersonalInfoActivity")
                    .navigation()
            return true
        }
        return false
    }

    /**
     * Every handler is registered under TAG with this activity as owner. Most of them only call
     * into the ViewModels and the tab and badge helpers shared with startup.
     */
    private fun registerMainPageEvents() {
        HFBus.getInstance().register(TAG, ToAppForegroundEvent::class.java, this) {
            mineViewModel.checkLoginSession()
        }
        HFBus.getInstance().register(TAG, LogoutEvent::class.java, this) {
            // Logout clears ShuDong state, allows a new guide request and removes any bubble or
            // badge left over from the previous account.
            hallAutoEnterRoomViewModel.resetForAccountChange()
            shuDongViewModel.onLogout()
            guideRequested = false
            removeEntryGuide()
            updateShuDongBadge(false)
        }
        HFBus.getInstance().register(TAG, LoginEvent::class.java, this) {
            HFLog.d(TAG, "LoginEvent $it")
            // 每次登录都重置并触发一次自动进房检查
            hallAutoEnterRoomViewModel.resetForAccountChange()
            shuDongViewModel.refreshAccountIfNeeded()
            removeEntryGuide()
            updateShuDongBadge(false)
            guideRequested = false
            if (AppConfRepository.isTreeHoleTabEnabled()) {
                requestGuide()
                shuDongViewModel.loadHome(force = true, silent = true)
            }
            teenagerViewModel.teenagerStatus()
            if (!checkPerfectPersonalInfo()) {
                hallAutoEnterRoomViewModel.checkFbDirectInRoom()
            }
        }
        // 被踢时关闭小窗
        HFBus.getInstance().register(TAG, ReceiveKickedEvent::class.java, this) {
            HFLog.d(TAG, "收到203,被踢通知")
            if (FloatRoomViewManager.getInstance().isFloatViewVisible) {
                FloatRoomViewManager.getInstance().closeFloatView(true)
            }
        }

        // 进入直播间时隐藏底栏
        HFBus.getInstance().register(TAG, InLiveRoomClickEvent::class.java, this) {
            HFLog.d(TAG, "收到直播间点击通知")
            // Only the enter type hides the bar. fromType is saved so the exit handler and the
            // back key can report the same source.
            if (it.type == InLiveRoomClickEvent.Type.ENTER_LIVE_ROOM) {
                binding.navView.visibility = View.GONE
                fromType = it.fromType
            }
        }

        HFBus.getInstance().register(TAG, ExitRoomEvent::class.java, this) {
            HFLog.d(TAG, "收到直播间点击退出按钮通知")
            // The guard makes repeated exit events harmless. The bar is restored once,
            // EXIT_LIVE_ROOM is broadcast with the saved fromType, and alpha fades from 0 to 1
            // over 500 ms.
            if (binding.navView.visibility != View.VISIBLE) {
                binding.navView.visibility = View.VISIBLE
                HFBus.getInstance().postEvent(InLiveRoomClickEvent(1, InLiveRoomClickEvent.Type.EXIT_LIVE_ROOM, fromType))
                ObjectAnimator.ofFloat(binding.navView, "alpha", 0f, 1f).apply {
                    duration = 500
                    start()
                }
            }
        }

        HFBus.getInstance().register(TAG, IMUnReadMsg::class.java, this) {
            initBadgeCount(it.count)
        }
        HFBus.getInstance().register(TAG, ShuDongUnreadChangedEvent::class.java, this) {
            updateShuDongBadge(it.hasUnread)
        }

        // 小窗口里的主播或者用户状态变化
        HFBus.getInstance().register(TAG, SmallWindowRadioUserUpdateState::class.java, this) {
            HFLog.d(TAG, "收到小窗口用户状态更新通知$it")
            // A null payload leaves the handler early through the labeled return.
            dealSmallWindowUserUpdate(it ?: return@register)
        }

        // 刷新用户信息
        HFBus.getInstance().register(TAG, RefreshUserInfoEvent::class.java, this) {
            HFLog.d(TAG, "收到刷新用户信息通知")
            mineViewModel.refreshLoginUserInfo(UserInfoUtils.getLoginUid(), UserInfoUtils.getTicket())
        }

        // 完善个人信息完成 -> 重新触发大房自动进房检查
        HFBus.getInstance().register(TAG, PerfectInfoCompleteEvent::class.java, this) {
            HFLog.d(TAG, "完善个人信息完成，重新触发自动进房检查（已自动进房则跳过）")
            // Sets the companion flag and clears the waiting state before recheckIfNotEntered, so
            // the recheck sees personal info as finished.
            HallAutoEnterRoomViewModel.recheckFromPerfectInfo = true
            hallAutoEnterRoomViewModel.isWaitingForPersonalInfo = false
            hallAutoEnterRoomViewModel.recheckIfNotEntered()
        }
    }

    /**
     * 处理小窗口用户状态更新
     */
    private fun dealSmallWindowUserUpdate(it: SmallWindowRadioUserUpdateState) {
        HFLog.d(TAG, "dealSmallRadioUserUpdateState act =  ${it.act} isFloatViewVisible = ${FloatRoomViewManager.getInstance().isFloatViewVisible}")
        // Updates act on the float window only while it is visible. An act of "1" closes it, an
        // act of "2" sets sound from value, where "1" enables it and anything else mutes it, and
        // other acts are ignored.
        if (FloatRoomViewManager.getInstance().isFloatViewVisible) {
            if (it.act.isNullOrEmpty()) {
                return
            }
            //1-关闭小窗 2-设置声音开关
            if (it.act == "1") {
                FloatRoomViewManager.getInstance().closeFloatView(true)
            } else if (it.act == "2") {
                V6ManyAudioManager.setSoundEnabled("1" == it.value)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Checked on each resume, the same as on ToAppForegroundEvent.
        mineViewModel.checkLoginSession()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restoring state can leave the bottom menu out of step with the fragment that is shown;
        // this re-checks the menu item for currentTab.
        checkMenuItem(currentTab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a valid currentTab is saved; -1 or an out-of-range index is stored as TAB_HOME.
        outState.putInt(
            KEY_SELECTED_TAB,
            currentTab.takeIf { it in TAB_HOME until TAB_MINE } ?: TAB_HOME
        )
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        HFLog.d("连接", "Mainxiaohui")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must run first, because handleDeepLink reads the extras through intent.
        setIntent(intent)
        // 检查是否还需要完善个人信息
        checkPerfectPersonalInfo()

        // 处理 deeplink 跳转意图
        handleDeepLink()
    }

    /**
     * 处理 deeplink 跳转意图
     */
    private fun handleDeepLink() {
        // A deep link is recorded on the hall ViewModel and then dispatched 500 ms later. The
        // pending-push check is always scheduled with the same delay, whether or not a deep link
        // was present.
        val deeplinkRouter = intent.getStringExtra("deeplinkRouter")
        if (!deeplinkRouter.isNullOrEmpty()) {
            hallAutoEnterRoomViewModel.deeplink = deeplinkRouter
            HFLog.dToFile(TAG, "handleDeepLinkJump  $deeplinkRouter")
            binding.fl.postDelayed({
                RouterDispatcher.getInstance().executeRouter(this, deeplinkRouter)
            }, 500)
        }

        binding.fl.postDelayed({
            checkPendingPush()
        }, 500)
    }

    override fun dealOpenInstallJump(installWakeEvent: OpenInstallWakeEvent?) {
        super.dealOpenInstallJump(installWakeEvent)
        HFLog.dToFile(
            TAG, "----dealOpenInstallJump----主页--" + "  开始执行--" + installWakeEvent?.router
        )
        // Nothing happens when the event or its router is null.
        installWakeEvent?.router?.let {
            RouterDispatcher.getInstance().executeRouter(this, it)
        }
    }

    private fun checkPendingPush() {
        // With nothing pending it returns at once. A type "20" push with a non-blank topic is
        // cleared and resolved remotely first, and comes back through pushParamResult.
        val pending = PushNavigationManager.getPending() ?: return
        if (pending.type == "20" && !pending.topic.isNullOrBlank()) {
            PushNavigationManager.clearPending()
            jPushViewModel.getPushParam(
                pending.topic ?: "",
                pending.cid ?: "",
                pending
            )
            return
        }
        // Any other pending push is consumed here, and the callback receives the tab index it
        // wants shown.
        PushNavigationManager.consumePending(this) {
            selectTab(it)
        }
    }

    private fun setupBottomNav() {
        // The first child of the navigation view is treated as the menu container that holds one
        // view per item.
        val navMenuView = binding.navView.getChildAt(0)
        val menuView = navMenuView as? ViewGroup
        if (menuView != null) {
            // 底栏文字向上偏移2dp
            val baseTranslationY = -2f * resources.displayMetrics.density
            for (index in 0 until menuView.childCount) {
                val itemView = menuView.getChildAt(index)
                itemView.findViewById<View>(com.google.android.material.R.id.navigation_bar_item_labels_group)?.translationY =
                    baseTranslationY
            }
        }
        // Long-click listeners that return true swallow the long press on each item, so no tooltip
        // appears.
        navMenuView.findViewById<View>(R.id.home).setOnLongClickListener { true }
        navMenuView.findViewById<View>(R.id.find).setOnLongClickListener { true }
        navMenuView.findViewById<View>(R.id.msg).setOnLongClickListener { true }
        navMenuView.findViewById<View>(R.id.shudong).setOnLongClickListener { true }
        navMenuView.findViewById<View>(R.id.mine).setOnLongClickListener { true }

        // 关闭系统底栏着色，图标显示原色
        binding.navView.itemIconTintList = null

        // 禁用底部导航长按提示
        binding.navView.setOnLongClickListener { true }
        // Returning true marks the tapped item as selected. Every tab except ShuDong also sends a
        // bottom-tab statistics event.
        binding.navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> {
                    selectTab(TAB_HOME)
                    V6StatisticProxy.sendV6StatisticsEvent(
                        HomePageStatisticEvents.homeBottomTabClickEvent("index", "index", "index")
                    )
                }

                R.id.find -> {
                    selectTab(TAB_FIND)
                    V6StatisticProxy.sendV6StatisticsEvent(
                        HomePageStatisticEvents.homeBottomTabClickEvent("discover", "discover", "discover")
                    )
                }

                R.id.msg -> {
                    selectTab(TAB_MSG)
                    V6StatisticProxy.sendV6StatisticsEvent(
                        HomePageStatisticEvents.homeBottomTabClickEvent("im", "im", "im")
                    )
                }

                R.id.mine -> {
                    selectTab(TAB_MINE)
                    V6StatisticProxy.sendV6StatisticsEvent(
                        HomePageStatisticEvents.homeBottomTabClickEvent("me", "me", "me")
                    )
                }

                R.id.shudong -> {
                    selectTab(TAB_SHUDONG)
                }
            }
            true
        }
    }

    private fun selectTab(targetTab: Int) {
        // A request for a disabled ShuDong tab is redirected to home, so TAB_SHUDONG is never
        // shown while the feature is off.
        if (targetTab == TAB_SHUDONG && !AppConfRepository.isTreeHoleTabEnabled()) {
            selectTab(TAB_HOME)
            return
        }
        // Re-selecting the current tab does not rebuild anything; only the menu check state is
        // synced.
        if (currentTab == targetTab) {
            checkMenuItem(targetTab)
            return
        }
        // Entering or leaving the message tab is announced on the bus before currentTab changes,
        // so a switch from msg to find posts only LeaveMsgFragment.
        if (targetTab == TAB_MSG) {
            HFBus.getInstance().postEvent(EnterMsgFragment())
        } else if (currentTab == TAB_MSG) {
            HFBus.getInstance().postEvent(LeaveMsgFragment())
        }
        currentTab = targetTab

        val fragmentManager = supportFragmentManager
        // Fragments are kept by tag and only hidden, not replaced. Each tab is created through the
        // router the first time it is opened, then just shown again, so its state survives tab
        // switches.
        val transaction = fragmentManager.beginTransaction()
        // 隐藏所有Fragment
        hideAllFragments(transaction)
        when (targetTab) {
            TAB_HOME -> {
                var home = fragmentManager.findFragmentByTag(HOME_FRAGMENT_TAG)
                if (home == null) {
                    home = ARouter.getInstance().build("/room/TabHomeFragmentV2")
                            .navigation() as TabHomeFragmentV2
                    transaction.add(R.id.fl, home, HOME_FRAGMENT_TAG)
                } else transaction.show(home)

            }

            TAB_FIND -> {
                var find = fragmentManager.findFragmentByTag(FIND_FRAGMENT_TAG)
                if (find == null) {
                    find = ARouter.getInstance().build("/find/FindFragment")
                            .navigation() as FindFragment
                    transaction.add(R.id.fl, find, FIND_FRAGMENT_TAG)
                } else {
                    transaction.show(find)
                }
            }

            TAB_MSG -> {
                var fragment = fragmentManager.findFragmentByTag(MSG_FRAGMENT_TAG)
                if (fragment == null) {
                    fragment = ARouter
                            .getInstance()
                            .build("/msg/MsgFragment")
                            .navigation() as MsgFragment
                    transaction.add(R.id.fl, fragment, MSG_FRAGMENT_TAG)
                } else {
                    transaction.show(fragment)
                }
            }

            TAB_SHUDONG -> {
                var fragment = fragmentManager.findFragmentByTag(SHUDONG_FRAGMENT_TAG)
                if (fragment == null) {
                    fragment = ARouter
                            .getInstance()
                            .build("/shudong/ShuDongFragment")
                            .navigation() as ShuDongFragment
                    transaction.add(R.id.fl, fragment, SHUDONG_FRAGMENT_TAG)
                } else {
                    transaction.show(fragment)
                }
            }


            TAB_MINE -> {
                var mine = fragmentManager.findFragmentByTag(MINE_FRAGMENT_TAG)
                if (mine == null) {
                    mine = ARouter
                            .getInstance()
                            .build("/mine/MineFragment")
                            .navigation() as MineFragment
                    transaction.add(R.id.fl, mine, MINE_FRAGMENT_TAG)
                } else {
                    transaction.show(mine)
                }
            }
        }
        // commitAllowingStateLoss lets this run from posted push handling even after state has
        // been saved, where a plain commit would throw. checkMenuItem then keeps the menu in step
        // when the switch did not come from a tap.
        transaction.commitAllowingStateLoss()
        checkMenuItem(targetTab)
    }

    private fun hideAllFragments(transaction: FragmentTransaction) {
        // Looks up each known tag and hides whichever fragments exist; tabs never opened are
        // skipped.
        val fragmentManager = supportFragmentManager
        val home = fragmentManager.findFragmentByTag(HOME_FRAGMENT_TAG)
        if (home != null) {
            transaction.hide(home)
        }
        val find = fragmentManager.findFragmentByTag(FIND_FRAGMENT_TAG)
        if (find != null) {
            transaction.hide(find)
        }
        val msg = fragmentManager.findFragmentByTag(MSG_FRAGMENT_TAG)
        if (msg != null) {
            transaction.hide(msg)
        }
        val shudong = fragmentManager.findFragmentByTag(SHUDONG_FRAGMENT_TAG)
        if (shudong != null) {
            transaction.hide(shudong)
        }
        val mine = fragmentManager.findFragmentByTag(MINE_FRAGMENT_TAG)
        if (mine != null) {
            transaction.hide(mine)
        }
    }

    private fun checkMenuItem(targetTab: Int) {
        // Applies the same disabled-ShuDong redirect as selectTab. Any index outside the five
        // tabs, such as -1, returns without touching the menu.
        if (targetTab == TAB_SHUDONG && !AppConfRepository.isTreeHoleTabEnabled()) {
            checkMenuItem(TAB_HOME)
            return
        }
        val menuId = when (targetTab) {
            TAB_HOME -> R.id.home
            TAB_FIND -> R.id.find
            TAB_MSG -> R.id.msg
            TAB_SHUDONG -> R.id.shudong
            TAB_MINE -> R.id.mine
            else -> return
        }
        val menuItem = binding.navView.menu.findItem(menuId)
        // The item is checked only if it is not already checked.
        if (!menuItem.isChecked) {
            menuItem.isChecked = true
        }
    }


    fun initBadgeCount(count: Int) {
        HFLog.d(TAG, "initBadgeCount: $count")
        // The first call creates the badge hidden, sets its colors and a number of 0. After that,
        // a count above 0 shows it with that number (5 shows "5"), and 0 or less hides it.
        if (msgBadge == null) {
            msgBadge = binding.navView.getOrCreateBadge(R.id.msg)
            msgBadge?.isVisible = false
            msgBadge?.badgeTextColor = ContextCompat.getColor(this, R.color.white)
            msgBadge?.backgroundColor = ContextCompat.getColor(this, R.color.badge_color)
            msgBadge?.number = 0
        }
        if (count > 0) {
            msgBadge?.isVisible = true
            msgBadge?.number = count
        } else {
            msgBadge?.isVisible = false
        }
    }

    private fun updateShuDongBadge(hasUnread: Boolean) {
        // While the tab is disabled the badge is only hidden and never created. When enabled, it
        // is a dot without a number whose visibility follows hasUnread.
        if (!AppConfRepository.isTreeHoleTabEnabled()) {
            shuDongBadge?.isVisible = false
            return
        }
        if (shuDongBadge == null) {
            shuDongBadge = binding.navView.getOrCreateBadge(R.id.shudong)
            shuDongBadge?.backgroundColor = ContextCompat.getColor(this, R.color.badge_color)
            shuDongBadge?.clearNumber()
        }
        shuDongBadge?.isVisible = hasUnread
    }

    private fun updateShuDongTabVisibility() {
        // Shows or hides the ShuDong menu item according to remote config. When disabled, it also
        // redirects the initial tab and clears the bubble and badge.
        val enabled = AppConfRepository.isTreeHoleTabEnabled()
        binding.navView.menu.findItem(R.id.shudong).isVisible = enabled
        if (!enabled) {
            if (selectedTab == TAB_SHUDONG) selectedTab = TAB_HOME
            removeEntryGuide()
            shuDongBadge?.isVisible = false
        }
    }

    private fun requestGuide() {
        // Skipped when the tab is disabled, a guide was already requested, or nobody is logged in.
        // The flag is set before loadGuide so a second call does nothing.
        if (!AppConfRepository.isTreeHoleTabEnabled() || guideRequested ||
            !UserInfoUtils.isLogin()
        ) {
            return
        }
        guideRequested = true
        shuDongViewModel.loadGuide()
    }

    private fun showShuDongEntryGuide(guide: EntryGuide) {
        // The bubble is shown once per user and guide version. The KV key is written before the
        // view is built, and an existing bubble blocks a second one.
        if (!AppConfRepository.isTreeHoleTabEnabled() || !guide.showEntryBubble) return
        val key =
            "shudong_entry_guide_${UserInfoUtils.getLoginUid()}_${guide.entryGuideVersion}"
        if (HFKVStore.getBool(key, false) || entryGuideView != null) return

        HFKVStore.put(key, true)
        val density = resources.displayMetrics.density
        // The bubble is 187 × 44 dp. It has a 38 dp text strip at the top and a 12 × 6 dp pointer
        // at the bottom, with a left margin of 137 dp, so the pointer's center sits 143 dp from
        // the bubble's left edge.
        val guideView = FrameLayout(this).apply {
            id = View.generateViewId()
            elevation = 8 * density
            // Tapping the bubble opens the ShuDong tab and removes the bubble.
            setOnClickListener {
                selectTab(TAB_SHUDONG)
                removeEntryGuide()
            }
            addView(
                TextView(context).apply {
                    setText(com.hf.baselib.R.string.shudong_entry_guide)
                    setTextColor(ContextCompat.getColor(context, com.hf.baselib.R.color.white))
                    textSize = 11f
                    gravity = Gravity.CENTER_VERTICAL
                    maxLines = 2
                    includeFontPadding = false
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_shudong_entry_guide
                    )
                    setPadding((8 * density).toInt(), 0, (8 * density).toInt(), 0)
                },
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    (38 * density).toInt()
                )
            )
            addView(
                ImageView(context).apply {
                    setImageResource(R.drawable.bg_shudong_entry_guide_pointer)
                    importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                },
                FrameLayout.LayoutParams(
                    (12 * density).toInt(),
                    (6 * density).toInt(),
                    Gravity.BOTTOM or Gravity.START
                ).apply {
                    leftMargin = (137 * density).toInt()
                }
            )
        }
        entryGuideView = guideView
        val layoutParams = ConstraintLayout.LayoutParams(
            (187 * density).toInt(),
            (44 * density).toInt()
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // Constrained to start at the parent's start and to sit directly above nav_view. The
            // horizontal offset is set after layout, below.
            bottomToTop = R.id.nav_view
        }
        binding.container.addView(guideView, layoutParams)
        // Positions the bubble after layout so the tab has real coordinates. It skips this if the
        // bubble was already removed or replaced.
        binding.navView.post {
            if (entryGuideView !== guideView) return@post
            val tab =
                binding.navView.findViewById<View>(R.id.shudong)
            val tabLocation = IntArray(2)
            val containerLocation = IntArray(2)
            tab.getLocationOnScreen(tabLocation)
            binding.container.getLocationOnScreen(containerLocation)
            // The tab center is converted into container coordinates. Subtracting 143 dp places
            // the pointer over it. For example, density 3 and a tab center at 600 px give 600 −
            // 429 = 171 px, clamped between 0 and container width − 561 px.
            val tabCenter =
                tabLocation[0] - containerLocation[0] + tab.width / 2
            layoutParams.leftMargin = (
                tabCenter - 143 * density
            ).toInt().coerceIn(
                0,
                (binding.container.width - layoutParams.width).coerceAtLeast(0)
            )
            guideView.layoutParams = layoutParams
            // Shifts the bubble down 7 dp so the pointer overlaps the top of the navigation bar.
            guideView.translationY = 7 * density
        }
        shuDongViewModel.reportGuide("entry")
        lifecycleScope.launch {
            // The display time is at least 1 second: 0 gives 1000 ms and 5 gives 5000 ms. The
            // coroutine is tied to lifecycleScope.
            delay(guide.entryBubbleSeconds.coerceAtLeast(1) * 1000L)
            removeEntryGuide()
        }
    }

    private fun removeEntryGuide() {
        // Can be called repeatedly. After the bubble has been tapped or the account has changed,
        // the timer's call only finds null.
        entryGuideView?.let { binding.container.removeView(it) }
        entryGuideView = null
    }

    /**
     * 进入直播间的来源类型
     */
    private var fromType: InLiveRoomClickEvent.FromType = InLiveRoomClickEvent.FromType.DEFAL_TYPE

    /**
     * 上次按返回键的时间
     */
    private var lastBackPressTime: Long = 0

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the bar is hidden for a live room, the back key is handed to the room as
            // MainKeyCodeEvent with the saved fromType and consumed.
            if (binding.navView.visibility != View.VISIBLE) {
                HFBus.getInstance().postEvent(MainKeyCodeEvent(fromType))
                return true
            }
            val currentTime = System.currentTimeMillis()
            // Requires two presses within 2000 ms. A press 2500 ms after the previous one only
            // shows the toast and resets the timer.
            if (currentTime - lastBackPressTime > 2000) {
                Toaster.show("再按一次退出程序")
                lastBackPressTime = currentTime
                return true
            }
            val viewModel =
                ViewModelProvider(this)[AppUpdateViewModel::class.java]
            // Sends an app-update request with "close" and "3", then finishes every activity in
            // the task after 200 ms.
            viewModel.getAppUpdateInfo("close", "3")
            lifecycleScope.launch {
                delay(200)
                finishAffinity()
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onClick(v: View?) {
    }

    companion object {
        /**
         * Fragment tags are how selectTab and hideAllFragments find existing tab fragments again
         * after recreation.
         */
        const val TAG = "MainActivity"
        const val HOME_FRAGMENT_TAG = "home_fragment"
        const val FIND_FRAGMENT_TAG = "find_fragment"
        const val MSG_FRAGMENT_TAG = "msg_fragment"
        const val SHUDONG_FRAGMENT_TAG = "shudong_fragment"
        const val MINE_FRAGMENT_TAG = "mine_fragment"
        private const val KEY_SELECTED_TAB = "main_selected_tab"
        /**
         * Tab indices are saved in instance state and passed by push consumption, and they are
         * mapped to menu ids in checkMenuItem.
         */
        private const val TAB_HOME = 0
        private const val TAB_FIND = 1
        private const val TAB_MSG = 2
        private const val TAB_SHUDONG = 3
        private const val TAB_MINE = 4
    }

    private fun showTeenagerDialog() {
        // The current date string itself is the KV key, so this dialog is shown at most once per
        // distinct value that DateUtil returns.
        val dateString: String = DateUtil.getStringYmd()
        if (!HFKVStore.getBool(
                dateString
            )
        ) {
            val mainDialogFragment = TeenagerDialogFragment()
            HFKVStore.put(dateString, true)
            mainDialogFragment.isCancelable = true
            mainDialogFragment.show(supportFragmentManager, "teenagerFragment")
        }
    }

    // ── 版本更新弹框 ──────────────────────────────────────────────────────────────

    private fun showUpgradeDialog(bean: AppUpgradeBean) {
        // The dialog is skipped when there is no upgrade, the activity is finishing or destroyed,
        // a dialog was already shown, or a fragment tagged AppUpgradeDialog exists.
        if (!bean.hasUpgrade()) return
        if (isFinishing || isDestroyed) return
        if (upgradeDialogShowing) return
        // 已有弹框实例则跳过
        if (supportFragmentManager.findFragmentByTag("AppUpgradeDialog") != null) return

        // Non-forced upgrades are limited to one per day by the stored date. Forced upgrades skip
        // the date check, but they still respect the guards above.
        if (!bean.isForce()) {
            // 非强更：每天只弹一次
            val dateString = DateUtil.getStringYmd()
            val shownDate = HFKVStore.getString("app_upgrade_shown_date", "")
            if (shownDate == dateString) return
            HFKVStore.put("app_upgrade_shown_date", dateString)
        }

        upgradeDialogShowing = true
        val dialog = AppUpgradeDialogFragment.newInstance(bean)
        dialog.show(supportFragmentManager, "AppUpgradeDialog")
    }

}
