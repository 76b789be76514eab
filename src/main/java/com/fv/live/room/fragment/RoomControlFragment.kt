/*
 * Runs the audience control layer that sits over a live room's player: title bar, chat, bottom
 * menu, gift layer, seat and PK panels, and recommendations. Room info from the activity-scoped
 * RoomBusinessViewModel, or from a refresh, enters dealWrapRoomInfo. That method stores roomUid
 * and roomRid, opens the chat socket, and posts initChatPageAndLoad, which builds the gift layer,
 * web view, user card and audience lists. Socket callbacks and bus events, all keyed by TAG, then
 * update the role, badges, panels and dialogs. Most sizes come from screenHeight through
 * calcPlayerBottom. Leaving runs refreshAnchorList, and handleVideoWall then opens the video wall
 * or finishes the activity.
 */
package com.fv.live.room.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.bytedance.applog.tracker.Tracker
import com.fv.live.adsystem.ui.annotation.ActivitiesElementType
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType
import com.fv.live.adsystem.ui.annotation.ActivitiesShowPage
import com.fv.live.adsystem.ui.manager.AdSystem
import com.fv.live.connectseat.bean.ConnectPkInfoBean
import com.fv.live.connectseat.event.ExitRoomConnectCloseEvent
import com.fv.live.connectseat.event.StopConnectEvent
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.fv.live.gift.bean.GiftTabInfoBean
import com.fv.live.gift.bridging.GiftBoxDialogBridging
import com.fv.live.gift.helper.GiftConfigHelper
import com.fv.live.gift.viewmodel.GiftViewModel
import com.fv.live.giftanim.GiftLayerHandle
import com.fv.live.giftanim.GiftLayerHandleProvider
import com.fv.live.infocard.dialog.UserInfoDialogBridging
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.event.ShowPrivateMsgDialogEvent
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.fv.live.msg.event.ConversationAvatarItemClickEvent
import com.fv.live.msg.event.IMUnReadMsg
import com.fv.live.msg.fragment.MsgFragment
import com.fv.live.msg.utils.RongYunManager
import com.fv.live.pk.dialog.PkHelpListDialogFragment
import com.fv.live.pk.event.ShowPkHelpListEvent
import com.fv.live.pk.impl.PkHandle
import com.fv.live.pk.impl.PkHandleProviderImpl
import com.fv.live.pk.visitor.RoomLayoutMapProvider
import com.fv.live.room.R
import com.fv.live.room.activity.ForbiddenDialogActivity
import com.fv.live.room.activity.RoomControlActivity
import com.fv.live.room.bean.LiveEndRecommendContent
import com.fv.live.room.bean.RefreshRoomInfoEvent
import com.fv.live.room.bean.RoomSlideBean
import com.fv.live.room.databinding.FragmentRoomControlV1Binding
import com.fv.live.room.event.HoldFistClickEvent
import com.fv.live.room.event.ResetRoomInfoEvent
import com.fv.live.room.event.ShowEnterRoom
import com.fv.live.room.event.Socket416Event
import com.fv.live.room.flyscreen.rank413Bean
import com.fv.live.room.flyscreen.rank414Bean
import com.fv.live.room.impl.ChatMsgSocketCallBackImpl
import com.fv.live.room.manager.RoomBannerManager
import com.fv.live.room.msgmanager.ChatMsgSocket
import com.fv.live.room.publicchat.ChatPageHandle
import com.fv.live.room.publicchat.ChatPageHandleImpl
import com.fv.live.room.publicchat.PublicChatDialogHandle
import com.fv.live.room.publicchat.impl.PublicChatDialogHandleImpl
import com.fv.live.room.publicchat.listener.KeyboardState
import com.fv.live.room.publicchat.listener.OnKeyBoardListener
import com.fv.live.room.publicchat.listener.RoomInputDialogListener
import com.fv.live.room.publicchat.listener.RoomInputListener
import com.fv.live.room.util.RoomPlayerUtils
import com.fv.live.room.viewmodel.FlyScreenViewModel
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.fv.live.room.viewmodel.RoomEffectViewModel
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.fv.live.room.viewmodel.RoomSlideViewModelV1
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.fv.live.room.viewmodel.RoomWatchTimeViewModel
import com.fv.live.room.viewmodel.VideoWallViewModel
import com.fv.live.room.widget.ClearScreenLayout
import com.fv.live.room.widget.RecommendAnchorView
import com.fv.live.room.widget.SlideClearScreenState
import com.fv.live.room.widget.SpecialThanksView
import com.fv.live.room.widget.VideoWallConfig
import com.fv.live.webview.dialog.H5CommonDialogFragment
import com.fv.live.webview.callback.JHWebViewFragmentCallbackImpl
import com.fv.live.webview.fragment.JHCommonWebViewFragment
import com.hf.autosizelib.util.AutoSizeUtils
import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.ErrorBean
import com.hf.baselib.bean.LiveStateBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.SimpleRoomBean
import com.hf.baselib.bean.SpecialThanksWrapBean
import com.hf.baselib.bean.StockGiftUpdateBean
import com.hf.baselib.bean.StockGiftUpdateInfoBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.bean.VideoWallLiveBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.event.DirectFinishRoomEvent
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.event.FinishRoomEvent
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.event.OpenProtectionRouterEvent
import com.hf.baselib.event.OpenVideoWallEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.event.ToAppBackgroundEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.router.IProtectionService
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.chatcore.ChatStyleEngine
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.baselibcore.tools.ScreenTools
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.communication.bus.MessageHandler
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.mh.routersys.evaluator.event.CustomServiceEvent
import com.mh.routersys.evaluator.event.GiftBoxRouterEvent
import com.mh.routersys.evaluator.event.RoomRouterEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rong.imkit.utils.StatusBarUtil

/**
 * Page metadata for the ad system, which covers popup and chartlet elements. At runtime
 * initChatPageAndLoad also calls AdSystem.subscribe(this, 1) once room info has arrived.
 */
@ActivitiesShowPage(
    page = ActivitiesPageType.ROOM,
    subscribeType = [ActivitiesElementType.POPUP, ActivitiesElementType.CHARTLET],
    userType = 1
)
/**
 * Lets the router create this fragment from the path "/room/RoomControlFragment" instead of
 * constructing it directly.
 */
@Route(path = "/room/RoomControlFragment")
class RoomControlFragment : RoomBaseFragment<FragmentRoomControlV1Binding, RoomControlViewModel>() {
    /**
     * TAG is the registration key for every HFBus subscription below and for the unread badge
     * handler, so all of them share one tag.
     */
    override fun getTAG(): String =
        "RoomControlFragment"

    /**
     * Activity-scoped, so every fragment of the host activity shares this instance. The lazy
     * getter calls requireActivity, which throws if it is first read before the fragment is
     * attached.
     */
    val roomVideoLayerViewModel: RoomVideoLayerViewModel by lazy {
        ViewModelProvider(requireActivity())[RoomVideoLayerViewModel::class.java]
    }
    /**
     * Read only by checkRoomType, which takes the poster picture of the current slide.
     */
    private val roomSlideViewModel: RoomSlideViewModelV1 by lazy {
        ViewModelProvider(requireActivity())[RoomSlideViewModelV1::class.java]
    }
    /**
     * Supplies the audience rank and fans lists and the refreshRoomInfo stream that feeds
     * dealWrapRoomInfo.
     */
    private val roomInfoViewModel: RoomInfoViewModel by lazy {
        ViewModelProvider(requireActivity())[RoomInfoViewModel::class.java]
    }

    /**
     * Activity-scoped gift state. getGiftTabListConfig is requested per room rid, and its result
     * arrives in handleGiftTabConfig.
     */
    private val giftViewModel: GiftViewModel by lazy {
        ViewModelProvider(requireActivity())[GiftViewModel::class.java]
    }

    /**
     * Built by createChatSocket only when null and cleared by stopChatSocket. While it is null,
     * pack messages from packMsgLiveData are dropped.
     */
    private var chatMsgSocket: ChatMsgSocket? = null

    /**
     * Read from the "simpleRoomBean" argument in initView; a missing argument leaves it null.
     */
    var roomBean: SimpleRoomBean? = null
    /**
     * Created once by initGiftLayer. Its draw height is reset to the player bottom or to 475dp as
     * the gift panel closes or opens.
     */
    var giftLayerHandle: GiftLayerHandle? = null
    var giftLayerHandleProvider: GiftLayerHandleProvider? = null
    /**
     * Every fragment ever shown in the bottom container. showBottomFragment hides all of them
     * before showing one, so at most one is visible at a time.
     */
    val bottomFragments = ArrayList<Fragment>()
    var giftFragment: Fragment? = null
    var msgFragment: MsgFragment? = null
    var h5CommonDialogFragment: H5CommonDialogFragment? = null
    private var pkHandle: PkHandle? = null
    /**
     * updatePkLayout moves pkLayout only when this is 2 or 3; any other value leaves the PK view
     * where it is.
     */
    var mPkGameMode: Int = 0
    /**
     * Set only through setPkVisibility. When true and the keyboard is down, the bottom wrapper is
     * 50dp rather than 20dp shorter than the player bottom.
     */
    private var pkLayoutVisible: Boolean = false
    private var recommendAnchorView: RecommendAnchorView? = null
    private var roomWatchTimeViewModel: RoomWatchTimeViewModel? = null
    private var connectSeatViewModel: ConnectSeatViewModel? = null
    private var errorDialog: Dialog? = null
    private var dialogUtils: DialogUtils? = null
    private var userInfoDialogBridging: UserInfoDialogBridging? = null
    private var giftBoxDialogBridging: GiftBoxDialogBridging? = null
    private var roomEffectViewModel: RoomEffectViewModel? = null
    private var videoWallViewModel: VideoWallViewModel? = null
    private var flyScreenViewModel: FlyScreenViewModel? = null
    private var userInfoCardViewModel: UserInfoCardViewModel? = null
    private var specialThanksView: SpecialThanksView? = null
    var roomBannerManager: RoomBannerManager? = null
    var jhWebViewFragment: JHCommonWebViewFragment? = null

