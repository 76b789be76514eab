/*
 * Renders the top bar of a live room: host avatar and name, viewer counts, an audience strip, and
 * buttons for the user card, guard, fans group, audience list and closing the room. The host sets
 * it up by calling setLifeCycleAndViewModelStoreOwner, which stores the owners, reads the room
 * info into ruid and roomId, and binds the views. The click handlers, the guard dialog and the
 * marquee timer all depend on that state. Taps pass a fast-click and roomInfo guard, then mostly
 * become HFBus events or bottom-sheet fragments keyed by ruid. Bus subscriptions are made on
 * attach, and onDestroyView stops timers, drops references and removes the view from its parent.
 */
package com.fv.live.room.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.applog.tracker.Tracker
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.event.ShowPrivateMsgDialogEvent
import com.fv.live.room.R
import com.fv.live.room.databinding.RoomIncludeTopHostBinding
import com.fv.live.room.event.ShowAudienceListEvent
import com.fv.live.room.fragment.RoomAudienceListFragment
import com.fv.live.room.fragment.RoomEnergyTabFragment
import com.fv.live.room.listener.UpdateSpectatorsNumAble
import com.fv.live.room.live.LiveRoomActivity
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.event.LiveCloseEvent
import com.hf.baselib.event.OpenFansDialogEvent
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.provider.AutoDisposeViewProvider
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.router.IProtectionService
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.RoomFollowViewModel
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * Implements UpdateSpectatorsNumAble, so a spectator-count source can push counts or error codes
 * straight into the bar.
 */
class RoomTitleView @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : InterceptRelativeLayout(context, attrs, defStyleAttr), UpdateSpectatorsNumAble{

    /**
     * 房间媒体类型
     */
    private var roomMediaType = 0

    /**
     * Inflated with attachToParent true during construction, so every binding view exists before
     * init runs setOnclick; resetData later removes them again.
     */
    private val binding = RoomIncludeTopHostBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Compared against "0" in updateHotOrAudienceVisibility to decide whether hotOrGuardLayout may
     * be shown.
     */
    private val guardStatus = "0"

    /**
     * Set from context in setLifeCycleAndViewModelStoreOwner and cleared in onDestroyView;
     * showGuardDialog needs it for its fragment manager.
     */
    private var activity: FragmentActivity? = null

    /**
     * 主播id
     */
    private var ruid = ""

    /**
     * 房间id
     */
    private var roomId = ""

    /**
     * 计时器订阅
     */
    private val disposables = CompositeDisposable()

    /**
     * 房间类型
     */
    private var roomType = 0

    /**
     * 房间信息
     */
    private var roomInfo: NewWrapRoomInfo? = null

    /**
     * 点击事件
     */
    private var clickListener: OnClickTitleViewListener? = null

    /**
     * 弹窗
     */
    private var promptPopup: LivePromptPopup? = null

    /**
     * 是否关注
     */
    private var isFollowed = false

    /**
     * Created lazily by initNumberFormat, with no fraction digits required and room for up to 64
     * integer digits.
     */
    private var numberFormat: NumberFormat? = null

    /**
     * 计时器
     */
    private var timerDisposable: Disposable? = null

    /**
     * autoDispose
     */
    private var autoDisposeProvider: AutoDisposeViewProvider? = null

    /**
     * True only when the hosting activity is a LiveRoomActivity; set in
     * setLifeCycleAndViewModelStoreOwner.
     */
    private var isLiveRoom = false
    private var viewModelStoreOwner: ViewModelStoreOwner? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Obtained from viewModelStoreOwner, so any other caller using the same owner gets this same
     * instance; its curPlayerState drives isPlayerNotPlaying.
     */
    private var videoLayerViewModel: RoomVideoLayerViewModel? = null

    var roomFollowViewModel: RoomFollowViewModel? = null

    /**
     * Read only by updateHotOrAudienceVisibility, where the value 1 lets hotOrGuardLayout show
     * regardless of guardStatus.
     */
    private var roomRole = 0

    /**
     * Created on first request and reused for later shows, with ruid refreshed each time.
     */
    var fragment: RoomAudienceListFragment? = null

    /**
     * 粉丝礼物榜单
     */
    var mRoomEnergyTabFragment: RoomEnergyTabFragment? = null

    init {
        initViews()
    }

    private fun registerBusEvents() {
        // All four subscriptions use the same tag and this view as owner, and they are made on
        // every attach. The first two close the audience list sheet when an @-input or
        // private-message dialog is requested.
        HFBus.getInstance().register("RoomAudienceListView", ShowAtInputDialogEvent::class.java, this) {
            fragment?.dismiss()

        }
        HFBus.getInstance().register("RoomAudienceListView", ShowPrivateMsgDialogEvent::class.java, this) {
            fragment?.dismiss()
        }
        // A bus request opens the list without the login check, unlike the tap on
        // titleAudienceNum.
        HFBus.getInstance().register("RoomAudienceListView", ShowAudienceListEvent::class.java, this) {
            showAudienceListFragment(false)
        }

        //粉头礼物排行榜
        HFBus.getInstance().register("RoomAudienceListView", OpenFansDialogEvent::class.java, this) {
            // Posting to the root's message queue opens the sheet after the current event dispatch
            // finishes.
            binding.root.post {
                showEnergyTabFragmentIfLogin()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscriptions are made here rather than in init, so events only reach a view that is in
        // a window.
        registerBusEvents()
    }

    /**
     * Tears down timers and the popup, drops the listener and activity, clears its children, then
     * detaches itself. After this, showGuardDialog returns early because activity is null.
     */
    fun onDestroyView() {
        // Clearing disposables stops the marquee timer. The separate timerDisposable is disposed
        // only if still live and is then nulled, so a second call skips it.
        disposables.clear()
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            timerDisposable = null
        }
        promptPopup?.let {
            it.onDestroy()
            promptPopup = null
        }

        this.clickListener = null
        this.activity = null
        this.resetData()
        if (this.parent != null){
            (this.parent as ViewGroup).removeView(this)
        }
    }

    /**
     * A detach keeps the children, so the title shows whole when the view is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun initNumberFormat() {
        if (numberFormat == null) {
            // Built once; later calls keep the first instance.
            numberFormat = NumberFormat.getInstance()
            numberFormat?.run {
                minimumFractionDigits = 0
                maximumIntegerDigits = 64
            }
        }
    }

    /**
     * 改变房间类型
     */
    fun changeRoomType(pRoomType: Int) {
        roomType = pRoomType
    }

    /**
     * 检测关注状态
     */
    fun checkAttention() {

        // Returns early when isLoginWithTips(true) reports no login, or when ruid is still empty,
        // which is the case before bindRoomInfo runs.
        if (!UserInfoUtils.isLoginWithTips(true)) return
        if (TextUtils.isEmpty(ruid)) return

        updateFollowState(ruid, isFollowed)
    }

    private fun updateFollowState(uid: String, pIsFollow: Boolean) {

    }

    /**
     * 重置数据
     */
    fun resetData() {
        // Removes every child, including the layout inflated by binding, so the bar stays blank
        // until views are added again.
        removeAllViews()
    }

    /**
     * 观众数量
     */
    private fun setSpectatorNum(num: String) {
        // The text comes from the audience_count format string, filled with num after it passes
        // through CharacterUtils.formatStringWithComma.
        binding.tvSpectatorNum?.run {
            text = String.format(
                ContextHolder.getContext().getString(R.string.audience_count),
                CharacterUtils.formatStringWithComma(num)
            )
        }
    }

    override fun updateError(errorCode: Int) {
        // Shows a short toast with the raw code; for code 5 it reads "错误 5".
        Toaster.showShort("错误 $errorCode")
    }

    override fun updateSpectatorSize(spectatorSize: String) {
        setSpectatorNum(spectatorSize)
    }

    fun setupInterceptListener() {
        setOnInterceptTouchListener(object : OnInterceptTouchListener {
            override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
                // With no listener the bar never intercepts, so touches reach its children.
                return clickListener?.onTopLayoutInterceptTouchEvent(ev) ?: false
            }
        })
    }