    /**
     * Cached in onActivityCreated. initPkHandle returns while it is null, and layoutSeatViews
     * unwraps it with !!, so that method must run after the cache is filled.
     */
    private var activity: FragmentActivity? = null

    /**
     * Latest room info stored by dealWrapRoomInfo. Null means no room is loaded yet, and the
     * message button, initChatPage and recreateChatSocket all check for that.
     */
    @JvmField
    var wrapRoomInfo: NewWrapRoomInfo? = null

    private var publicChatDialogHandle: PublicChatDialogHandle? = null

    /**
     * Last non-null key from the socket. A null key leaves the previous value in place.
     */
    @JvmField
    var authKey: AuthKeyBean? = null
    /**
     * The longer screen side measured by measureRootSize. It stays 0 until that posted task runs,
     * so calcPlayerBottom comes out negative before then.
     */
    private var screenHeight = 0
    /**
     * Set by the keyboard listener before it re-runs menu visibility, chat margin, bottom height
     * and PK layout, all of which read it.
     */
    private var keyboardShowing = false

    var chatPageHandle: ChatPageHandle? = null


    @JvmField
    var roomBackground: HFImageView? = null

    /**
     * Filled from GetAppInfoRepository in onCreate. showRoomBackground falls back to the bundled
     * drawable when this is null or empty.
     */
    @JvmField
    var roomBg: String? = ""

    /**
     * Reset to 1 in dealWrapRoomInfo and passed to RoomPlayerUtils, which picks the player height
     * and top margin used in every layout calculation.
     */
    @JvmField
    var roomType = 1
    var businessViewModel: RoomBusinessViewModel? = null

    /**
     * Both ids start as empty strings rather than null, so code that checks only for null, such as
     * the gift button and initPkHandle, can still run with empty ids.
     */
    var roomUid: String? = ""
    var roomRid: String? = ""

    /**
     * initViewModels has to run before observePlayerState, because observePlayerState returns
     * early while businessViewModel is null. findRoomBackground has to run before anything calls
     * showRoomBackground.
     */
    override fun initView() {
        roomBean = arguments?.getSerializable("simpleRoomBean") as SimpleRoomBean?

        initBottomClickListeners()
        findRoomBackground()
        initViewModels()
        registerBusEvents()
        observePlayerState()
        initClearLayout()
        measureRootLayout()
        initBottomBanner()
        initSpecialThanks()
        postSeatLayoutSetup()
        initPkView()
    }