    /**
     * 播放器状态是否不为1
     */
    fun isPlayerNotPlaying(): Boolean {
        // Trace: no view model gives true, a null state gives true, state 2 gives true, and only
        // state 1 gives false.
        return videoLayerViewModel?.let {
            val value = it.curPlayerState.value
            value == null || 1 != value
        } ?: true
    }


    /**
     * 热度与观众
     */
    fun updateHotOrAudienceVisibility(){
        //热度与观众
        if (isPlayerNotPlaying()){
            HFLog.eToFile(
                logTag,
                "热度或榜单----显示热度或者榜单"
            )
            // Visibilities are rewritten only when they differ from the target, that is, when the
            // spectator count is showing or hotOrGuardLayout is not yet visible.
            if (binding.tvSpectatorNum?.visibility == VISIBLE ||
                binding.hotOrGuardLayout?.visibility != VISIBLE) {
                binding.tvSpectatorNum?.visibility = GONE
                // With guardStatus fixed at "0", the right side of this test is false, so the else
                // branch runs and hotOrGuardLayout becomes visible whatever roomRole holds.
                if (this.roomRole != 1 && !TextUtils.equals("0", this.guardStatus)) {
                    binding.hotOrGuardLayout?.visibility = GONE
                }else{
                    binding.hotOrGuardLayout?.visibility = VISIBLE
                }
            }
        }else{
            HFLog.eToFile(
                logTag,
                "热度或榜单----显示观众数"
            )
            // Mirror case for a playing stream: show the spectator count and hide
            // hotOrGuardLayout, unless they are already in that state.
            if (binding.tvSpectatorNum?.visibility != VISIBLE ||
                binding.hotOrGuardLayout?.visibility == VISIBLE) {
                binding.tvSpectatorNum?.visibility = VISIBLE
                binding.hotOrGuardLayout?.visibility = GONE
            }
        }
    }

    /**
     * 开启跑马灯的计时器
     */
    fun startMarqueeTimer() {
        // Clearing first keeps at most one interval alive across restarts. The first tick comes
        // after 60 seconds. autoDisposeProvider is set only in setLifeCycleAndViewModelStoreOwner,
        // so calling this earlier throws on the non-null assertion.
        disposables.clear()
            //开启一个循环，每60秒执行一次
            val disposable = Observable.interval(60, 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle<Long?>(autoDisposeProvider!!))
                .subscribe({
                    // Each tick requests a new layout pass for the marquee name, so it is measured
                    // again.
                    binding.tvHostNameMarq?.requestLayout()
                }, {
                    //发生异常后重置，重新开始计时器
                    disposables.clear()
                    startMarqueeTimer()
                })
            // Added to disposables so that onDestroyView and the next restart can cancel it.
            disposables.add(disposable)
    }


    fun runIfNotFastClick(block: () -> Unit) {
        if (!FastDoubleClickUtil.isFastDoubleClick()) {
            // The block also needs roomInfo, so taps made before
            // setLifeCycleAndViewModelStoreOwner binds a room do nothing.
            roomInfo?.let { block() }
        }
    }

    /**
     * 初始化点击事件
     */
    fun setOnclick() {
        // Each handler reports the tap to Tracker first, then runs its action through
        // runIfNotFastClick.
        binding.rlInfoLeft.setOnClickListener {
            Tracker.onClick(it)
            runIfNotFastClick { openUserInfo() }
        }

        binding.guardAvatar.setOnClickListener {
            Tracker.onClick(it)
            runIfNotFastClick { showGuardDialog() }
        }

        binding.sendGiftListLayout.setOnClickListener {
            Tracker.onClick(it)
            runIfNotFastClick { checkAttentionIfLogin() }
        }

        binding.imgFans.setOnClickListener {
            Tracker.onClick(it)
            runIfNotFastClick { openFansGroupIfLogin() }
        }

        binding.titleAudienceNum.setOnClickListener {
            Tracker.onClick(it)
            runIfNotFastClick { showAudienceListIfLogin() }
        }

        binding.ivTitleCloseRoom.setOnClickListener {
            // The close button skips runIfNotFastClick, so it works before room info is bound and
            // on rapid taps.
            Tracker.onClick(it)
            //关闭直播间
            postCloseEvent()
        }
    }

    /**
     * 关闭直播间
     */
    private fun postCloseEvent(){
        // Only posts LiveCloseEvent; the view itself does nothing else to close the room.
        HFBus.getInstance().postEvent(LiveCloseEvent())
    }

    private fun checkAttentionIfLogin() {
        if (!UserInfoUtils.isLoginWithTips(true)) return
        // checkAttention repeats the same login check, then returns unless ruid is set.
        checkAttention()
    }

    private fun openUserInfo() {
        // Always passes the host id, so the card requested is the host's.
        showUserInfoDialog(ruid)
    }

    private fun openFansGroupIfLogin() {
        if (!UserInfoUtils.isLoginWithTips(true)) return
        openFansGroupPage()
    }

    private fun showAudienceListIfLogin() {
        if (!UserInfoUtils.isLoginWithTips(true)) return
        showAudienceListFragment(true)
    }

    /**
     * Implementers must supply the gift-list, fans-group and touch-intercept callbacks;
     * onClickProgramList has an empty default.
     */
    interface OnClickTitleViewListener {
        /**
         * 显示礼物列表
         */
        fun onsShowGiftList()

        /**
         * 点击粉丝团
         */
        fun onClickFansGroup()

        /**
         * 点击节目单
         */
        fun onClickProgramList() {}

        /**
         * 顶部列表拦截触摸事件
         */
        fun onTopLayoutInterceptTouchEvent(pEv: MotionEvent?): Boolean
    }

    /**
     * 设置观众列表
     */
    fun setAudienceList(userBeans: MutableList<AudienceBean>?) {
        // A null list becomes an empty one, so updateItems always receives a non-null list.
        val list = userBeans ?: mutableListOf()
        binding.mAudienceList?.updateItems(list)
    }

    /**
     * 设置观众数
     */
    fun setAudienceNum(count: Int) {
        // For count 12, the hot label reads "12人在看" and the audience button reads "12".
        binding.hotOrGuardNum.text = "${count}人在看"
        binding.titleAudienceNum.text = "$count"
        HFLog.d(logTag, "----setAudienceNum---$count")
    }

    fun setRoomMediaType(roomMediaType: Int) {
        this.roomMediaType = roomMediaType
    }


    fun setLifeCycleAndViewModelStoreOwner(
        lifecycleOwner: LifecycleOwner?
        ,viewModelStoreOwner: ViewModelStoreOwner?
        ,wrapRoomInfo:NewWrapRoomInfo?
    ){
        // Order matters here: the view model needs viewModelStoreOwner, and bindRoomInfo must set
        // ruid before initAdapter receives it.
        this.lifecycleOwner = lifecycleOwner
        this.viewModelStoreOwner = viewModelStoreOwner
        autoDisposeProvider = AutoDisposeViewProvider(this)
        // The cast throws unless the view was inflated with a FragmentActivity context, and a null
        // viewModelStoreOwner fails the assertion two lines down.
        activity = context as FragmentActivity
        isLiveRoom = activity is LiveRoomActivity
        videoLayerViewModel = ViewModelProvider(this.viewModelStoreOwner!!)[RoomVideoLayerViewModel::class.java]

        roomInfo = wrapRoomInfo
        initNumberFormat()

        setupInterceptListener()
        // Passing the current roomType writes it back unchanged.
        changeRoomType(roomType)
        bindRoomInfo()
        // initAdapter gets the ruid that bindRoomInfo has just set.
        binding.mAudienceList?.initAdapter(ruid)

        updateHotOrAudienceVisibility()
    }

    /**
     * 初始化视图
     */
    fun initViews() {

        setOnclick()
    }

    private fun bindRoomInfo() {
        // Asserts that roomInfo and roominfo.uoption are non-null. A null rid or id becomes an
        // empty string, which later makes checkAttention and showUserInfoDialog return early.
        val roominfo = roomInfo!!.roominfo
        roomId = roominfo.rid ?: ""
        ruid = roominfo.id ?: ""
        var pic = roominfo.uoption!!.picuser
        binding.ivHost.setImageURI(pic)
        binding.tvHostName.text = roominfo.alias
        // Starts the spectator label at 100 until updateSpectatorSize delivers a count.
        setSpectatorNum("100")
    }