    /**
     * Wires the audience lists, socket messages 414 and 413, the private-message badge, pack
     * messages and the after-live recommendations. Each of these feeds a view that initView
     * already set up.
     */
    override fun initData() {
        super.initData()
        // A successful rank list fills the title bar avatars from content.post. An error clears
        // them, so stale avatars from an earlier load do not stay on screen.
        roomInfoViewModel.rankList.observe(viewLifecycleOwner, Observer { bean ->
            binding.roomTitleView.setAudienceList(bean.content.post)
        })
        roomInfoViewModel.rankListError.observe(viewLifecycleOwner, Observer {
            binding.roomTitleView.setAudienceList(ArrayList())
        })
        // Audience count is the size of content.all, or 0 when that is null. A failed request also
        // shows 0.
        roomInfoViewModel.fansList.observe(this, Observer { bean ->
            binding.roomTitleView.setAudienceNum(bean.content?.all?.size ?: 0)
        })
        roomInfoViewModel.fansListError.observe(this, Observer {
            binding.roomTitleView.setAudienceNum(0)
        })
        // Each message 414 triggers a fresh rank list request for the current roomUid. Parsing
        // runs on the computation scheduler, delivery runs on the main thread, bindLifecycle
        // disposes the subscription, and errors go to an empty consumer.
        TcpPipeBus.instance.toObservable(414, rank414Bean::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(Consumer { rank ->
                HFLog.dToFile("roomListUser", "----414榜单----$rank")
                roomInfoViewModel.getRankList(roomUid)
            }, Consumer<Throwable> { })
        // Message 413 reloads the fans list. The message content is the second argument; when it
        // is null, the current time in milliseconds as text is used instead, the same value
        // initChatPageAndLoad passes.
        TcpPipeBus.instance.toObservable(413, rank413Bean::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(Consumer { roomUser ->
                HFLog.dToFile("roomListUser", "----413房间用户----$roomUser")
                roomInfoViewModel.getFansList(
                    roomUid,
                    roomUser.content ?: System.currentTimeMillis().toString()
                )
            }, Consumer<Throwable> { })
        // Sets the badge once from the stored unread count, and the bus handler below keeps it in
        // step. For example, a count of 5 shows "5", while 0 hides the badge.
        if (RongYunManager.getUnReadCount() > 0) {
            binding.roomBottom.tvPrivateMsgUnreadCount.visibility = View.VISIBLE
            binding.roomBottom.tvPrivateMsgUnreadCount.text =
                RongYunManager.getUnReadCount().toString()
        } else {
            binding.roomBottom.tvPrivateMsgUnreadCount.visibility = View.GONE
        }
        // Uses tagForUnread, which is the same TAG every other registration here uses.
        HFBus.getInstance().register(tagForUnread(), IMUnReadMsg::class.java, this, MessageHandler { msg ->
            if (msg.count > 0) {
                binding.roomBottom.tvPrivateMsgUnreadCount.visibility = View.VISIBLE
                binding.roomBottom.tvPrivateMsgUnreadCount.text = msg.count.toString()
            } else {
                binding.roomBottom.tvPrivateMsgUnreadCount.visibility = View.GONE
            }
        })
        // Forwards each packed socket notice to the chat socket, if one exists.
        viewModel.packMsgLiveData.observe(viewLifecycleOwner, Observer { notice ->
            HFLog.dToFile("PackSocketTracker", "--RoomControl---")
            chatMsgSocket?.processMsgFromNotice(notice)
        })
        // Filled after getRecLiveAfterStop; an empty list hides the recommendation view.
        viewModel.stopLiveRecommend.observe(viewLifecycleOwner, Observer { list ->
            updateRecommendAnchors(list)
        })
    }

    /**
     * Returns TAG unchanged.
     */
    private fun tagForUnread(): String = TAG

    /**
     * All four buttons require a logged-in user, and isLoginWithTips(true) is what prompts when
     * there is none. The chat button also waits for wrapRoomInfo, and the gift button for a
     * non-null roomUid.
     */
    private fun initBottomClickListeners() {
        binding.roomBottom.ivMsg.setOnClickListener {
            Tracker.onClick(it)
            if (wrapRoomInfo != null && UserInfoUtils.isLoginWithTips(true))
                showPublicInputDialog(null)
        }
        binding.roomBottom.ivGift.setOnClickListener {
            Tracker.onClick(it)
            if (UserInfoUtils.isLoginWithTips(true))
                roomUid?.let { uid -> showGiftBox(null, uid) }
        }
        binding.roomBottom.flMore.setOnClickListener {
            Tracker.onClick(it)
            if (UserInfoUtils.isLoginWithTips(true))
                showMoreDialog(UrlStrs.H5URL_ROOM_MORE)
        }
        binding.roomBottom.flPrivateMsg.setOnClickListener {
            Tracker.onClick(it)
            if (UserInfoUtils.isLoginWithTips(true)) showMsgFragment(roomUid)
        }
    }


    /**
     * Searches from rootView, the top of the attached view tree, rather than from the binding, so
     * the background view may belong to an enclosing layout. A miss leaves roomBackground null,
     * and its later uses go through ?.
     */
    fun findRoomBackground() {
        roomBackground =
            binding.root.rootView.findViewById<HFImageView>(R.id.iv_room_background)
    }

    /**
     * Activity-scoped models (business, connect seat, and the lazy room info and gift models) are
     * shared across the activity. Effect, fly screen, user card, watch time and video wall models
     * are scoped to this fragment.
     */
    private fun initViewModels() {
        businessViewModel = ViewModelProvider(requireActivity())[RoomBusinessViewModel::class.java]

        // Every room info emission goes to dealWrapRoomInfo; null values are ignored there.
        businessViewModel?.wrapRoomInfo?.observe(viewLifecycleOwner, Observer {
            dealWrapRoomInfo(it)
        })
        roomInfoViewModel.refreshRoomInfo.observe(viewLifecycleOwner,
            Observer { refresh -> handleRefreshRoomInfo(refresh) })
        giftViewModel.giftTabConfigSuccess.observe(this, Observer { bean ->
            handleGiftTabConfig(bean)
        })

        roomEffectViewModel = ViewModelProvider(this)[RoomEffectViewModel::class.java]
        flyScreenViewModel = ViewModelProvider(this)[FlyScreenViewModel::class.java]
        // Set right after creation, before anything else here reads the model.
        flyScreenViewModel?.isLivePage = false
        userInfoCardViewModel = ViewModelProvider(this)[UserInfoCardViewModel::class.java]
        userInfoCardViewModel?.handlePrivTipsLiveData?.observe(
            viewLifecycleOwner,
            Observer { value -> showToast(value) })
        // Activity-scoped, so the seat panels initialised in layoutSeatViews share its state and
        // mRoomUid.
        connectSeatViewModel =
            ViewModelProvider(requireActivity())[ConnectSeatViewModel::class.java]
        connectSeatViewModel?.videoControlViewVisibleStatus?.observe(
            viewLifecycleOwner,
            Observer { visible -> handleSeatVisible(visible) })

        // Only a value of false reaches a visible change, in updateSeatExtraPkView; true and null
        // leave the PK view as it is.
        connectSeatViewModel?.stopPkGame?.observe(
            viewLifecycleOwner,
            Observer { seatType -> handleStopPkGame(seatType) })
        roomWatchTimeViewModel =
            ViewModelProvider(this)[RoomWatchTimeViewModel::class.java]
        videoWallViewModel = ViewModelProvider(this)[VideoWallViewModel::class.java]
        videoWallViewModel?.getAnchorListLiveData()?.observe(
            viewLifecycleOwner,
            Observer { data -> handleAnchorList(data) },
        )
    }

    private fun handleStopPkGame(seatType: Boolean?) {
        updateSeatExtraPkView(seatType)
    }

    private fun showToast(value: String?) {
        Toaster.showShort(value)
    }

    private fun handleSeatVisible(visible: Boolean?) {
        updateSeatVisible(visible)
    }

    /**
     * The anchor list fetched by refreshAnchorList comes back here and decides whether the room
     * finishes or opens the video wall.
     */
    private fun handleAnchorList(data: List<*>?) {
        handleVideoWall(data)
    }


    private fun handleRefreshRoomInfo(refresh: NewWrapRoomInfo?) {
        dealWrapRoomInfo(refresh)
    }


    /**
     * For example, newBox "1" stores true under "is_arc_gift_box" and applies the arc gift box
     * margins, and any other value or a null config stores false. The quick gift ids then decide
     * the quick gift button.
     */
    private fun handleGiftTabConfig(config: GiftTabInfoBean?) {
        config?.let {
            // The gift box list is rebuilt only when typeCfgV1 is present; otherwise the helper
            // keeps its earlier list.
            it.typeCfgV1?.let { typeCfg ->
                GiftConfigHelper.getInstance()?.initGiftBoxList(typeCfg)
            }
        }
        val arcGiftBox = if (config?.newBox == "1") true else false
        HFKVStore.put("is_arc_gift_box", arcGiftBox)
        updateGiftLayerParams(arcGiftBox)
        updateQuickGiftFromList(config?.quickGift)
    }

    /**
     * Central room loader. It records the ids globally, binds the chat socket and posts the view
     * work that depends on the ids and on measured sizes.
     */
    private fun dealWrapRoomInfo(wrapInfo: NewWrapRoomInfo?) {
        if (wrapInfo == null) return
        // Skips updates once the fragment is detached, because later steps touch the binding and
        // childFragmentManager.
        if (isDetached) return
        HFLog.d("SlideTrack", "---dealWrapRoomInfo------$wrapInfo")
        this.wrapRoomInfo = wrapInfo

        roomUid = wrapRoomInfo?.roominfo?.id
        roomRid = wrapRoomInfo?.roominfo?.rid
        // A live state of exactly "0" is treated as stopped, which requests recommendations after
        // the chat page loads.
        val isLiveStopped = TextUtils.equals(wrapRoomInfo?.liveinfo?.state, "0")
        // 记录所在房间
        AppConstants.mCurrentRoomUid = roomUid.toString()
        // Stores uid, rid and live id as the current room for code outside this fragment.
        AppConstants.setCurrentRoomId(roomUid, roomRid, wrapRoomInfo?.liveinfo?.id)
        ChatStyleEngine.getInstance().onChangeRoomInfo(roomUid)
        // Does nothing if a socket already exists, and the socket keeps the roomUid it was built
        // with. A new room therefore needs recreateChatSocket, not this call.
        createChatSocket()
        roomType = 1
        // The seat model gets an empty string instead of null when roominfo has no id.
        connectSeatViewModel?.mRoomUid = roomUid ?: ""

        // Posted so it runs after the measurement posted from initView, which makes screenHeight
        // available to calcPlayerBottom.
        binding.root.post { initChatPageAndLoad(isLiveStopped) }

        // Gift tab config is fetched per room rid; a null rid skips it, and the result arrives in
        // handleGiftTabConfig.
        roomRid?.let { giftViewModel.getGiftTabListConfig(it) }

        // Hands the title bar this fragment as both arguments together with the new room info.
        binding.roomTitleView.doInit(this, this, wrapInfo)
    }

    /**
     * Order matters: the bottom layout, gift layer and effect offset read calcPlayerBottom, and
     * the user card bridging needs both ids. The audience lists and recommendation state are
     * refreshed last.
     */
    private fun initChatPageAndLoad(isLiveStopped: Boolean) {
        initChatPage()
        postBottomLayout(roomType)
        initFullWebView()
        AdSystem.subscribe(this, 1)
        observePlayerState()
        roomVideoLayerViewModel.showAnchorPicPoster.value = wrapRoomInfo?.liveinfo?.pos_pic
        initGiftLayer()
        updateEffectOffset()
        flyScreenViewModel?.onPublishOrFinishPublish?.value = true
        // The user card bridging is rebuilt for each room with the current ids. The old one is
        // destroyed first, and isAdded guards the use of childFragmentManager.
        if (!roomUid.isNullOrEmpty() && !roomRid.isNullOrEmpty()) {
            if (isAdded) {
                userInfoDialogBridging?.onDestroy()
                userInfoDialogBridging = UserInfoDialogBridging(
                    roomUid!!, roomRid!!, true, childFragmentManager, this
                )
            }
        }
        roomInfoViewModel.getRankList(roomUid)
        roomInfoViewModel.getFansList(roomUid, System.currentTimeMillis().toString())
        if (isLiveStopped) {
            viewModel.getRecLiveAfterStop(roomUid)
        } else {
            showRecommend(false)
        }
    }

    /**
     * Creates the chat page handle once and keeps it across room updates.
     */
    private fun initChatPage() {
        if (wrapRoomInfo == null) return
        if (chatPageHandle == null) {
            chatPageHandle = ChatPageHandleImpl()
        }
        wrapRoomInfo?.roommsg
    }

    /**
     * Called from initView and again for each loaded room. Removing the old observers first stops
     * handlers from piling up on curPlayerState.
     */
    fun observePlayerState() {
        if (businessViewModel == null) return
        // If room info was already loaded when this is called, the background is shown at once
        // instead of waiting for a player state.
        if (businessViewModel?.wrapRoomInfo?.value != null) {
            showRoomBackground()
        }
        roomVideoLayerViewModel.curPlayerState.removeObservers(viewLifecycleOwner)
        roomVideoLayerViewModel.curPlayerState.observe(
            viewLifecycleOwner,
            Observer { state -> handlePlayerState(state) })
    }

    /**
     * State 3 shows the background, starts the watch timer and hides recommendations. State 1
     * shows the background, stops the timer and asks for recommendations. Every other value is
     * ignored.
     */
    private fun handlePlayerState(playerState: Int?) {
        if (playerState == 3 || playerState == 1) {
            showRoomBackground()
        }
        if (playerState == 3) {
            roomWatchTimeViewModel?.startTimer()
            showRecommend(false)
        } else if (playerState == 1) {
            roomWatchTimeViewModel?.stopTimer()
            viewModel.getRecLiveAfterStop(roomUid)
        }
    }

    /**
     * The view's tag marks that the background was applied, so later calls keep the first image
     * even if roomBg changes.
     */
    private fun showRoomBackground() {
        if (roomBackground?.tag == null) {
            if (!roomBg.isNullOrEmpty()) {
                roomBackground?.setImageURI(roomBg)
            } else {
                roomBackground?.setImageResource(R.drawable.room_bg_v2)
            }
            roomBackground?.tag = true
        }
    }

    /**
     * Only reveals the PK seat view; nothing here hides it again.
     */
    private fun updateSeatExtraPkView(isStop: Boolean?) {
        if (isStop == false) {
            if (binding.flSeatExtraPkView.getVisibility() != View.VISIBLE) {
                binding.flSeatExtraPkView.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Two registration styles are used. One takes a MessageHandler with an owner
     * (viewLifecycleOwner for the room events, the fragment for login and the later events). The
     * other returns an Rx stream observed on the main thread and disposed by bindLifecycle.
     */
    private fun registerBusEvents() {
        HFBus.getInstance().register(
            TAG,
            RefreshRoomInfoEvent::class.java,
            viewLifecycleOwner,
            MessageHandler { refresh -> onRefreshRoomInfo(refresh) })
        HFBus.getInstance().register(
            TAG,
            ResetRoomInfoEvent::class.java,
            viewLifecycleOwner,
            MessageHandler { reset -> onResetRoomInfo(reset) })
        HFBus.getInstance().register(
            TAG,
            ExitRoomEvent::class.java,
            viewLifecycleOwner,
            MessageHandler { exit -> onExitRoom(exit) })
        HFBus.getInstance().register(
            TAG,
            FinishRoomEvent::class.java,
            viewLifecycleOwner,
            MessageHandler { finish -> onFinishRoom(finish) })
        HFBus.getInstance().register(
            TAG,
            DirectFinishRoomEvent::class.java,
            viewLifecycleOwner,
            MessageHandler { finish -> onDirectFinishRoom(finish) })
        // Opens the gift box for the current room with the event's pid preselected. The event is
        // ignored while roomUid is null.
        HFBus.getInstance().register<GiftBoxRouterEvent>(
            TAG, GiftBoxRouterEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Consumer<GiftBoxRouterEvent> {
                override fun accept(p0: GiftBoxRouterEvent?) {
                    roomUid?.let {
                        showGiftBox(p0?.pid, it)
                    }
                }

            })
        HFBus.getInstance().register<OpenProtectionRouterEvent>(
            TAG, OpenProtectionRouterEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Consumer<OpenProtectionRouterEvent> {
                override fun accept(t: OpenProtectionRouterEvent?) {
                    showProtection()
                }
            })

        // Opens the user card for the event's uid; a missing mystery flag counts as false.
        HFBus.getInstance().register(
            TAG,
            ShowUserInfoCardEvent::class.java,
            viewLifecycleOwner,
            MessageHandler { show -> onShowUserInfoCard(show) })
        HFBus.getInstance().register(
            TAG,
            CustomServiceEvent::class.java,
            viewLifecycleOwner,
            MessageHandler { cs -> onCustomService(cs) })
        HFBus.getInstance().register(
            TAG,
            RoomRouterEvent::class.java,
            viewLifecycleOwner,
            MessageHandler { roomRouter -> onRoomRouter(roomRouter) })
        // Logging in re-runs reconnectChat so the socket, gift config and follow state match the
        // new user.
        HFBus.getInstance().register(TAG, LoginEvent::class.java, this, MessageHandler { login ->
            onLoginEvent(login)
        })
        HFBus.getInstance().register(TAG, LogoutEvent::class.java, this, MessageHandler { logout ->
            onLogoutEvent(logout)
        })
        HFBus.getInstance().register(
            TAG,
            ShowAtInputDialogEvent::class.java,
            this,
            MessageHandler { at -> onShowAtInputDialog(at) })
        HFBus.getInstance().register(
            TAG,
            ShowPrivateMsgDialogEvent::class.java,
            this,
            MessageHandler { msg -> onShowPrivateMsgDialog(msg) })
        HFBus.getInstance().register(
            TAG,
            UpdateFollowEvent::class.java,
            this,
            MessageHandler { follow -> onUpdateFollow(follow) })
        HFBus.getInstance().register(
            TAG,
            ConversationAvatarItemClickEvent::class.java,
            this,
            MessageHandler { avatar -> onConversationAvatarClick(avatar) })
        HFBus.getInstance().register(
            TAG,
            StopConnectEvent::class.java,
            this,
            MessageHandler { stop -> onStopConnect(stop) })
        // Same MessageHandler registration, written with a trailing lambda.
        HFBus.getInstance().register(
            TAG,
            ConnectPkInfoBean::class.java,
            this
        ) { connectPkInfo -> onConnectPkInfo(connectPkInfo) }

        HFBus.getInstance().register(
            TAG,
            ShowPkHelpListEvent::class.java,
            this,
            MessageHandler { help -> onShowPkHelpList(help) })
        HFBus.getInstance().register(
            TAG,
            ToAppBackgroundEvent::class.java,
            this,
            MessageHandler { bg -> onToAppBackground(bg) })
        /**库存推送*/
        HFBus.getInstance()
            .register<StockGiftUpdateBean>(TAG, StockGiftUpdateBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Consumer<StockGiftUpdateBean> {
                // Updates the helper's stock first, because updateQuickGift reads the quick gift
                // count back from that helper.
                override fun accept(p0: StockGiftUpdateBean?) {
                    GiftConfigHelper.getInstance()?.updateStockGift(p0?.list)

                    updateQuickGift(p0?.list)
                }
            })
        /** 收到roominfo 416透传*/
        HFBus.getInstance()
            .register<Socket416Event>(TAG, Socket416Event::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Consumer<Socket416Event> {
                // Only non-null content is passed to getMsgRoomInSys.
                override fun accept(p0: Socket416Event?) {
                    p0?.content?.apply {
                        viewModel.getMsgRoomInSys(this)
                    }
                }
            })
        /**点击大拇指事件*/
        HFBus.getInstance()
            .register<HoldFistClickEvent>(TAG, HoldFistClickEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Consumer<HoldFistClickEvent> {
                // Sends a fist float for the current room; events without a fistId are ignored.
                override fun accept(t: HoldFistClickEvent?) {
                    t?.fistId?.let {
                        viewModel.fistFlyFloat(it, roomUid)
                    }
                }
            })
        HFBus.getInstance()
            .register<OpenVideoWallEvent>(TAG, OpenVideoWallEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Consumer<OpenVideoWallEvent> {
                // Opens the video wall directly, without the anchor count check in
                // handleVideoWall.
                override fun accept(t: OpenVideoWallEvent?) {
                    openVideoWall()
                }

            })
    }


    /**
     * Inflates the fly and effect ViewStubs and registers them with the other overlays that the
     * clear-screen swipe hides. A ViewStub can be inflated only once, so this must run once per
     * view.
     */
    private fun initClearLayout() {
        binding.rootClearLayout.setOnSlideListener(object :
            ClearScreenLayout.OnSlideClearListener {
            override fun onSlideState(state: SlideClearScreenState) {
                HFLog.d(
                    TAG,
                    "--rootClearLayout--------onSlideState----$state"
                )
            }
        })
        // Sliding starts enabled. showBottomFragment turns it off while a bottom panel is open,
        // and hideBottomFragment turns it back on.
        binding.rootClearLayout.setDisableSlide(false)
        val flyView = binding.fragmentFly.inflate()
        val effectView = binding.fragmentEffects.inflate()
        binding.rootClearLayout.addClearViews(
            binding.roomTitleView,
            binding.touchLayout,
            flyView,
            effectView, binding.roomRootRl,
            binding.roomBottom.rlMenuDown,
            binding.roomBottom.ivGift,
            binding.roomGiftLayer.flGiftLayer
        )
    }

    private fun onLoginEvent(login: LoginEvent?) {
        HFLog.dToFile(TAG, "-----loginEvent---")
        reconnectChat()
    }

    private fun onLogoutEvent(logout: LogoutEvent?) {
        HFLog.dToFile(TAG, "-----LogoutEvent---")
    }

    /**
     * Reconnects the existing socket and refetches gift config and follow state. It does nothing
     * to the socket if none has been created.
     */
    fun reconnectChat() {
        chatMsgSocket?.reconnect()
        roomRid?.let { giftViewModel.getGiftTabListConfig(it) }
        binding.roomTitleView.refreshFollowStatus()
    }

    /**
     * Returns if the web view fragment is already attached. Otherwise, after 500 ms, it registers
     * the container with the clear layout and fetches the fragment from the router; the
     * transaction is committed only if the fragment is still added.
     */
    private fun initFullWebView() {
        if (jhWebViewFragment?.parentFragment != null) return
        binding.flChat.postDelayed({
            binding.rootClearLayout.addClearViews(binding.activeWebViewContainer)
            jhWebViewFragment = HFRouterManager.getInstance()
                .getFragment("/webview/JHCommonWebViewFragment") as JHCommonWebViewFragment?
            jhWebViewFragment?.setJHCommonWebViewCallback(object :
                JHWebViewFragmentCallbackImpl() {
                // Clearing the field lets a later initFullWebView attach a new web view.
                override fun onFinish() {
                    jhWebViewFragment = null
                }
            })
            if (isAdded) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.activeWebViewContainer, jhWebViewFragment!!)
                transaction.commitAllowingStateLoss()
            }
        }, 500)
    }

    /**
     * Posted so the layout runs after pending measurements; the room type is captured at call
     * time.
     */
    private fun postBottomLayout(roomType: Int) {
        binding.root.post { applyBottomLayout(roomType) }
    }

    /**
     * Width -1 is MATCH_PARENT, and the height is the space under the player minus 20dp. For
     * example, with a screen of 2000 px, a player of 700 px, a margin of 300 px and density 3, the
     * height is 2000 - 700 - 300 - 60 = 940 px.
     */
    private fun applyBottomLayout(roomType: Int) {
        val value =
            RelativeLayout.LayoutParams(-1, calcPlayerBottom(roomType) - DensityUtil.dip2px(20f))
        value.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.llBottomWrapper.layoutParams = value
        binding.llBottomWrapper.visibility = View.VISIBLE
        binding.roomBottom.rlMenuDown.visibility = View.VISIBLE
    }

    private fun postSeatLayoutSetup() {
        binding.root.rootView.post { layoutSeatViews() }
    }

    /**
     * The panels are full screen width, or half on wide screens, and 0.8 of the screen width tall.
     * For a 1080 px width that is 864 px. The top equals dp_116 plus the status bar.
     */
    private fun layoutSeatViews() {
        if (isActivityDestroy()) return
        val seatLayoutParams = binding.flSeatExtraView.layoutParams
        val seatParams = seatLayoutParams as FrameLayout.LayoutParams
        var panelWidth: Int
        if (AutoSizeUtils.isWideScreen()) {
            panelWidth = DensityUtil.getScreenWidth() / 2
        } else {
            panelWidth = DensityUtil.getScreenWidth()
        }

        val panelHeight = (DensityUtil.getScreenWidth() * 0.8f).toInt()
        val panelTop = ContextHolder.getContext()
            .getResources().getDimensionPixelSize(R.dimen.dp_116) + StatusBarUtil.getStatusBarHeight(
            getActivity()
        )
        seatParams.width = panelWidth
        seatParams.height = panelHeight
        // The seat view sits 2dp lower than the selection background and the PK view, which use
        // panelTop alone.
        seatParams.topMargin = DensityUtil.dip2px(2f) + panelTop
        binding.flSeatExtraView.layoutParams = seatParams
        // The seat view is given the cached activity twice; layoutSeatViews returns earlier if the
        // activity is destroyed.
        binding.flSeatExtraView.initData(activity!!, activity!!, viewLifecycleOwner)
        val selectParams = binding.connectSeatSelectBg.getLayoutParams()
        val params = selectParams as FrameLayout.LayoutParams
        params.width = panelWidth
        params.height = panelHeight
        params.topMargin = panelTop
        binding.connectSeatSelectBg.setLayoutParams(params)
        binding.connectSeatSelectBg.initData(activity!!, activity!!, viewLifecycleOwner)

        val extraParams = binding.flSeatExtraPkView.getLayoutParams()
        val extraPkParams = extraParams as FrameLayout.LayoutParams
        extraPkParams.width = panelWidth
        extraPkParams.height = panelHeight
        extraPkParams.topMargin = panelTop
        binding.flSeatExtraPkView.setLayoutParams(extraPkParams)
        binding.flSeatExtraPkView.initData(
            activity!!,
            activity!!,
            viewLifecycleOwner, this
        )
    }

    /**
     * All exits go through onExitRoomRequested, so an active mic connection is closed first.
     */
    private fun onExitRoom(event: ExitRoomEvent?) {
        HFLog.d(TAG, "----ExitRoomEvent----$event")
        onExitRoomRequested()
    }

    private fun onRefreshRoomInfo(event: RefreshRoomInfoEvent?) {
        HFLog.d(TAG, "----RefreshRoomInfoEvent----$event")
    }

    /**
     * Logs and hands the event to handleResetRoomInfo.
     */
    private fun onResetRoomInfo(event: ResetRoomInfoEvent?) {
        HFLog.d(TAG, "----RefreshRoomInfoEvent----$event")
        handleResetRoomInfo(event)

    }

    /**
     * A null event is ignored; otherwise its ShowEnterRoom value is shown in a toast.
     */
    fun handleResetRoomInfo(event: ResetRoomInfoEvent?) {
        if (event == null) return
        showEnterRoomToast(event.showEnterRoom)
    }

    /**
     * Unlike DirectFinishRoomEvent, this does not finish at once; it fetches the anchor list, and
     * handleVideoWall decides the outcome.
     */
    private fun onFinishRoom(event: FinishRoomEvent?) {
        HFLog.d(TAG, "----FinishRoomEvent----$event")
        exitToAnchorList()
    }

    private fun onDirectFinishRoom(event: DirectFinishRoomEvent?) {
        HFLog.d(TAG, "----FinishRoomEvent----$event")
        getActivity()?.finish()
    }

    /**
     * An @ input request hides a visible private-message panel without removing it, so its
     * conversation state is kept.
     */
    private fun onShowAtInputDialog(at: ShowAtInputDialogEvent?) {
        if (msgFragment != null && (msgFragment?.isHidden == false)) {
            hideBottomFragment(msgFragment!!)
        }
    }

    /**
     * Opens the private-message panel only when the event carries a uid.
     */
    private fun onShowPrivateMsgDialog(event: ShowPrivateMsgDialogEvent?) {
        event?.run {
            uid?.apply {
                showMsgFragment(this)
            }
        }
    }

    private fun onUpdateFollow(event: UpdateFollowEvent?) {
        binding.roomTitleView.refreshFollowStatus()
    }

    private fun onShowUserInfoCard(event: ShowUserInfoCardEvent?) {
        showUserInfoDialog(event?.uid, event?.isSupMysteryFromMessage ?: false)
    }

    /**
     * Empty uids are ignored. Until initChatPageAndLoad builds the bridging, this call does
     * nothing.
     */
    fun showUserInfoDialog(uid: String?, isSupMysteryFromMessage: Boolean = false) {
        if (!uid.isNullOrEmpty()) {
            userInfoDialogBridging?.show(uid, isSupMysteryFromMessage)
        }
    }

    private fun onConversationAvatarClick(event: ConversationAvatarItemClickEvent?) {
        showUserInfoDialog(event?.targetId)
    }

    /**
     * The panel is fetched from the router once and reused. Each call sets flag "1" and selects
     * targetId, which may be null, before showing it.
     */
    fun showMsgFragment(targetId: String?) {
        if (msgFragment == null) {
            msgFragment = HFRouterManager.getInstance().getFragment(
                "/msg/MsgFragment"
            ) as MsgFragment?
        }
        msgFragment?.setFlags("1")
        msgFragment?.selectConversation(targetId)
        showBottomFragment(msgFragment!!)
    }

    private fun onCustomService(event: CustomServiceEvent?) {
        Toaster.showShort("在线客服")
    }

    /**
     * initRoomBanner must run first, since it creates the manager that receives the sixth banner
     * view; that banner is set to not scroll.
     */
    fun initBottomBanner() {
        initRoomBanner()
        binding.roomBottom.bottomSixBanner.setLifecycleOwner(this)
        binding.roomBottom.bottomSixBanner.setCanScroll(false)
        roomBannerManager?.setSixthBanner(binding.roomBottom.bottomSixBanner)

    }

    /**
     * Shows the PK help list with fixed argument strings, only while the fragment is added.
     */
    private fun onShowPkHelpList(event: ShowPkHelpListEvent?) {
        if (isAdded) {
            PkHelpListDialogFragment().apply {
                setPKType("1", "hostuid", "inituid", "tuid")
            }.show(
                childFragmentManager,
                "PkHelpListDialogFragment"
            )
        }
    }

    private fun onToAppBackground(event: ToAppBackgroundEvent?) {
        HFLog.d("MyTest", "-------------切换到后台----")
    }

    private fun onRoomRouter(roomRouter: RoomRouterEvent?) {
        when (roomRouter?.router) {
            "router://ad/acivity/module/rmore_live_title" -> {
            }
            "router://ad/acivity/module/rmore_videoAndVoiceLinkMic" -> {
            }
            "router://ad/acivity/module/rmore_leave_msg" -> {
            }
            "router://ad/acivity/module/rmore_pk" -> {
            }
            "router://ad/acivity/module/rmore_zone_certification" -> {
            }
            "router://ad/acivity/module/rmore_fans_rank_setting" -> {
            }
        }
    }

    /**
     * Posted so the root has been laid out and its width and height are non-zero.
     */
    private fun measureRootLayout() {
        binding.root.post { measureRootSize() }
    }

    /**
     * Portrait uses the height. Landscape uses the width minus the status bar. For example,
     * 1080x2340 gives 2340, and 2340x1080 gives 2340 minus the status bar height.
     */
    private fun measureRootSize() {
        val height = binding.root.height
        val width = binding.root.width
        screenHeight = if (height > width) height else width - ScreenTools.getStatusBarHeight()
    }

    /**
     * Builds the PK handle once, bound to this fragment and to pkLayout. It uses the uid and rid
     * current when the post runs, which may still be the initial empty strings.
     */
    private fun initPkHandle() {
        if (activity == null || pkHandle != null) {
            return
        }
        val provider = HFRouterManager.getInstance()
            .build("/pk/pk_service")
            .navigation() as PkHandleProviderImpl
        pkHandle = provider.createPkHandle()
        pkHandle!!
            .setLifeCycleOwner(this)
            .setViewModelStoreOwner(this)
            .setActivity(activity!!)
            .setUid(roomUid!!)
            .setRid(roomRid!!)
            .setFragment(this)
            .setPkListener(RoomControlPkListener(this))
            .create(binding.pkLayout, false)
    }

    /**
     * The pixels left under the player: screenHeight minus the player height minus its top margin.
     * For example, 2000 - 700 - 300 = 1000.
     */
    private fun calcPlayerBottom(roomType: Int): Int {
        val height = RoomPlayerUtils.getPlayerHeight(roomType)
        val offset = RoomPlayerUtils.getPlayerMarginTop(roomType)
        return screenHeight - height - offset
    }

    /**
     * The bridging is built only on the first call, so its recipient and preselected gift come
     * from that call. Each call re-fetches the fragment and shows it in the bottom container.
     */
    fun showGiftBox(giftId: String?, toUid: String?) {
        if (giftBoxDialogBridging == null) {
            giftBoxDialogBridging =
                GiftBoxDialogBridging(toUid, roomRid, wrapRoomInfo?.roominfo?.uoption?.picuser, giftId)
        }
        giftFragment = giftBoxDialogBridging?.showFragment()
        showBottomFragment(giftFragment!!)
        binding.root.postDelayed({
        }, 500)
    }

    /**显示守护弹框*/
    fun showProtection() {
        // Falls back to uid "0" and rid "" when no room is loaded yet.
        val protectionService = HFRouterManager.getInstance()
            .navigation(
                IProtectionService::class.java
            )
        protectionService.protectionBridging(
            roomUid ?: "0",
            roomRid ?: "",
            childFragmentManager,
            this,
            this
        )
    }

    /**
     * Hides every listed panel and shows this one in the same transaction. It also sets a tap
     * handler on the container to close the panel.
     */
    private fun showBottomFragment(fragment: Fragment) {
        if (!isAdded) return
        binding.flBottomContainer.setVisibility(View.VISIBLE)
        val transaction = childFragmentManager.beginTransaction()
        for (tempFragment in bottomFragments) {
            transaction.hide(tempFragment)
        }
        // For the gift panel, a tap restores the gift layer to the player bottom. For the message
        // panel with the keyboard up, the first tap only hides the keyboard. In every other case
        // the panel is hidden.
        binding.flBottomContainer.setOnClickListener {
            Tracker.onClick(it)
            if (fragment == giftFragment) {
                giftLayerHandle?.reset(calcPlayerBottom(roomType))
            }
            // 隐藏聊天软键盘
            if (fragment == msgFragment && msgFragment?.isShowSoft() == true) {
                msgFragment?.hideSoftInput()
            } else {
                hideBottomFragment(fragment, false)
            }
        }
        // A fragment is added to fl_bottom_container the first time and only shown afterwards.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_bottom_container, fragment).show(fragment)
        }
        transaction.commit()
        if (!bottomFragments.contains(fragment)) {
            bottomFragments.add(fragment)
        }
        // While a panel is open, both the clear-screen slide and the activity swipe are disabled.
        // The cast requires the host to be RoomControlActivity.
        binding.rootClearLayout.setDisableSlide(true)
        (getActivity() as RoomControlActivity).binding.swipRoot.setEnable(false)
        // While the gift box is open, the gift layer draws within a fixed 475dp.
        if (fragment == giftFragment) {
            giftLayerHandle?.reset(DensityUtil.dip2px(475f))
        }
    }

    /**
     * Hides or removes the fragment, then collapses the container and re-enables both swipes.
     * Callers decide whether the fragment instance is kept.
     */
    private fun hideBottomFragment(fragment: Fragment, isRemove: Boolean = false) {
        if (!isAdded) return
        if (isRemove) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        } else {
            childFragmentManager.beginTransaction().hide(fragment).commit()
        }
        binding.flBottomContainer.visibility = View.GONE
        binding.rootClearLayout.setDisableSlide(false)
        (getActivity() as RoomControlActivity).binding.swipRoot.setEnable(true)
    }

    /**
     * Clears the PK seat view only if it is already hidden when the connection ends.
     */
    private fun onStopConnect(stop: StopConnectEvent?) {
        //连麦结束清除Pk视图
        if (binding.flSeatExtraPkView.isViewHide()) {
            binding.flSeatExtraPkView.clear();
        }
    }

    /**
     * Clears the hidden PK seat view when isPking is "0"; a null bean or any other value keeps it.
     */
    private fun onConnectPkInfo(connectPkInfo: ConnectPkInfoBean?) {
        if (binding.flSeatExtraPkView.isViewHide() && TextUtils.equals("0", connectPkInfo?.isPking)) {
            binding.flSeatExtraPkView.clear();
        }
        TextUtils.equals("1", connectPkInfo?.isPking)
    }

    /**
     * Runs once per fragment, guarded by the provider field. The layer gets two layers and a draw
     * height from calcPlayerBottom at that moment.
     */
    private fun initGiftLayer() {
        if (giftLayerHandleProvider == null) {
            giftLayerHandleProvider = HFRouterManager.getInstance().navigation(
                GiftLayerHandleProvider::class.java
            )
            HFLog.e(TAG, "intGiftLayerVIew 初始化礼物浮层")
            giftLayerHandle = giftLayerHandleProvider?.createGiftLayerHandle()
            giftLayerHandle
                ?.setContentView(
                    binding.roomGiftLayer.giftStaticView
                )?.setLifeCycleOwner(this)
                ?.setViewModelStoreOwner(this)
                ?.setRuid(roomUid, roomRid)
                ?.setGiftBoxView(binding.roomGiftLayer.flGiftLayer)
                ?.setOpenGiftBoxIconView(binding.roomBottom.ivGift)
                ?.setLayerCount(2)
                ?.setDrawHeight(calcPlayerBottom(roomType))
                ?.commit()
        }
    }

    /**
     * Arc boxes for users without the "old_gift_box" flag sit 273/375 of the screen width above
     * the bottom, for example 1080 * 273 / 375 = 786 px. Every other case uses 76dp and 17dp.
     */
    private fun updateGiftLayerParams(arcGiftBox: Boolean) {
        val layoutParams =
            binding.roomGiftLayer.giftGroupView.layoutParams as FrameLayout.LayoutParams
        val isOldUser = HFKVStore.getBool("old_gift_box" + UserInfoUtils.loginUid, false)
        if (arcGiftBox) {
            if (isOldUser) {
                layoutParams.bottomMargin = DensityUtil.dip2px(76f)
                layoutParams.rightMargin = DensityUtil.dip2px(17f)
            } else {
                layoutParams.bottomMargin = DensityUtil.getScreenWidth() * 273 / 375
                layoutParams.rightMargin = DensityUtil.dip2px(8f)
            }
        } else {
            layoutParams.bottomMargin = DensityUtil.dip2px(76f)
            layoutParams.rightMargin = DensityUtil.dip2px(17f)
        }
    }

    /**
     * Created once and bound to flSpecialView; the socket callbacks start and stop it.
     */
    fun initSpecialThanks() {
        if (specialThanksView == null) {
            specialThanksView = SpecialThanksView(requireActivity(), binding.flSpecialView)
        }
    }

    /**
     * Reuses one dialog instance and replaces its arguments, including url, bottom position and
     * type 2, on each show.
     */
    private fun showMoreDialog(url: String?) {
        if(!isAdded) return
        if (h5CommonDialogFragment == null) {
            h5CommonDialogFragment = HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment") as H5CommonDialogFragment?
        }
        val bundle = Bundle()
        bundle.putString("mUrl", url)
        bundle.putString("position", "bottom")
        bundle.putInt("type", 2)
        h5CommonDialogFragment?.arguments = bundle
        h5CommonDialogFragment?.show(childFragmentManager, "roomBottomMoreFragment")
    }

    /**
     * With the keyboard up, the root moves up by the keyboard height minus the menu height plus
     * 26dp. For example, with a 900 px keyboard, a 150 px menu and density 3: 900 - 150 + 78 = 828
     * px. With the keyboard down, the margin is 0.
     */
    private fun updateKeyboardLayout(
        isShowKeyboard: Boolean,
        keyboardHeight: Int
    ) {
        val lp = LinearLayout.LayoutParams(-1, -1)
        if (isShowKeyboard) {
            lp.bottomMargin =
                keyboardHeight - binding.roomBottom.rlMenuDown.height + DensityUtil.dip2px(26f)
        }
        binding.roomRootRl.layoutParams = lp
        val placeholderLayoutParams = binding.bottomMenuPlaceholderView.layoutParams
        placeholderLayoutParams.height = DensityUtil.dip2px(54f)
        updateBottomHeight()
    }

    /**
     * Priority is keyboard, then PK, then plain. The keyboard gives a fixed 250dp, PK gives the
     * player bottom minus 50dp, and the plain case gives the player bottom minus 20dp. The params
     * object is changed in place.
     */
    private fun updateBottomHeight() {
        val bottomHeight = binding.llBottomWrapper.layoutParams
        if (keyboardShowing) {
            bottomHeight.height = DensityUtil.dip2px(250f)
        } else if (pkLayoutVisible) {
            val bottom = calcPlayerBottom(roomType)
            bottomHeight.height = bottom - DensityUtil.dip2px(50f)
        } else {
            val bottom = calcPlayerBottom(roomType)
            bottomHeight.height =
                bottom - DensityUtil.dip2px(20f)
        }
    }

    /**
     * Equals roomPlayerHeight - dp_85 - dp40 + dp40/2 + 22dp/2, with integer halves. For example,
     * if dp_85 is 255 px, dp40 is 120 px and density is 3, then 940 gives 565 + 60 + 33 = 658.
     */
    private fun calcEffectOffset(roomPlayerHeight: Int): Int {
        val bottom =
            roomPlayerHeight - (DensityUtil.getResourcesDimension(R.dimen.dp_85) + DensityUtil.getResourcesDimension(
                R.dimen.dp40
            ))
        return bottom + DensityUtil.getResourcesDimension(R.dimen.dp40) / 2 + DensityUtil.dip2px(
            22f
        ) / 2
    }

    fun exitToAnchorList() {
        refreshAnchorList()
    }

    /**
     * Starts an asynchronous anchor list fetch and always returns true, which onBackPressed passes
     * on as handled. The result reaches handleVideoWall.
     */
    fun refreshAnchorList(): Boolean {
        videoWallViewModel?.getAnchorList(roomUid)
        return true
    }

    /**
     * Each call creates and registers a new manager under TAG.
     */
    fun initRoomBanner() {
        roomBannerManager = RoomBannerManager()
        roomBannerManager?.registerEvent(TAG, this, requireActivity())
    }

    /**
     * Listeners in mOnChatMsgSocketCallBacks hear onCreateSocket only when a socket is actually
     * created.
     */
    fun createChatSocket() {
        HFLog.d(TAG, "----createSocket----$chatMsgSocket")
        if (chatMsgSocket == null) {
            chatMsgSocket =
                ChatMsgSocket(
                    this,
                    this,
                    roomUid,
                    chatMsgSocketCallBack
                )
            for (callBack in mOnChatMsgSocketCallBacks) {
                callBack?.onCreateSocket()
            }
        }
    }

    /**
     * Safe to call repeatedly, since it returns once the field is null; both onActivityFinish and
     * onDestroyView call it.
     */
    private fun stopChatSocket() {
        if (chatMsgSocket != null) {
            chatMsgSocket?.stopChatService()
            chatMsgSocket = null
            HFLog.d(TAG, "-------stopChatMsgSocket-")
        }
    }

    /**
     * Callbacks that touch views or dialogs hop to the UI thread through doOnUiThreadBySubscriber.
     * onSocketInit and onUserPrivChange call updateAuthKey directly, which publishes through
     * postValue.
     */
    private val chatMsgSocketCallBack: ChatMsgSocketCallBackImpl =
        object : ChatMsgSocketCallBackImpl() {
            // After the socket is authorised, it stores the key and role, then asks for activity
            // socket data and the current seat and PK connection info.
            override fun onSocketInit(authKeyBean: AuthKeyBean?) {
                super.onSocketInit(authKeyBean)
                HFLog.dToFile(TAG, "----onSocketInit------")
                updateAuthKey(authKeyBean)
                AdSystem.getActivitiesSocketData(roomUid, "0", "1")
                connectSeatViewModel?.connectCurrentInfo()
                connectSeatViewModel?.connectPkCurrentInfo()
            }

            override fun receiveError(errorBean: ErrorBean?) {
                super.receiveError(errorBean)
                HFLog.dToFile(TAG, "-socket--receiveError-")
                RxSchedulersUtil.doOnUiThreadBySubscriber { showSocketError(errorBean) }
            }

            override fun onReceiveAllChatList() {
                HFLog.dToFile(TAG, "----onReceiveAllChatList------")
            }

            // A privilege change re-runs the same role and key update as initialisation.
            override fun onUserPrivChange(authKeyBean: AuthKeyBean?) {
                HFLog.dToFile(TAG, "----onUserPrivChange---")
                updateAuthKey(authKeyBean)
            }

            // Any content other than "0", including null, stops the special thanks view.
            override fun onLiveStateReceive(liveStateBean: LiveStateBean?) {
                RxSchedulersUtil.doOnUiThreadBySubscriber {
                    HFLog.dToFile(TAG, "------收到105消息")
                    if (!TextUtils.equals("0", liveStateBean?.content)) {
                        specialThanksView?.stop()
                    }
                }
            }

            override fun receiveSpecialThanks(specialThanksWrapBean: SpecialThanksWrapBean?) {
                RxSchedulersUtil.doOnUiThreadBySubscriber {
                    specialThanksView?.start(
                        specialThanksWrapBean?.content,
                        false, null
                    )

                }

            }

            // The socket asks for a rebuild, which runs on the UI thread.
            override fun onReconnectChatSocket() {
                HFLog.dToFile(TAG, "----onReconnectChatSocket-")
                RxSchedulersUtil.doOnUiThreadBySubscriber { recreateChatSocket() }
            }

        }

    /**
     * A null key marks the user as outside their own room and keeps the old authKey. Otherwise it
     * updates the role, stores and posts the key, and compares the login uid with roomUid.
     */
    private fun updateAuthKey(authKeyBean: AuthKeyBean?) {
        if (authKeyBean == null) {
            businessViewModel?.isLoginUserInOwnRoom = false
            return
        }
        updateUserRole(authKeyBean)
        authKey = authKeyBean
        businessViewModel?.authKeyBean?.postValue(authKeyBean)
        businessViewModel?.isLoginUserInOwnRoom = TextUtils.equals(UserInfoUtils.getLoginUid(), roomUid)
    }

    /**
     * For example, priv "9|..." gives role "9", so isRoomManager is true. Roles "7" and "10" also
     * count. "1|..." or a null priv gives false. Nothing is written while wrapRoomInfo is null.
     */
    private fun updateUserRole(authKeyBean: AuthKeyBean?) {
        // The first segment of priv is the user's role in this room (7 房管, 9 房主).
        val role = authKeyBean?.priv?.split("|")?.firstOrNull()
        val isRoomManager =
            TextUtils.equals("7", role) || TextUtils.equals(
                "10",
                role
            )
                    || TextUtils.equals("9", role)
        wrapRoomInfo?.run {
            utype = role
            this.isRoomManager = isRoomManager
        }
    }

    /**
     * Nothing is shown once the activity is finishing or the fragment is detached.
     */
    private fun showSocketError(errorBean: ErrorBean?) {
        if (getActivity() == null || getActivity()?.isFinishing == true) {
            return
        }
        if (!isAdded) {
            return
        }
        val error = errorBean?.content
        val errorCode = errorBean?.flag
        // A forbidden code opens ForbiddenDialogActivity with the message and finishes the room
        // activity.
        if (HFSocketUtil.isForbidInRoom(errorCode)) {
            val intent = Intent(
                getActivity(),
                ForbiddenDialogActivity::class.java
            )
            intent.putExtra("msg", error)
            getActivity()?.startActivity(intent)
            getActivity()?.finish()
            return
        }
        // With no message text, a generic toast replaces the dialog.
        if (error.isNullOrEmpty()) {
            Toaster.showShort("未知服务器错误（socket）")
            return
        }
        // Dismisses any dialog still showing, so only the latest error is visible.
        if (errorDialog != null && errorDialog!!.isShowing) {
            errorDialog?.dismiss()
            errorDialog = null
        }
        // dialogUtils is created in onCreate; a null result shows nothing.
        errorDialog = dialogUtils?.createDiaglog(error)
        if (errorDialog == null) return
        errorDialog?.show()
    }

    /**
     * The menu goes INVISIBLE rather than GONE, so it keeps its space while the keyboard is up.
     * Effect entrances are hidden at the same time.
     */
    private fun updateMenuVisibility() {
        if (keyboardShowing) {
            binding.roomBottom.rlMenuDown.visibility = View.INVISIBLE
            roomEffectViewModel?.entranceVisible?.value = View.GONE
        } else {
            binding.roomBottom.rlMenuDown.visibility = View.VISIBLE
            roomEffectViewModel?.entranceVisible?.value = View.VISIBLE
        }
    }

    /**
     * The dialog handle is built once, and each chat callback moves the chat list back to its
     * selection. The keyboard listener is added on every call.
     */
    private fun initPublicChatDialog() {
        if (getActivity() == null || !isAdded) return
        if (publicChatDialogHandle == null) {
            publicChatDialogHandle = PublicChatDialogHandleImpl()
                .setLifeCycleOwner(this)
                ?.setViewModelStoreOwner(this)
                ?.setRoomInputDialogListener(object : RoomInputDialogListener {
                    override fun refreshChat() {
                        chatPageHandle?.setSelection()
                    }

                })
                ?.setInputListener(object : RoomInputListener {
                    override fun changeState(state: KeyboardState?) {
                    }

                    override fun dismiss() {
                        chatPageHandle?.setSelection()
                    }

                    override fun show() {
                        chatPageHandle?.setSelection()
                    }

                })
                ?.create(requireActivity())
        }
        publicChatDialogHandle?.addOnGlobalLayoutListener(object : OnKeyBoardListener {
            override fun onKeyBoardChange(isShow: Boolean, height: Int) {
                if (!isAdded) {
                    return
                }
                // Stored first, because every update below reads keyboardShowing.
                keyboardShowing = isShow
                updateMenuVisibility()
                updateEffectOffset()
                updateKeyboardLayout(isShow, height)
                updatePkLayout()
            }

        })
    }

    /**
     * Requires login; it builds the chat dialog if needed, then shows it.
     */
    fun showPublicInputDialog(topUserBean: UserBean?) {
        HFLog.d(TAG, "showPublicInputDialog")
        if (!UserInfoUtils.isLoginWithTips(true)) return
        initPublicChatDialog()
        publicChatDialogHandle?.show()
    }

    /**
     * Recomputes the chat margin and the effect offset from the current player bottom.
     */
    private fun updateEffectOffset() {
        updateChatMargin()
        val offset = calcEffectOffset(calcPlayerBottom(roomType))
        roomEffectViewModel?.setOffset?.value = offset

    }

    fun updateChatMargin() {
        val layoutParams = binding.flChat.layoutParams
        val mlayoutParams = layoutParams as RelativeLayout.LayoutParams
        if (keyboardShowing) {
            mlayoutParams.topMargin = 0
            binding.flChat.layoutParams = layoutParams
        } else {
            mlayoutParams.topMargin = 0
            binding.flChat.layoutParams = layoutParams
        }
    }

    /**
     * Seat view and selection background follow the same flag; a null flag hides both.
     */
    fun updateSeatVisible(visible: Boolean?) {
        binding.flSeatExtraView.visibility =
            if (visible == true) View.VISIBLE else View.GONE
        binding.connectSeatSelectBg.visibility =
            if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * Posted so initPkHandle runs after the current frame, when the activity is normally cached.
     */
    fun initPkView() {
        binding.pkLayout.setLifecycleOwner(this)
        binding.root.rootView.post(object : Runnable {
            override fun run() {
                initPkHandle()
            }
        })
    }

    /**
     * Consumes back presses and leaves the exit decision to handleVideoWall.
     */
    override fun onBackPressed(): Boolean {
        return refreshAnchorList()

    }

    /**
     * Tells the video layer the activity is finishing, then closes the socket.
     */
    override fun onActivityFinish() {
        roomVideoLayerViewModel.activityFinish.postValue(true)
        stopChatSocket()
    }

    /**
     * Rebuilds the socket only for a loaded room with a uid while attached, and binds the new
     * socket to the current roomUid.
     */
    fun recreateChatSocket() {
        if (!roomUid.isNullOrEmpty() && !isDetached) {
            if (wrapRoomInfo != null) {
                stopChatSocket()
                createChatSocket()
            }
        }
    }

    /**
     * While connected, it only posts a close event and stays in the room; otherwise it fetches the
     * anchor list.
     */
    fun onExitRoomRequested() {
        // 连麦中先关闭连麦
        if (connectSeatViewModel?.isConnecting == true) {
            HFBus.getInstance().postEvent(ExitRoomConnectCloseEvent())
            return
        }
        exitToAnchorList()
    }

    /**
     * Cached before super so anything called from super can already use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        activity = getActivity()
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Registers with the layout map provider, creates the error dialog helper and loads the
     * background URL before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFLog.d("SlideTrack", "------$this")
        (HFRouterManager.getInstance().navigation(
            RoomLayoutMapProvider::class.java
        ) as RoomLayoutMapProvider).bindingRoomOwner(this)
        dialogUtils = DialogUtils(getActivity(), this)
        roomBg = GetAppInfoRepository.getRoomBg()
    }

    /**
     * Releases the socket, both bridgings, the recommendation view and the seat views; the web
     * view reference is dropped so it can be rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopChatSocket()
        if (userInfoDialogBridging != null) {
            userInfoDialogBridging?.onDestroy()
            userInfoDialogBridging = null
        }
        if (giftBoxDialogBridging != null) {
            giftBoxDialogBridging?.onDestroy()
            giftBoxDialogBridging = null
        }
        recommendAnchorView?.onDestroy()
        binding.flSeatExtraView.onDestroyView()
        binding.connectSeatSelectBg.onDestroyView()
        jhWebViewFragment = null
    }


    /**
     * In modes 2 and 3, the top margin is dp_25 plus the player height minus 54dp, or 140dp less
     * when the keyboard is up. For example, with 75 + 700 - 162 = 613 px, the keyboard-up value is
     * 613 - 420 = 193 px at density 3.
     */
    fun updatePkLayout() {
        if (mPkGameMode == 2 || mPkGameMode == 3) {
            val layoutParams = binding.pkLayout.layoutParams as ViewGroup.MarginLayoutParams
            val playerHeight =
                RoomPlayerUtils.getPlayerHeight(roomType)
            val tempTopMargin =
                ContextHolder.getContext().resources.getDimensionPixelSize(
                    com.fv.live.gift.R.dimen.dp_25
                ) + playerHeight - DensityUtil.dip2px(54f)
            if (keyboardShowing) {
                layoutParams.topMargin = tempTopMargin - DensityUtil.dip2px(140f)
            } else {
                layoutParams.topMargin = tempTopMargin
            }
            HFLog.e(TAG, "topMargin:" + layoutParams.topMargin)
            binding.pkLayout.layoutParams = layoutParams
            binding.pkLayout.visibility = if (pkLayoutVisible) View.VISIBLE else View.GONE
        }
        updateBottomHeight()
    }

    /**
     * Shows the slide's poster picture only when it is non-empty.
     */
    fun checkRoomType() {
        val roomSlideInfo: RoomSlideBean? = roomSlideViewModel.getRoomSlideInfo()
        val pic = roomSlideInfo?.pic
        if (!TextUtils.isEmpty(pic)) {
            roomVideoLayerViewModel.showAnchorPicPoster.value = pic
        }
    }

    /**
     * Only "1" mutes; any other value, including null, unmutes.
     */
    fun muteVoice(muteValue: String?) {
        roomVideoLayerViewModel.playerMute.value = TextUtils.equals(muteValue, "1")
    }

    /**
     * Any value other than VISIBLE counts as hidden, and the PK and bottom layouts are recomputed.
     */
    fun setPkVisibility(visibility: Int) {
        pkLayoutVisible = (visibility == View.VISIBLE)
        updatePkLayout()
    }

    /**
     * A null or zero count hides the button. Otherwise the button shows the icon and count. A
     * count of 100 or more, such as 120, widens the badge to 22dp; smaller counts use 16dp.
     */
    fun updateQuickGift(list: List<StockGiftUpdateInfoBean>?) {
        var tempGiftBean = GiftConfigHelper.getInstance()?.getQuickGiftFromPackage(list)
        if (tempGiftBean?.stockGiftUpdateInfoBean?.num == null || tempGiftBean.stockGiftUpdateInfoBean?.num == null || tempGiftBean.stockGiftUpdateInfoBean?.num == 0) {
            binding.roomBottom.flQuickGift.visibility = View.GONE
            binding.roomBottom.tvQuickGiftCount.visibility = View.GONE
        } else {
            binding.roomBottom.flQuickGift.visibility = View.VISIBLE
            binding.roomBottom.tvQuickGiftCount.visibility = View.VISIBLE
            binding.roomBottom.ivQuickGift.setImageURI(tempGiftBean?.bpic?.img)
            binding.roomBottom.tvQuickGiftCount.text =
                tempGiftBean?.stockGiftUpdateInfoBean?.num.toString()
            val layoutParams = binding.roomBottom.tvQuickGiftCount.layoutParams
            if (tempGiftBean?.stockGiftUpdateInfoBean?.num ?: 0 >= 100) {
                layoutParams.width = DensityUtil.dip2px(22f)
            } else {
                layoutParams.width = DensityUtil.dip2px(16f)
            }
            binding.roomBottom.tvQuickGiftCount.layoutParams = layoutParams
        }
    }

    /**
     * 更新快速赠送礼物
     * @param quickGiftIds 选中的背包快速赠送礼物
     */
    fun updateQuickGiftFromList(quickGiftIds: List<String>?) {
        // The quick list is stored first, so the package lookup below works from it. Only the
        // first id is displayed.
        GiftConfigHelper.getInstance()?.setQuickSendGifts(quickGiftIds)
        // An empty id list or an empty initial package hides the button.
        if (CollectionUtils.isEmpty(quickGiftIds) || GiftConfigHelper.getInstance()?.isInitialPackageGiftEmpty() == true) {
            binding.roomBottom.flQuickGift.visibility = View.GONE
            binding.roomBottom.tvQuickGiftCount.visibility = View.GONE
        } else {
            var tempGiftBean =
                GiftConfigHelper.getInstance()?.getPackageAppointGiftBean(quickGiftIds!![0])
            if (tempGiftBean?.stockGiftUpdateInfoBean?.num == null || tempGiftBean.stockGiftUpdateInfoBean?.num == null || tempGiftBean.stockGiftUpdateInfoBean?.num == 0) {
                binding.roomBottom.flQuickGift.visibility = View.GONE
                binding.roomBottom.tvQuickGiftCount.visibility = View.GONE
            } else {
                binding.roomBottom.flQuickGift.visibility = View.VISIBLE
                binding.roomBottom.tvQuickGiftCount.visibility = View.VISIBLE
                binding.roomBottom.ivQuickGift.setImageURI(tempGiftBean?.bpic?.img)
                binding.roomBottom.tvQuickGiftCount.text =
                    tempGiftBean?.stockGiftUpdateInfoBean?.num.toString()
                val layoutParams = binding.roomBottom.tvQuickGiftCount.layoutParams
                if (tempGiftBean?.stockGiftUpdateInfoBean?.num ?: 0 >= 100) {
                    layoutParams.width = DensityUtil.dip2px(22f)
                } else {
                    layoutParams.width = DensityUtil.dip2px(16f)
                }
                // The click is bound only when a gift is shown, with that gift's id.
                bindQuickGiftClick(tempGiftBean?.id)
            }
        }
    }

    /**
     * A click sends only when roomUid is numeric, because it is parsed with toLong; the third
     * argument is fixed at "1".
     */
    fun bindQuickGiftClick(giftId: String?) {
        binding.roomBottom.flQuickGift.setOnClickListener {
            Tracker.onClick(it)
            if (giftId.isNullOrEmpty() || roomUid.isNullOrEmpty() || CharacterUtils.isNumber(roomUid).not()) {
                return@setOnClickListener
            }
            scaleAnimate(binding.roomBottom.flQuickGift)
            sendGift(roomUid!!.toLong(), giftId, "1")
        }
    }


    fun showEnterRoomToast(it: ShowEnterRoom?) {
        Toaster.showShort("跳转到下一个房间--$it")
    }

    /**
     * An empty or null list hides the view; otherwise the view is shown and filled.
     */
    fun updateRecommendAnchors(list: List<LiveEndRecommendContent>?) {
        if (isActivityDestroy()) return
        if (CollectionUtils.isEmpty(list)) {
            showRecommend(false)
            return
        }
        showRecommend(true)
        recommendAnchorView?.setData(list)
    }

    /**
     * The first call inflates the stub, even when the call is hiding the view.
     */
    fun showRecommend(show: Boolean) {
        if (recommendAnchorView == null) {
            initRecommendView()
        }
        if (!show) {
            recommendAnchorView?.visibility = View.GONE
        } else {
            recommendAnchorView?.visibility = View.VISIBLE
        }
    }

    /**
     * The ViewStub can be inflated only once; showRecommend guards this through the null check.
     */
    fun initRecommendView() {
        recommendAnchorView = binding.recommendAnchorView.inflate() as RecommendAnchorView
        recommendAnchorView?.let {
            binding.rootClearLayout.addClearViews(
                it
            )
        }

    }

    /**
     * A destroyed activity, fewer than 3 anchors, or a failed VideoWallConfig check finishes the
     * room. For example, 2 anchors finish it, while 3 anchors that pass the check open the wall.
     */
    fun handleVideoWall(data: List<*>?) {
        if (isActivityDestroy()) {
            getActivity()?.finish()
            return
        }
        if (CollectionUtils.isEmpty(data) || (data?.size ?: 0) < 3) {
            getActivity()?.finish()
            return
        }
        if (VideoWallConfig.isRoomCanJumpCheck()) {
            openVideoWall()
        } else {
            getActivity()?.finish()
        }
    }

    /**
     * Passes the cover, ids and stream, plus videoConnect "1" while connected. The room activity
     * finishes only on onArrival, so a lost or interrupted route keeps the room open.
     */
    fun openVideoWall() {
        val roomUid = this.roomUid
        val roomId = roomRid
        val cover = wrapRoomInfo?.liveinfo?.pic
        val videoLiveBean =
            VideoWallLiveBean(
                pic = cover,
                uid = roomUid,
                stream = wrapRoomInfo?.liveinfo?.id,
                rid = roomId,
            )
        videoLiveBean.videoConnect = if (connectSeatViewModel?.isConnecting == true) "1" else "0"
        val bundle = Bundle()
        bundle.putSerializable(
            "VideoWallLiveBean",
            videoLiveBean
        )
        HFRouterManager.getInstance().build("/room/VideoWallActivity")
            .with(bundle)
            .navigation(getActivity(), object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {

                }

                override fun onLost(postcard: Postcard?) {

                }

                override fun onArrival(postcard: Postcard?) {
                    getActivity()?.finish()
                }

                override fun onInterrupt(postcard: Postcard?) {

                }
            })
    }

}