    private fun openFansGroupPage(){
        if (!UserInfoUtils.isLoginWithTips(true)) {
            return
        }
        var h5Url: String? = null
        // An empty fb value, or a null anywhere along this chain, means the fans group is not
        // open: a toast is shown and nothing else happens.
        val fansRemindInfo = roomInfo?.roomParamInfo?.operation?.fb
        if (TextUtils.isEmpty(fansRemindInfo)) {
            Toaster.showShort(context.resources.getString(R.string.room_no_open_fans))
            return
        }
        var appConfigBean = GetAppInfoRepository.getAppConfigInfo()
        if (appConfigBean != null) {
            h5Url = appConfigBean.fansBrandUrl
        }
        // Falls back to UrlStrs.H5URL_FELLOW_GROUP when the config is absent or its fansBrandUrl
        // is empty.
        h5Url = if (TextUtils.isEmpty(h5Url)) UrlStrs.H5URL_FELLOW_GROUP
        else h5Url
        // The host id is appended as an extra query pair; for ruid 123 the tail is "&a-ruid=123".
        h5Url += "&a-ruid=${ruid}" // 添加房间ruid
        HFBus.getInstance().postEvent(RoomShowH5BottomDialogEvent(h5Url))
    }

    fun showUserInfoDialog(uid: String?) {
        if (uid == null) return
        // The event is posted only once ruid is known, and it carries uid.
        if (!TextUtils.isEmpty(ruid)) {
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
        }
    }


    /**
     * 房间对应守护
     */
    fun showGuardDialog() {
        // All four references come from setLifeCycleAndViewModelStoreOwner, so before it runs the
        // tap is ignored.
        if (roomInfo == null
            || viewModelStoreOwner == null
            || lifecycleOwner == null
            || activity == null
        ) return

        // IProtectionService is looked up through HFRouterManager and given the host id, the room
        // id and this view's owners to open the guard flow.
        val service = HFRouterManager.getInstance().navigation(IProtectionService::class.java)
        service.protectionBridging(
            ruid, roomId, activity!!.supportFragmentManager,
            viewModelStoreOwner!!, lifecycleOwner!!
        )
    }

    private fun showEnergyTabFragmentIfLogin() {
        if (UserInfoUtils.isLoginWithTips(true)) {
            // One fragment instance is reused across opens; ruid is rewritten each time so it
            // follows the current host.
            if (mRoomEnergyTabFragment == null) {
                mRoomEnergyTabFragment = RoomEnergyTabFragment()
            }
            mRoomEnergyTabFragment?.ruid = ruid
            // The cast requires a FragmentActivity context, the same assumption made in
            // setLifeCycleAndViewModelStoreOwner.
            mRoomEnergyTabFragment?.show(
                (context as FragmentActivity).supportFragmentManager,
                "RoomEnergyTabFragment"
            )
        }
    }

    private fun showAudienceListFragment(checkLogin:Boolean) {
        // checkLogin false, as passed from ShowAudienceListEvent, skips the login check; the tap
        // path passes true.
        if (!checkLogin || UserInfoUtils.isLoginWithTips(true)) {
            if (fragment == null) {
                fragment = RoomAudienceListFragment()
            }
            fragment?.ruid = ruid
            fragment?.show((context as FragmentActivity).supportFragmentManager, "RoomAudienceListFragment")
        }
    }

    fun setRoomSafeStar(safeStar: AudienceBean) {
        // Hands the safe-star entry to the audience strip.
        binding.mAudienceList.setRoomSafeStar(safeStar)
    }

    fun setTitle(title: String?) {
        // A null or empty title leaves the current name in place.
        if (!TextUtils.isEmpty(title)) {
            binding.tvHostName.text = title
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    companion object {
        /**
         * Tag used for HFLog calls, taken from the class's simple name.
         */
        private val logTag = RoomTitleView::class.java.simpleName

        /**
         * 0：
         * 个人直播房间
         */
        const val ROOM_MEDIA_TYPE_PERSONAL_VIDEO = 0

    }


}
