/*
 * Runs the host's side of a live video room: a start screen first, then, once the stream connects,
 * the title bar, chat, gift layer, PK view and bottom menu. A publisher object given through
 * setPublish reports connection progress back through PublishCallBack. The fragment passes those
 * results on to a PublishStatusListener and switches its views between the start, loading and live
 * states. Room data arrives through fillData, which records the ids that many panels, dialogs and
 * view models need, so those helpers are built afterwards and on demand. Bus events, socket
 * messages and LiveData observers send user actions into the same few show and hide methods. Sizes
 * for the chat, bottom wrapper and PK bar are recomputed from the root height, the keyboard state
 * and the PK mode.
 */
package com.fv.live.room.live

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.adsystem.ui.annotation.ActivitiesElementType
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType
import com.fv.live.adsystem.ui.annotation.ActivitiesShowPage
import com.fv.live.adsystem.ui.manager.AdSystem
import com.fv.live.connectseat.bean.ConnectInvitationBean
import com.fv.live.connectseat.bean.ConnectPkInfoBean
import com.fv.live.connectseat.callback.IPublish
import com.fv.live.connectseat.callback.OnRoomTypeChangeListener
import com.fv.live.connectseat.callback.PublishCallBack
import com.fv.live.connectseat.event.InviteConnectEvent
import com.fv.live.connectseat.event.StartConnectEvent
import com.fv.live.connectseat.event.StopConnectEvent
import com.fv.live.connectseat.fragment.ConnectSequenceDialog
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.fv.live.connectseat.viewmodel.ConnectSequenceViewModel
import com.fv.live.gift.bridging.GiftBoxDialogBridging
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.gift.viewmodel.GiftViewModel
import com.fv.live.giftanim.GiftLayerHandle
import com.fv.live.giftanim.GiftLayerHandleProvider
import com.fv.live.infocard.dialog.UserInfoDialogBridging
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.event.ShowPrivateMsgDialogEvent
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.fv.live.msg.event.ConversationAvatarItemClickEvent
import com.fv.live.msg.event.IMUnReadMsg
import com.fv.live.msg.fragment.MsgConversationDialogFragment
import com.fv.live.msg.utils.RongYunManager
import com.fv.live.pk.callback.PkListener
import com.fv.live.pk.dialog.PkHelpListDialogFragment
import com.fv.live.pk.dialog.PkLauncherDialogFragment
import com.fv.live.pk.event.ShowPkHelpListEvent
import com.fv.live.pk.impl.PkHandle
import com.fv.live.pk.impl.PkHandleProviderImpl
import com.fv.live.room.R
import com.fv.live.room.bean.CreateLiveResultBean
import com.fv.live.room.bean.GiftTargetBean
import com.fv.live.room.bean.LiveThemeBean
import com.fv.live.room.databinding.FragmentLiveRoomBinding
import com.fv.live.room.dialog.EditWelcomeMsgDialog
import com.fv.live.room.dialog.PublicChatSettingDialog
import com.fv.live.room.dialog.PublishHoldAllDialogDialogFragment
import com.fv.live.room.dialog.PublishHoldListener
import com.fv.live.room.event.GRVideoPlayEvent
import com.fv.live.room.event.HoldFistClickEvent
import com.fv.live.room.event.ResetSoundEvent
import com.fv.live.room.event.WelcomeMsgSaveEvent
import com.fv.live.room.flyscreen.rank413Bean
import com.fv.live.room.flyscreen.rank414Bean
import com.fv.live.room.listener.OnChatMsgSocketCallBack
import com.fv.live.room.publicchat.ChatPageHandleImpl
import com.fv.live.room.publicchat.PublicChatDialogHandle
import com.fv.live.room.publicchat.impl.PublicChatDialogHandleImpl
import com.fv.live.room.publicchat.listener.KeyboardState
import com.fv.live.room.publicchat.listener.OnKeyBoardListener
import com.fv.live.room.publicchat.listener.RoomInputDialogListener
import com.fv.live.room.publicchat.listener.RoomInputListener
import com.fv.live.room.util.RoomPlayerUtils
import com.fv.live.room.viewmodel.FlyScreenViewModel
import com.fv.live.room.viewmodel.LiveRoomTimeViewModel
import com.fv.live.room.viewmodel.LiveRoomViewModel
import com.fv.live.room.viewmodel.PublishViewModel
import com.fv.live.room.viewmodel.RoomEffectViewModel
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.fv.live.room.widget.ClearScreenLayout
import com.fv.live.room.widget.LiveRoomStartSplashView
import com.fv.live.room.widget.PublishShutDownView
import com.fv.live.room.widget.RoomClearScreenView
import com.fv.live.room.widget.SlideClearScreenState
import com.fv.live.share.utils.ShareManagerUtils
import com.fv.live.webview.callback.JHWebViewFragmentCallbackImpl
import com.fv.live.webview.dialog.H5CommonDialogFragment
import com.fv.live.webview.event.RoomLayoutChangeEvent
import com.fv.live.webview.fragment.JHCommonWebViewFragment
import com.fv.live.webview.viewmodel.H5BridgeViewModel
import com.google.gson.reflect.TypeToken
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.RoomGiftSendListBean
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.bean.StockGiftUpdateBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.event.LiveCloseEvent
import com.hf.baselib.event.PageRouterShareEvent
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.share.IShareManager
import com.hf.baselib.share.ShareDynamicListener
import com.hf.baselib.share.provider.IShareManagerProvider
import com.hf.baselib.share.provider.ShareDialogHandleProvider
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.mh.routersys.evaluator.event.GiftBoxRouterEvent
import com.mh.routersys.evaluator.event.RoomRouterEvent
import com.v6.core.sdk.bean.V6LiveParam

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Host live-room screen, reachable through its router path. It implements the chat socket,
 * publish, room-type and hold-menu callbacks, so the publisher, the room-type source and the hold
 * dialog can call it directly. Its fields hold cached dialogs, helper handles and flags, and the
 * mix of these decides what the back button, the keyboard and the layout code do.
 */
@Route(path = "/room/LiveRoomFragment")
@ActivitiesShowPage(
    page = ActivitiesPageType.ROOM,
    roomType = 1,
    subscribeType = [ActivitiesElementType.POPUP, ActivitiesElementType.CHARTLET],
    userType = 2
)
class LiveRoomFragment : BaseVBVMFragment<FragmentLiveRoomBinding, LiveRoomViewModel>(),
    OnChatMsgSocketCallBack, PublishCallBack, OnRoomTypeChangeListener, PublishHoldListener {

    /**
     * Scoped to the activity, so this gift view model is shared with other fragments of the same
     * activity. It is lazy because requireActivity() only works once the fragment is attached.
     */
    private val giftViewModel by lazy {
        ViewModelProvider(requireActivity())[GiftViewModel::class.java]
    }

    /**
     * Activity-scoped as well; onConnectSuccess sets its createSocket flag, so any other observer
     * in the activity learns that the stream is up.
     */
    private val roomBusinessViewModel by lazy {
        ViewModelProvider(requireActivity())[RoomBusinessViewModel::class.java]
    }

    /**
     * Scoped to this fragment rather than the activity, so its socket LiveData ends with the
     * fragment.
     */
    private val mH5BridgeViewModel by lazy {
        ViewModelProvider(this)[H5BridgeViewModel::class.java]
    }

    /**
     * Activity-scoped; initRoomAudienceList uses it to request and observe the rank and fans lists
     * shown in the title view.
     */
    private val roomInfoViewModel by lazy {
        ViewModelProvider(requireActivity())[RoomInfoViewModel::class.java]
    }

    /**
     * True only between a successful connect and a reset or a connect error. Back handling and the
     * start view's back button use it to choose between asking to close and simply finishing.
     */
    private var liveStarted = false
    private var shutDownView: PublishShutDownView? = null
    private var flyScreenViewModel: FlyScreenViewModel? = null
    private var roomEffectViewModel: RoomEffectViewModel? = null
    private var liveParam: V6LiveParam? = null
    private var shareManager: IShareManager? = null
    private var chatPageHandle: ChatPageHandleImpl? = null
    private var roomInfo: NewWrapRoomInfo? = null
    private var publish: IPublish? = null
    var giftLayerHandle: GiftLayerHandle? = null
    var giftLayerHandleProvider: GiftLayerHandleProvider? = null
    /**
     * The host's own mute choice from the hold menu. It is kept apart from isLeave, so coming back
     * from leave does not unmute a host who muted on purpose.
     */
    private var muted = false
    private var publishStatusListener: PublishStatusListener? = null
    private var publishViewModel: PublishViewModel? = null
    var h5CommonDialogFragment: H5CommonDialogFragment? = null
    var pkDialog: PkLauncherDialogFragment? = null
    /**
     * Set by the input dialog's show and dismiss callbacks; it is the first thing
     * handleBackPressed checks while live.
     */
    private var publicChatInputShown = false
    var publicChatSettingDialog: PublicChatSettingDialog? = null
    /**
     * PK type reported by the PK listener; only modes 2 and 3 move the PK bar under the player in
     * updatePkLayout.
     */
    var mPkGameMode: Int = 0
    private var pkHandle: PkHandle? = null
    /**
     * True while the PK listener reports the PK view as visible. It decides the PK bar's
     * visibility and whether the bottom wrapper loses 30dp or 20dp.
     */
    private var isHalfScreen = false
    var msgFragment: MsgConversationDialogFragment? = null
    private var connectSequenceViewModel: ConnectSequenceViewModel? = null
    private var shareDialogHandleProvider: ShareDialogHandleProvider? = null
    private var connectSequenceDialog: ConnectSequenceDialog? = null
    private var connectSeatViewModel: ConnectSeatViewModel? = null
    private var userInfoDialog: UserInfoDialogBridging? = null
    private var giftBoxDialog: GiftBoxDialogBridging? = null
    private var userInfoCardViewModel: UserInfoCardViewModel? = null
    /**
     * Keyboard state from the public chat dialog's listener. When true, it fixes the bottom
     * wrapper at 250dp, hides the bottom menu and lifts the PK bar.
     */
    private var keyboardShown = false
    private var giftBoxFragment: Fragment? = null
    private var hostActivity: FragmentActivity? = null
    private var publicChatDialogHandle: PublicChatDialogHandle? = null
    private var liveTitleShow = false
    private var webViewFragment: JHCommonWebViewFragment? = null
    private var isLeave = false // 是否暂离
    /**
     * Activity-scoped timer; startLiveTimer begins it on connect, and its publish time is sent
     * with the end-live statistic.
     */
    private var liveRoomTimeViewModel: LiveRoomTimeViewModel? = null

    @Autowired
    @JvmField
    var shareProvider: IShareManagerProvider? = null

    /**
     * Set only when the host confirms closing through the close dialog.
     */
    private var closedByUser = false
    private var confirmDialog: Dialog? = null // 关闭直播dialog
    private var againLiveDialog: Dialog? = null // 重复开播弹框
    /**
     * Created on first use by either dialog method and then reused by both.
     */
    private var dialogUtils: DialogUtils? = null
    private var isLandscape = false
    /**
     * Root view height, refreshed on every global layout. It is 0 until the first layout, and
     * getPublicChatHeight subtracts from it.
     */
    var screenHeight = 0
    private var playType: Int? = 0
    /**
     * Starts at 5. onRoomTypeChange compares against it so that a layout-change event is posted
     * only when the type really differs, and the full web view uses the value 1 to pick its player
     * bounds.
     */
    private var roomType: Int = 5
    private var roomId: String? = ""
    private var roomRid: String? = "" // 房间rid(长号)
    /**
     * Read back from is_mirror in onCreate and forced to true again by resetLiveState. The switch
     * only applies to the front camera.
     */
    private var mirror = true // 是否镜像
    override fun getTAG(): String = "LiveRoomFragment"
    /**
     * Collects every fragment shown through showBottomFragment, so that showing one hides the
     * rest. Entries are only ever added here.
     */
    val bottomFragments = ArrayList<Fragment>()
    /**
     * Recipient list handed to the gift box bridging when it is built; the SendGiftToUidEvent
     * handler clears and refills it before opening the box.
     */
    private var giftSendList: MutableList<RoomGiftSendListBean>? = ArrayList()

    /**
     * Only reveals the PK seat view, and only when stopPkGame reports false; a true or null value
     * leaves its visibility as it is.
     */
    private fun showPkSeatView(stop: Boolean?) {
        if (stop == false && binding.flSeatExtraPkView.visibility != View.VISIBLE) {
            binding.flSeatExtraPkView.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing for a null or empty uid, and also until initUserInfoDialog has built
     * userInfoDialog after the room ids are known.
     */
    private fun showUserInfoDialog(uid: String?, isSupMysteryFromMessage: Boolean = false) {
        if (!uid.isNullOrEmpty()) {
            userInfoDialog?.show(uid, isSupMysteryFromMessage)
        }
    }

    /**
     * Wires up the view models this screen listens to. initViewModels must run first, so that
     * roomEffectViewModel and flyScreenViewModel exist before later code writes to them.
     */
    private fun observeViewModels() {
        initViewModels() // 初始化页面所属公用ViewModel

        liveRoomTimeViewModel = ViewModelProvider(requireActivity()).get(LiveRoomTimeViewModel::class.java)

        publishViewModel = ViewModelProvider(requireActivity()).get(PublishViewModel::class.java)
        // Answers the offLive request made in stopLive; only the loading dialog that stopLive
        // opened is closed, and the result value is not read.
        publishViewModel?.getOffLiveResult()?.observe(viewLifecycleOwner) {
            hideLoadingDialog()
        }
        // The push address goes to the publisher when it is a PublishFragment, and then
        // checkLiveExits is asked about it. Its answer comes back through getHasHisLiveData.
        publishViewModel?.liveAddress?.observe(viewLifecycleOwner) { liveAddress ->
            (publish as? PublishFragment)?.updateLiveUploadip(liveAddress.toString())
            publishViewModel?.checkLiveExits(liveAddress.toString(), "5", true)
        }
        // A non-null result opens the again-live dialog; a null one is ignored by
        // showCreateLiveResult.
        publishViewModel?.getHasHisLiveData()?.observe(viewLifecycleOwner) { result ->
            showCreateLiveResult(result)
        }

        userInfoCardViewModel = ViewModelProvider(this)[UserInfoCardViewModel::class.java]
        userInfoCardViewModel?.handlePrivTipsLiveData?.observe(viewLifecycleOwner) {
            Toaster.showShort(it)
        }

        // The arc-box flag is persisted, and the margins follow it.
        giftViewModel.giftTabConfigSuccess.observe(this) { config ->
            config?.typeCfgV1?.let { FastGiftConfigHelper.cacheGiftTabList(it.toMutableList()) }
            FastGiftConfigHelper.getBaseGiftList(null)
            // The flag is true only when newBox equals "1", so a null config or a null newBox
            // stores false and gives the old-box margins.
            HFKVStore.put("is_arc_gift_box", config?.newBox == "1")
            updateGiftLayerMargins(config?.newBox == "1")
        }

        // Activity-scoped, so the seat views built in initSeatLayout and this fragment see the
        // same visibility and PK state.
        connectSeatViewModel = ViewModelProvider(requireActivity()).get(ConnectSeatViewModel::class.java)
        connectSeatViewModel?.liveVideoControlViewVisibleStatus?.observe(viewLifecycleOwner) { visible ->
            onVideoControlVisible(visible)
        }
        connectSeatViewModel?.stopPkGame?.observe(viewLifecycleOwner) { stop -> showPkSeatView(stop) }

        mH5BridgeViewModel.m322SocketDataLD.observe(this@LiveRoomFragment) { }
        mH5BridgeViewModel.m320SocketDataLD.observe(this@LiveRoomFragment) { }
    }

    /**
     * Offset for the chat, derived from the gift layer height that callers pass. For example, if
     * the height is 900px, the two dimensions resolve to 255px and 120px, and 22dp is 66px, the
     * result is 900 - 375 + 60 + 33 = 618.
     */
    private fun calculateChatOffset(bottomParentHeight: Int): Int? {
        return bottomParentHeight -
                (DensityUtil.getResourcesDimension(R.dimen.dp_85) + DensityUtil.getResourcesDimension(R.dimen.dp40)) +
                DensityUtil.getResourcesDimension(R.dimen.dp40) / 2 + DensityUtil.dip2px(22.0f) / 2
    }

    // 连麦座位、连麦遮罩及PK座位的布局
    private fun initSeatLayout() {
        // Runs as a posted task on the main thread. If hostActivity, set in onActivityCreated, is
        // still null by then, none of the seat views are sized or set up.
        binding.root.rootView.post {
            if (hostActivity != null) {
                val seatExtraParams = binding.flSeatExtraView.layoutParams as FrameLayout.LayoutParams
                val screenWidth = DensityUtil.getScreenWidth()
                // All three views share the full screen width and a height of 80% of it. On a
                // 1080px screen with 3px per dp that is 1080 by 864, with a top margin of 348px
                // for the mask and the PK view and 354px for the seat view, which sits 2dp lower.
                val seatHeight = (screenWidth * 0.8f).toInt()
                val seatTopMargin = DensityUtil.dip2px(116.0f)

                seatExtraParams.width = screenWidth
                seatExtraParams.height = seatHeight
                seatExtraParams.topMargin = DensityUtil.dip2px(2.0f) + seatTopMargin
                binding.flSeatExtraView.layoutParams = seatExtraParams
                binding.flSeatExtraView.initData(hostActivity!!, hostActivity!!, viewLifecycleOwner)

                // 连麦遮罩
                val connectSeatSelectBgLayoutParams = binding.connectSeatSelectBg.layoutParams as FrameLayout.LayoutParams
                connectSeatSelectBgLayoutParams.width = screenWidth
                connectSeatSelectBgLayoutParams.height = seatHeight
                connectSeatSelectBgLayoutParams.topMargin = seatTopMargin
                binding.connectSeatSelectBg.layoutParams = connectSeatSelectBgLayoutParams
                binding.connectSeatSelectBg.initData(hostActivity!!, hostActivity!!, viewLifecycleOwner)

                val flSeatExtraPkViewLayoutParams = binding.flSeatExtraPkView.layoutParams as FrameLayout.LayoutParams
                flSeatExtraPkViewLayoutParams.width = screenWidth
                flSeatExtraPkViewLayoutParams.height = seatHeight
                flSeatExtraPkViewLayoutParams.topMargin = seatTopMargin
                binding.flSeatExtraPkView.layoutParams = flSeatExtraPkViewLayoutParams
                binding.flSeatExtraPkView.initData(hostActivity!!, hostActivity!!, viewLifecycleOwner, this)
            }
        }
    }

    /**
     * Records the host's choice before applying it, so clickLeave can tell a deliberate mute from
     * the mute applied for leave.
     */
    private fun setMute(isMute: Boolean) {
        muted = isMute
        publish?.setMute(isMute)
    }

    /**
     * Reports true when no publisher is set yet, so the hold dialog opened before publishing shows
     * the front-camera state.
     */
    private fun isFrontCamera(): Boolean {
        return if (publish != null) {
            publish!!.isFrontCamera
        } else {
            true
        }
    }

    /**
     * 初始化全屏webView
     */
    private fun initFullWebView() {
        // Builds the web view when there is none or when the existing one has no parent fragment,
        // for example after it was detached. An attached instance is kept as it is.
        if (webViewFragment == null || webViewFragment?.parentFragment == null) {
            // Joins the same clear-view set that initClearScreen fills with the title, chat and
            // gift layers.
            binding.clRootView.addClearViews(binding.fullWebViewContainer)

            webViewFragment = HFRouterManager.getInstance()
                .getFragment("/webview/JHCommonWebViewFragment") as JHCommonWebViewFragment?
            webViewFragment?.setJHCommonWebViewCallback(object : JHWebViewFragmentCallbackImpl() {
                // Player bounds given to the web page as [top, bottom + top]. For room type 1 on a
                // 1080px-wide screen with the top dimension at 348px, bottom is 1080 / 5 * 4 =
                // 864, and the result is [348, 1212]. Any other type gives [0, screen height].
                override fun getRoomPlayerTopAndBottom(): IntArray {
                    val top: Int
                    val bottom: Int
                    if (roomType == 1) {
                        top = resources.getDimension(R.dimen.dp_116).toInt()
                        bottom = (DensityUtil.getScreenWidth() / 5.0f * 4).toInt()
                    } else {
                        bottom = DensityUtil.getScreenHeight()
                        top = 0
                    }
                    return intArrayOf(top, bottom + top)
                }

                // Vertical distance from the title view's top to the chat container's top, both
                // read in screen coordinates, so it does not matter where the root sits on screen.
                override fun getRoomChatAreaTop(): Int? {
                    // 获取View在屏幕上的位置
                    val location = IntArray(2)
                    val location2 = IntArray(2)
                    binding.flChat.getLocationOnScreen(location)
                    binding.roomTitleView.getLocationOnScreen(location2)
                    HFLog.wToFile(
                        this@LiveRoomFragment.TAG, "chatView y = " + location[1] +
                                "; roomTitleView y = " + location2[1]
                    )
                    return location[1] - location2[1]
                }

                // Right edge, in screen x, of the chat's inner root layout. That layout must exist
                // inside flChat, so setPublicChatView has to have run first.
                override fun getRoomChatAreaRight(): Int? {
                    val view = binding.flChat.findViewById<View>(R.id.ll_root_layout)
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    return location[0] + view.width
                }

                // Returning null reports that there is no value to give the web page.
                override fun getRoomChartletOneBottom(): Int? = null

                override fun getRoomRightTopBtnTopHeight(): Int? = binding.roomTitleView.height + DensityUtil.dip2px(5f)

                override fun getRoomRightTopBtnBottomHeight(): Int? = binding.roomTitleView.height + DensityUtil.dip2px(25f)

                override fun getRoomHeaderHeight(): Int? = binding.roomTitleView.height

                // Returns an empty string while the rid is not known yet.
                override fun getRid(): String {
                    return roomRid ?: ""
                }
            })
            // The transaction only runs while the fragment is attached. commitAllowingStateLoss
            // lets it run even after state is saved, at the cost of it not being restored with
            // that state.
            if (isAdded) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fullWebViewContainer, webViewFragment!!)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * The dialog is built once and then reused, so its listener keeps the bean passed on the first
     * call. It cannot be cancelled by back or by an outside tap, so the host must pick one of the
     * two buttons.
     */
    fun showAgainLiveDialog(liveResultBean: CreateLiveResultBean) {
        if (dialogUtils == null) {
            dialogUtils = DialogUtils(requireContext())
        }
        if (againLiveDialog == null) {
            againLiveDialog = dialogUtils?.createConfirmDialog(
                43,
                "提示",
                "系统监测到您的其它设备正处于开播状态，请为本机进行操作选择！",
                "重新开播",
                "继续直播",
                AgainLiveDialogListener(liveResultBean, this)
            )
            againLiveDialog?.setCancelable(false)
            againLiveDialog?.setCanceledOnTouchOutside(false)
        }
        againLiveDialog?.show()
    }

    /**
     * One dialog instance is created and then reused; each call replaces its arguments with the
     * new url, the bottom position and type 2 before showing it again.
     */
    fun showH5BottomDialog(url: String) {
        if (isAdded) {
            if (h5CommonDialogFragment == null) {
                h5CommonDialogFragment = HFRouterManager.getInstance()
                    .getFragment("/webview/hg_h5_dialog_fragment") as H5CommonDialogFragment?
            }
            val bundle = Bundle()
            bundle.putString("mUrl", url)
            bundle.putString("position", "bottom")
            bundle.putInt("type", 2)
            h5CommonDialogFragment?.arguments = bundle
            h5CommonDialogFragment?.show(
                childFragmentManager, "roomBottomMoreFragment"
            )
        }
    }

    /**
     * 推流监听
     */
    interface PublishStatusListener {
        fun onCallComplete()
        fun onCallError(code: Int)

        /**
         * 结束所有推流
         */
        fun onCloseAllPublishClick(transfer: Boolean)
        fun onConnectSiteComplete()
        fun onConnectSiteError(code: Int)
        fun onPublishComplete()

        /**
         * 推流断开连接，异常关播
         */
        fun onPublishStop()
    }

    /**
     * Only invitations whose ispk is 0 open a page, and it is skipped when the activity is gone or
     * finishing. The page url is the invite base plus the whole bean serialized to JSON.
     */
    fun showConnectInvitation(connectInvitationBean: ConnectInvitationBean?) {
        if (activity != null) {
            if (activity?.isFinishing == true) {
                return
            }
            if (connectInvitationBean != null && connectInvitationBean.ispk == 0) {
                showH5BottomDialog(UrlStrs.URL_CONNECT_INVITE + JsonParseUtils.obj2Json(connectInvitationBean))
            }
        }
    }

    /**
     * 接到需要关闭所有直播的指令
     */
    fun receiveCloseAllPublish() {
        // Only resets this screen's state and views; unlike the close dialog, it neither tells the
        // listener nor finishes the activity.
        resetLiveState()
    }

    override fun receiveFansTm(tm: String?) {}

    /**
     * The rear camera is always shown without mirroring; the front camera follows the host's
     * mirror switch.
     */
    fun restartPreview() {
        if (publish != null) {
            if (!publish!!.isFrontCamera) {
                // 后置摄像头强制不镜像
                publish?.setMirror(false, true)
            } else {
                // 前置按照开关的状态
                publish?.setMirror(true, mirror)
            }
        }
    }

    /**
     * Clearing the reference matters: handleBackPressed treats a non-null publicChatSettingDialog
     * as something to close first.
     */
    fun dismissPublicChatSetting() {
        if (publicChatSettingDialog != null) {
            publicChatSettingDialog?.dismiss()
            publicChatSettingDialog = null
        }
    }

    /**
     * Registers this fragment for publish callbacks. It must be called before startPublishLive,
     * which returns silently while publish is null.
     */
    fun setPublish(iPublish: IPublish?) {
        this.publish = iPublish
        iPublish?.addPublishCallBack(this)
    }

    fun setPublishListener(publishStatusListener: PublishStatusListener) {
        this.publishStatusListener = publishStatusListener
    }

    fun getStartView(): LiveRoomStartSplashView {
        return binding.startview
    }

    /**
     * Shows the server message, but not once the activity is finishing.
     */
    override fun showErrorResult(flag: String?, content: String?) {
        if (activity?.isFinishing == true) {
            return
        }
        Toaster.showShort(content)
    }

    /**
     * Switches to the live layout. The full web view and the gift layer are each built on the
     * first call only, because both initializers skip work that is already done.
     */
    fun showLiveViews() {
        roomEffectViewModel?.entranceVisible?.value = View.VISIBLE
        binding.roomTitleView.visibility = View.VISIBLE
        binding.tvHoldAll.visibility = View.VISIBLE
        setBottomVisibility(View.VISIBLE)
        //直播开始后隐藏
        binding.startview.visibility = View.GONE
        initFullWebView()

        //礼物动效
        intGiftLayerVIew()
    }

    /**
     * Used while connecting. If the countdown overlay already has a child, only the start view's
     * loading state is refreshed, so the same overlay and its time left are kept.
     */
    fun showLoadingViews() {
        roomEffectViewModel?.entranceVisible?.value = View.GONE
        binding.roomTitleView.visibility = View.GONE
        binding.ivCloseRoom.visibility = View.GONE
        binding.tvHoldAll.visibility = View.GONE
        setBottomVisibility(View.GONE)
        if (binding.flShutdown.childCount > 0) {
            binding.startview.setLoading()
            return
        }
        binding.startview.setStartLoading()
        binding.flShutdown.visibility = View.VISIBLE
        binding.flShutdown.removeAllViews()
        // The countdown view is built with 3; onPublishSuccess later reads its timeLeft to delay
        // AdSystem.ready.
        shutDownView = PublishShutDownView(requireContext(), 3L)
        binding.flShutdown.addView(shutDownView)
    }

    /**
     * The launcher is built once with the rid known at that moment, and later calls show the same
     * instance.
     */
    fun showPkLauncher() {
        if (isAdded) {
            if (pkDialog == null) {
                pkDialog = PkLauncherDialogFragment().newInstance(roomRid)
            }
            pkDialog?.setFragmentManger(childFragmentManager)
            pkDialog?.show(childFragmentManager, "PkLauncherDialogFragment")
        }
    }

    fun showCreateLiveResult(liveResultBean: CreateLiveResultBean?) {
        if (liveResultBean != null) {
            showAgainLiveDialog(liveResultBean)
        }
    }

    /**
     * A new dialog is made each time, and only when roomId is known and the fragment is attached.
     */
    fun showConnectSequence() {
        if (!roomId.isNullOrEmpty() && isAdded) {
            connectSequenceDialog = ConnectSequenceDialog.getInstance(roomId!!, true)
            connectSequenceDialog?.show(childFragmentManager, "ConnectSequenceDialog")
        }
    }

    /**
     * Requires roomInfo and its operation block to be loaded, since both are read with !!. The
     * callback writes the chosen value back into roomInfo, so the next open starts from it.
     */
    fun showPublicChatSetting() {
        HFLog.d(TAG, "publicChatSettingDialog")
        if (publicChatSettingDialog == null) {
            publicChatSettingDialog = PublicChatSettingDialog()
        }
        publicChatSettingDialog?.initV =
            roomInfo!!.roomParamInfo.operation!!.pubchat
        publicChatSettingDialog?.callback = object : PublicChatSettingDialog.IntCallback {
            override fun onResult(pubchat: Int) {
                roomInfo!!.roomParamInfo.operation!!.pubchat = pubchat
            }
        }
        publicChatSettingDialog?.show(
            childFragmentManager,
            "PublicChatSettingDialog"
        )
    }

    /**
     * Builds the input dialog on first use, then passes it the current room info and the user to
     * address, which is null for a plain message.
     */
    fun showPublicInputDialog(userBean: UserInfoBean?) {
        HFLog.d(TAG, "showPublicInputDialog")

        initPublicChatDialog()

        roomInfo?.let {
            publicChatDialogHandle?.setWrapRoomInfo(it)
        }
        publicChatDialogHandle?.setCurrentUserBean(userBean)
        publicChatDialogHandle?.show()
    }

    /**
     * Only non-PK invitations open the connect sequence dialog; PK invitations are ignored here.
     */
    fun onInviteConnectEvent(inviteConnectEvent: InviteConnectEvent?) {
        if (inviteConnectEvent != null && !inviteConnectEvent.isPk) {
            showConnectSequence()
        }
    }

    fun showShareDialog(paramId: String?) {
        HFLog.d(TAG, "-----showShareDialog---$paramId")

        RxSchedulersUtil.doOnUiThreadBySubscriber {
            if (shareDialogHandleProvider == null) {
                shareDialogHandleProvider = HFRouterManager.getInstance()
                    .getService(ShareDialogHandleProvider::class.java)
            }
        }
    }

    /**
     * The live theme is only set when the start view has a title. It pairs the room's
     * openLiveTitle setting with that title.
     */
    fun updateLiveTheme() {
        val liveTitle = binding.startview.getmLiveTitle()
        if (!liveTitle.isNullOrEmpty()) {
            flyScreenViewModel?.liveTheme = LiveThemeBean(roomInfo?.openLiveTitle, liveTitle)
        }
    }

    /**
     * Marks the stream as not started and resets the views first. The toast shows only when asked
     * for and while the activity is still running, and the listener hears onPublishStop in all
     * cases.
     */
    override fun onConnectError(isShow: Boolean) {
        liveStarted = false
        resetLiveState()
        if (isShow && activity?.isFinishing == false) {
            Toaster.showShort("直播网络异常，请您稍后再试")
        }
        publishStatusListener?.onPublishStop()
    }

    /**
     * The order matters: the timer and liveStarted are set before the listener and
     * onPublishSuccess run, and the live views and gift layer appear only after that.
     */
    override fun onConnectSuccess(v6LiveParam: V6LiveParam?) {
        this.liveParam = v6LiveParam
        startLiveTimer()
        liveStarted = true
        roomEffectViewModel?.enable?.setValue(true)

        publishStatusListener?.onPublishComplete()
        onPublishSuccess()

        showLiveViews()

        binding.clRootView.isDisableSlide = false
        // A null publishViewModel takes the second branch too, since null == false is false.
        if (publishViewModel?.isGrAdd == false) binding.grSmallVideo.showGrPublishView(
            roomInfo?.isPlayMp4
        ) else binding.grSmallVideo.resetAspectRatio()
        // The activity's socket is only asked for once the stream has connected.
        roomBusinessViewModel.createSocket.value = true
        HFLog.d("监测", " 监测livewroom 初始化")
    }

    override fun onCallChangeIp(ip: String?, port: String) {
    }

    override fun onCreateSocket() {
    }

    override fun onDisConnect() {
    }

    /**
     * Paired with stopTime in resetLiveState and in onDestroy.
     */
    private fun startLiveTimer() {
        liveRoomTimeViewModel?.beginTime()
    }

    /**
     * This forwarder and the three after it pass publish progress straight on to the listener;
     * nothing happens if setPublishListener was never called.
     */
    override fun onCallSuccess() {
        publishStatusListener?.onCallComplete()
    }

    override fun onCallError(code: Int) {
        publishStatusListener?.onCallError(code)
    }

    override fun onConnectSiteSuccess() {
        publishStatusListener?.onConnectSiteComplete()
    }

    override fun onConnectSiteError(code: Int) {
        publishStatusListener?.onConnectSiteError(code)
    }

    /**
     * Connecting shows the loading state, with the countdown overlay on the first attempt.
     */
    override fun onConnecting() {
        showLoadingViews()
    }

    override fun onGetLiveInfo(isCreateLive: Boolean) {}

    /**
     * The confirm dialog is built once and reused. It does nothing when there is no activity or
     * when the activity is finishing.
     */
    fun confirmCloseLive() {
        if (activity != null) {
            if (activity?.isFinishing == true) {
                return
            }
            if (dialogUtils == null) {
                dialogUtils = DialogUtils(requireContext())
            }
            if (confirmDialog == null) {
                confirmDialog = dialogUtils?.createConfirmDialog(
                    1, "提示消息", "观众正在赶来，确定结束直播吗？",
                    "关闭直播", "等等观众", object : DialogUtils.DialogListener {
                        // Taken as the close choice: it marks the close as the user's, resets
                        // state, tells the listener to close all publishing without transfer,
                        // finishes the activity and sends the end-live statistic.
                        override fun negative(id: Int) {
                            closedByUser = true
                            resetLiveState()
                            publishStatusListener?.onCloseAllPublishClick(false)
                            activity?.finish()
                            V6StatisticProxy.sendV6StatisticsEvent(
                                RoomStatisticEvents.endLiveEvent(liveRoomTimeViewModel?.getPublishTime())
                            )
                        }

                        // The other button only dismisses the dialog and leaves the stream
                        // running.
                        override fun positive(id: Int) {
                        }
                    })
            }
            confirmDialog?.show()
        }
    }

    /**
     * Only a logged-in user can go off live. The loading dialog shown here is closed by the
     * getOffLiveResult observer.
     */
    fun stopLive() {
        val userInfoUtils: UserInfoUtils = UserInfoUtils
        if (userInfoUtils.isLogin) {
            showLoadingDialog("")
            publishViewModel?.offLive(userInfoUtils.loginUid, false)
        }
    }

    /**
     * A layout-change event goes out only when the type really changes, but the title view is
     * updated and the clear-screen layout restored on every call.
     */
    override fun onRoomTypeChange(mRoomType: Int) {
        if (roomType != mRoomType) {
            HFBus.getInstance().postEvent(RoomLayoutChangeEvent())
        }
        roomType = mRoomType
        binding.roomTitleView.changeRoomType(mRoomType)

        // Room type 1 clears leave and mute on the publisher, and closes a visible hold dialog.
        if (mRoomType == 1 && isAdded) {
            // 普通房间时恢复为非暂离、非静音
            isLeave = false
            setMute(false)
            val fragments = childFragmentManager.fragments
            if (!CollectionUtils.isEmpty(fragments)) {
                for (fragment in fragments) {
                    if (fragment is PublishHoldAllDialogDialogFragment) {
                        if (fragment.isVisible) {
                            // 当前房间类型不可显示该浮层，需要关闭浮层
                            fragment.dismiss()
                        }
                        // Stops at the first hold dialog found, whether or not it was visible.
                        break
                    }
                }
            }
        }
        binding.clRootView.restoreWithoutAnim()
    }

    fun updateOperateLayout() {
    }

    fun refreshChatOffsets() {
        postChatOffset()
        updateChatOffset()
    }

    /**
     * Sets the offset at once with setValue, so it must run on the main thread, as the keyboard
     * listener does.
     */
    private fun updateChatOffset() {
        resetChatTopMargin()

        val offset: Int? = calculateChatOffset(getGiftLayerHeight())

        roomEffectViewModel?.setOffset?.value = offset
    }

    private fun resetChatTopMargin() {
        val topFrame = binding.flChatLayout
        val llLayoutParams = topFrame.layoutParams as RelativeLayout.LayoutParams
        // Runs from every layout pass: setting unchanged params again would request the next pass.
        if (llLayoutParams.topMargin == 0) return
        if (isLandscape) {
            llLayoutParams.topMargin = 0
            topFrame.layoutParams = llLayoutParams
            return
        }
        llLayoutParams.topMargin = 0
        topFrame.layoutParams = llLayoutParams
    }

    /**
     * postValue may be called from any thread; the value is delivered later on the main thread.
     */
    fun postChatOffset() {
        roomEffectViewModel?.setOffset?.postValue(calculateChatOffset(getGiftLayerHeight()))
    }

    /**
     * Only PK modes 2 and 3 move the bar, using the first child of the activity's content_publish
     * frame as the player. dealBottomWrapperHeight runs in every mode.
     */
    private fun updatePkLayout() {
        if (mPkGameMode == 2 || mPkGameMode == 3) {
            val pkLayoutParams = binding.pkLayout.layoutParams as ViewGroup.MarginLayoutParams
            val playerFrame = activity?.findViewById<ViewGroup>(R.id.content_publish)
            if (playerFrame != null && playerFrame.childCount > 0) {
                val playerView = playerFrame.getChildAt(0)
                // Positions are read one second later, so they show the layout at that time and
                // not at this call.
                binding.pkLayout.postDelayed({
                    // the host's camera fills the screen: its foot is no place for the bar, which stays below the
                    // title, as the watcher's
                    if (playerView.height >= binding.root.height) return@postDelayed
                    val playerLocation = IntArray(2)
                    val titleLocation = IntArray(2)
                    playerView.getLocationOnScreen(playerLocation)
                    binding.roomTitleView.getLocationOnScreen(titleLocation)
                    // The bar sits 54dp above the player's bottom, measured from the title's top.
                    // For example, with the player at y 300, the title at y 100, a player height
                    // of 900 and 3px per dp: 300 - 100 + 900 - 162 = 938. With the keyboard up, a
                    // further 420px moves it to 518.
                    val topMargin = playerLocation[1] - titleLocation[1] + playerView.height - DensityUtil.dip2px(54.0f)
                    if (keyboardShown) {
                        pkLayoutParams.topMargin = topMargin - DensityUtil.dip2px(140.0f)
                    } else {
                        pkLayoutParams.topMargin = topMargin
                        HFLog.d(
                            TAG,
                            ",playerY:" + playerLocation[1] + ",roomTitleY:" + titleLocation[1] +
                                    ",playerviewheight:" + playerView.height + ",topMargin:" + pkLayoutParams.topMargin
                        )
                    }
                    binding.pkLayout.layoutParams = pkLayoutParams
                }, 1000L)
                // Visibility is set at once, before the delayed margin update, and follows
                // isHalfScreen.
                binding.pkLayout.visibility = if (isHalfScreen) View.VISIBLE else View.GONE
            }
        }
        dealBottomWrapperHeight()
    }

    /**
     * A new params object is used on every call, so when the keyboard hides, the bottom margin
     * goes back to 0.
     */
    private fun onKeyboardChanged(isShow: Boolean, keyboardHeight: Int) {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        if (isShow) {
            // Lifts the room content above the keyboard less the bottom menu height, plus 26dp.
            // For example, a keyboard of 800px, a menu of 150px and 3px per dp give 800 - 150 + 78
            // = 728.
            layoutParams.bottomMargin =
                keyboardHeight - binding.roomBottom.rlMenuDown.height + DensityUtil.dip2px(26f)
        }
        binding.liveroomRootRl.layoutParams = layoutParams
        val placeholderParams = binding.bottomMenuPlaceholderView.layoutParams
        placeholderParams.height = DensityUtil.dip2px(54f)
        dealBottomWrapperHeight()
    }

    /**
     * Builds the chat page once room data is present. The stored room messages are parsed into its
     * first list, so roommsg must parse to a non-null list.
     */
    private fun setPublicChatView() {
        if (roomInfo == null) {
            return
        }
        if (chatPageHandle == null) {
            chatPageHandle = ChatPageHandleImpl()
        }
        val roomMsgList = JsonParseUtils.json2List(
            roomInfo?.roommsg,
            object : TypeToken<List<RoomMsgBean>>() {}.type
        ) as List<RoomMsgBean>?
        chatPageHandle?.setIds(roomRid, roomId)
            ?.setIds(roomRid, roomId)
            ?.setLifeCycleOwner(this)
            ?.setViewModelStoreOwner(this)
            ?.setRoomMsgBeanList(
                roomMsgList!!.toMutableList()
            )
            ?.create(binding.flChat)
    }

    /**
     * 结束直播后恢复初始状态
     */
    fun resetLiveState() {
        // Stops the timer and restores the start view. It also sets the mirror back to on, both in
        // the store and in memory, takes the ads out of ready, and clears the theme and live
        // flags.
        liveRoomTimeViewModel?.stopTime()
        liveStarted = false
        resetLiveViews()
        HFKVStore.put("is_mirror", true)
        mirror = true
        AdSystem.noReady(this)
        flyScreenViewModel?.liveTheme = null
        flyScreenViewModel?.onPublishOrFinishPublish?.value = false

        UserInfoUtils.updateLiveStatus("0")
    }

    /**
     * Hides everything the live state shows and brings back the start view; unlike
     * showLoadingViews, it leaves the countdown overlay alone.
     */
    fun resetLiveViews() {
        roomEffectViewModel?.entranceVisible?.value = View.GONE
        binding.roomTitleView.visibility = View.GONE
        binding.ivCloseRoom.visibility = View.GONE
        binding.tvHoldAll.visibility = View.GONE
        setBottomVisibility(View.GONE)
        binding.startview.visibility = View.VISIBLE
    }

    /**
     * Making the bottom visible also re-sizes the wrapper after layout, because its height depends
     * on screenHeight.
     */
    fun setBottomVisibility(visibility: Int) {
        binding.llBottomWrapper.visibility = visibility
        binding.roomBottom.rlMenuDown.visibility = visibility
        if (visibility == View.VISIBLE) {
            postLayoutBottomWrapper()
        }
    }

    /**
     * Posted so that getPublicChatHeight reads a measured height. The wrapper is pinned to the
     * bottom at the chat height minus 20dp and made visible again.
     */
    fun postLayoutBottomWrapper() {
        binding.root.post {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getPublicChatHeight() - DensityUtil.dip2px(20f)
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.llBottomWrapper.layoutParams = layoutParams

            binding.llBottomWrapper.visibility = View.VISIBLE
            binding.roomBottom.rlMenuDown.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the menu's space in the layout while typing, and VISIBLE brings it back.
     */
    private fun updateBottomMenuVisibility() {
        // 键盘显示时隐藏底部菜单
        if (keyboardShown) {
            binding.roomBottom.rlMenuDown.visibility = View.INVISIBLE
            roomEffectViewModel?.entranceVisible?.value = View.GONE
        } else {
            binding.roomBottom.rlMenuDown.visibility = View.VISIBLE
            roomEffectViewModel?.entranceVisible?.value = View.VISIBLE
        }
    }

    /**
     * Shows one panel in the dialog container and hides all the others. A tap on the container
     * hides it again, and swipe-to-clear is off while it is open.
     */
    private fun showBottomFragment(dialogFragment: Fragment) {
        if (!isAdded) {
            return
        }
        binding.flDialogContainer.visibility = View.VISIBLE
        val ft = childFragmentManager.beginTransaction()
        for (fragment in bottomFragments) {
            ft.hide(fragment)
        }
        binding.flDialogContainer.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            hideBottomFragment(dialogFragment)
            //隐藏后要恢复礼物框位置
            if (dialogFragment == giftBoxFragment) {
                // Closing the gift box by tapping outside puts the gift layer back at its normal
                // draw height.
                giftLayerHandle?.reset(getGiftLayerHeight())
            }
        }
        // A fragment added earlier is only shown again, so its state stays; a new one is added to
        // the container.
        if (dialogFragment.isAdded) {
            ft.show(dialogFragment)
        } else {
            ft.add(R.id.fl_dialog_container, dialogFragment).show(dialogFragment)
        }
        ft.commit()
        if (!bottomFragments.contains(dialogFragment)) {
            bottomFragments.add(dialogFragment)
        }
        binding.clRootView.isDisableSlide = true

        if (dialogFragment == giftBoxFragment) {
            // With the gift box open, the gift layer is given a height of 475dp instead of the
            // usual getGiftLayerHeight().
            giftLayerHandle?.reset(DensityUtil.dip2px(475f))
        }
    }

    /**
     * Hides the fragment without removing it and turns swipe-to-clear back on; it does not reset
     * the gift layer height.
     */
    fun hideBottomFragment(dialogFragment: Fragment) {
        if (!isAdded) {
            return
        }
        childFragmentManager.beginTransaction().hide(dialogFragment).commit()
        binding.flDialogContainer.visibility = View.GONE
        binding.clRootView.isDisableSlide = false
    }

    /**
     * Ignores null data and a destroyed or detached fragment. It stores the room ids, passes them
     * to the connect view models, asks for the gift tab config and sets up the title and PK view.
     */
    fun fillData(wrapRoomInfo: NewWrapRoomInfo?) {
        if (wrapRoomInfo != null && lifecycle != null && activity != null &&
            lifecycle.currentState != Lifecycle.State.DESTROYED
        ) {
            this.roomInfo = wrapRoomInfo
            roomId = wrapRoomInfo.roominfo?.id
            roomRid = wrapRoomInfo.roominfo?.rid
            connectSeatViewModel?.mRoomUid = roomId ?: ""
            connectSequenceViewModel?.roomUid = roomId ?: ""
            connectSequenceViewModel?.isLive = true
            roomRid?.let { giftViewModel.getGiftTabListConfig(it) }
            binding.roomTitleView.setLifeCycleAndViewModelStoreOwner(this, this, wrapRoomInfo)
            initPkHandle()

            // These steps run as a posted task, after the work that is already queued on the main
            // thread. Each of them needs the ids stored above.
            binding.root.post {
                setPublicChatView()
                initShareManager()
                updateLiveTitleShow()
                initUserInfoDialog()
                initRoomAudienceList()
            }
        }
    }

    /** The host's PK view (pkLayout), as the room panels make theirs. */
    private fun initPkHandle() {
        val currentActivity = activity ?: return
        // The PK view is created only once; later calls to fillData keep the first one.
        if (pkHandle != null) return
        val provider = HFRouterManager.getInstance().build("/pk/pk_service").navigation() as PkHandleProviderImpl
        pkHandle = provider.createPkHandle()
        pkHandle!!.setLifeCycleOwner(this).setViewModelStoreOwner(this).setActivity(currentActivity)
            .setUid(roomId ?: return).setRid(roomRid ?: return).setFragment(this)
            .setPkListener(object : PkListener {
                // Records the mode and the half-screen state before updatePkLayout, which reads
                // both.
                override fun setPkVisibility(visibility: Int, pkType: Int) {
                    mPkGameMode = pkType
                    isHalfScreen = visibility == View.VISIBLE
                    binding.pkLayout.visibility = visibility
                    updatePkLayout()
                }

                override fun showGiftBox(user: UserBean) {
                    showGiftBox(null, roomId)
                }

                override fun showUserInfo(uid: String) {
                    showUserInfoDialog(uid)
                }
            })
            .create(binding.pkLayout, true)
    }

    /**
     * Observers for the pre-live check, connect invitations and connect seat changes, plus the bus
     * events that resize the bottom wrapper.
     */
    fun initConnectSequence() {
        connectSequenceViewModel = ViewModelProvider(requireActivity()).get(ConnectSequenceViewModel::class.java)
        connectSequenceViewModel?.showMessageOperationDialog?.observe(viewLifecycleOwner) {
            showConnectInvitation(it)
        }
        connectSequenceViewModel?.refuseConnect?.observe(viewLifecycleOwner) {
            Toaster.showShort("${it.content?.alias}拒绝了您的连麦邀请")
        }
        // Answer to the start button's getPreLive request: unless isShow is 1 the stream starts at
        // once, and otherwise the h5url page opens instead.
        viewModel?.mPreLiveBean?.observe(this) {
            if (it.isShow != 1) {
                startLive()
            } else {
                IntentUtils.startFullScreenTransH5Activity(it.h5url, "")
            }
        }
        HFBus.getInstance().register(TAG, InviteConnectEvent::class.java, viewLifecycleOwner) {
            onInviteConnectEvent(it)
        }
        // When a connect session ends, the bottom wrapper goes back to 275dp; StartConnectEvent
        // below sets it to 330dp.
        HFBus.getInstance().register(TAG, StopConnectEvent::class.java, this) {
            HFLog.d("结束连麦", "结束连麦")
            binding.llBottomWrapper.post {
                val params: ViewGroup.LayoutParams = binding.llBottomWrapper.layoutParams
                params.height = DensityUtil.dip2px(275)
                binding.llBottomWrapper.layoutParams = params
            }
        }

        HFBus.getInstance().register(TAG, StartConnectEvent::class.java, this) {
            binding.llBottomWrapper.post {
                val params: ViewGroup.LayoutParams = binding.llBottomWrapper.layoutParams
                params.height = DensityUtil.dip2px(330)
                binding.llBottomWrapper.layoutParams = params
            }
        }

        HFBus.getInstance().register(TAG, ConnectPkInfoBean::class.java, this) {
            if (binding.flSeatExtraPkView.isViewHide()) {
                TextUtils.equals("0", it.isPking)
            }
            TextUtils.equals("1", it.isPking)
        }
        // Keeps the saved welcome text in roomInfo, so the next edit dialog opens with it. Empty
        // messages are ignored.
        HFBus.getInstance().register(TAG, WelcomeMsgSaveEvent::class.java, viewLifecycleOwner) { welcomeMsgSaveEvent ->
            if (roomInfo != null && welcomeMsgSaveEvent != null && !welcomeMsgSaveEvent.msg.isNullOrEmpty()) {
                roomInfo?.welcome = welcomeMsgSaveEvent.msg
            }
        }
    }

    /**
     * The arc box uses a bottom margin that scales with the screen width unless the user's old-box
     * flag is set. For example, on a 1080px screen that is 1080 * 273 / 375 = 786px, with integer
     * division. Without the arc box, or with the old box, the margins are 76dp and 17dp.
     */
    private fun updateGiftLayerMargins(arcBox: Boolean) {
        val giftViewParams = binding.roomGiftLayer.giftGroupView.layoutParams as FrameLayout.LayoutParams
        val isOldV = HFKVStore.getBool("old_gift_box" + UserInfoUtils.loginUid, false)
        if (arcBox) {
            if (isOldV) {
                giftViewParams.bottomMargin = DensityUtil.dip2px(76.0f)
                giftViewParams.rightMargin = DensityUtil.dip2px(17.0f)
                return
            }
            giftViewParams.bottomMargin = DensityUtil.getScreenWidth() * 273 / 375
            giftViewParams.rightMargin = DensityUtil.dip2px(8.0f)
            return
        }
        giftViewParams.bottomMargin = DensityUtil.dip2px(76.0f)
        giftViewParams.rightMargin = DensityUtil.dip2px(17.0f)
    }

    /**
     * The listener is added in a posted task, once the root is attached. From then on, every
     * layout pass updates screenHeight and the chat offsets.
     */
    fun initViewTreeObserver() {
        binding.root.post {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 根布局高度确定后刷新公屏相关偏移
                    screenHeight = binding.root.height
                    refreshChatOffsets()
                }
            })
            binding.startview.initViewModel(this)
            // Effects stay off from here until onConnectSuccess turns them on.
            roomEffectViewModel?.enable?.value = false
        }
    }

    /**
     * Builds the gift layer only once, on the first call, with two layers and a draw height of
     * getGiftLayerHeight(). It uses the room ids known at that time.
     */
    fun intGiftLayerVIew() {
        if (giftLayerHandleProvider == null) {
            giftLayerHandleProvider = HFRouterManager.getInstance()
                .navigation(GiftLayerHandleProvider::class.java)
            HFLog.e(TAG, "intGiftLayerVIew 初始化礼物浮层")
            giftLayerHandle = giftLayerHandleProvider?.createGiftLayerHandle()

            val giftStaticView = binding.roomGiftLayer.giftStaticView
            giftLayerHandle?.setContentView(giftStaticView)
                ?.setLifeCycleOwner(this)
                ?.setViewModelStoreOwner(this)
                ?.setRuid(roomId, roomRid)
                ?.setGiftBoxView(binding.roomGiftLayer.flGiftLayer)
                ?.setOpenGiftBoxIconView(binding.roomBottom.ivGift)
                ?.setLayerCount(2)
                ?.setDrawHeight(getGiftLayerHeight())
                ?.commit()
        }
    }

    /**
     * Built once, and only when there is an activity, room data and an injected provider. Its
     * start-live callback starts publishing with the title from the start view.
     */
    fun initShareManager() {
        if (activity != null && roomInfo != null && shareManager == null) {
            if (shareProvider != null) {
                shareManager = shareProvider?.createHandle(requireActivity(), roomInfo!!, "1")
                shareManager?.setShareDynamicListener(object : ShareDynamicListener {
                    override fun onStartLive() {
                        publish?.startPublish(binding.startview.getmLiveTitle())
                    }
                })
            }
        }
    }

    /**
     * Requires both ids and an attached fragment; until this runs, showUserInfoDialog does
     * nothing.
     */
    fun initUserInfoDialog() {
        if (!roomId.isNullOrEmpty() && !roomRid.isNullOrEmpty() && isAdded) {
            userInfoDialog = UserInfoDialogBridging(roomId!!, roomRid!!, true, childFragmentManager, this)
        }
    }

    /**
     * A fixed dimension, used both as the gift layer's draw height and as the base for the chat
     * offset.
     */
    fun getGiftLayerHeight(): Int {
        return DensityUtil.getResourcesDimension(R.dimen.dp_300)
    }

    /**
     * Space below the player. For example, with screenHeight 2200, a player height of 864 and a
     * top margin of 348, it gives 988. Before the first layout, screenHeight is 0 and the result
     * is negative.
     */
    fun getPublicChatHeight(): Int {
        val playerHeight = RoomPlayerUtils.getPlayerHeight(1)
        val playerTopMargin = RoomPlayerUtils.getPlayerMarginTop(1)
        val chatHeight = screenHeight - playerHeight - playerTopMargin
        HFLog.d("bottomWrapperTracker", "----getPublicChatHeight--$chatHeight")
        return chatHeight
    }

    /**
     * Swiping the room clear shows roomClearView with its exit, close and gift buttons, and
     * restoring it hides them. This must run once per view, since a ViewStub can only be inflated
     * once.
     */
    fun initClearScreen() {
        binding.clRootView.setOnSlideListener(object : ClearScreenLayout.OnSlideClearListener {
            override fun onSlideState(slideClearScreenState: SlideClearScreenState) {
                HFLog.d(this@LiveRoomFragment.TAG, "--rootClearLayout--------onSlideState----$slideClearScreenState")
                if (slideClearScreenState == SlideClearScreenState.CLEARED) {
                    if (binding.roomClearView.visibility == View.GONE) {
                        binding.roomClearView.visibility = View.VISIBLE
                    }
                    return
                }
                if (slideClearScreenState == SlideClearScreenState.RESTORED) {
                    if (binding.roomClearView.visibility == View.VISIBLE) {
                        binding.roomClearView.visibility = View.GONE
                    }
                }
            }
        })
        binding.roomClearView.setRoomClearScreen(object : RoomClearScreenView.RoomClearScreenInterface {
            override fun clearExitOnClick() {
                binding.clRootView.restoreWithAnim()
            }

            override fun closeOnClick() {
                confirmCloseLive()
            }

            override fun giftOnClick() {
                if (!UserInfoUtils.isLoginWithTips(true)) {
                    return
                }
                V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.roomGiftClick(roomId))
                showGiftBox(null, roomId)
            }
        })
        binding.clRootView.isDisableSlide = false
        val flyView = binding.fragmentFly.inflate()
        val effectsView = binding.fragmentEffects.inflate()
        binding.clRootView.addClearViews(
            binding.roomTitleView,
            flyView,
            effectsView,
            binding.liveroomRootRl,
            binding.roomBottom.rlMenuDown,
            binding.roomGiftLayer.flGiftLayer
        )
    }

    /**
     * Wrapper height by state. The keyboard gives a fixed 250dp; otherwise it is the chat height
     * less 30dp during PK, or less 20dp. For example, 988 - 90 = 898 or 988 - 60 = 928 at 3px per
     * dp.
     */
    private fun dealBottomWrapperHeight() {
        val layoutParams = binding.llBottomWrapper.layoutParams
        HFLog.dToFile("bottomWrapperTracker", "---dealBottomWrapperHeight---$keyboardShown----$isHalfScreen")
        if (keyboardShown) {
            layoutParams.height = DensityUtil.dip2px(250.0f)
        } else if (isHalfScreen) {
            layoutParams.height = getPublicChatHeight() - DensityUtil.dip2px(30.0f)
        } else {
            layoutParams.height = getPublicChatHeight() - DensityUtil.dip2px(20.0f)
        }
        binding.llBottomWrapper.layoutParams = layoutParams
    }

    /**
     * Seat and mask views are shown only for an explicit true; false or null hides both.
     */
    private fun onVideoControlVisible(visible: Boolean?) {
        binding.flSeatExtraView.visibility = if (visible == true) View.VISIBLE else View.GONE
        binding.connectSeatSelectBg.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * The bridging is built on the first call and kept until dismissBottomFragments clears it.
     * Later toUid and giftId arguments are not passed on while it is kept.
     */
    private fun showGiftBox(giftId: String?, toUid: String?) {
        if (giftBoxDialog == null) {
            giftBoxDialog = GiftBoxDialogBridging(
                toUid,
                roomRid,
                roomInfo?.roominfo?.alias,
                giftId,
                giftSendList
            )
        }
        giftBoxFragment = giftBoxDialog?.showFragment()
        showBottomFragment(giftBoxFragment!!)
    }

    /**
     * The conversation fragment is built once through the router and then reused as a bottom
     * panel.
     */
    private fun showMsgConversation(targetId: String?) {
        if (msgFragment == null) {
            msgFragment = HFRouterManager.getInstance()
                .build("/msg/MsgConversationDialogFragment")
                .navigation(activity) as MsgConversationDialogFragment
        }
        showBottomFragment(msgFragment!!)
    }

    /**
     * Stores and applies the mute, then shows a toast for the new state. With no context the text
     * stays null.
     */
    override fun clickSound(isMute: Boolean) {
        setMute(isMute)
        var text: String? = null
        if (isMute) {
            context?.let {
                text = it.getString(R.string.live_morepop_mutesound_on)
            }
        } else {
            context?.let {
                text = it.getString(R.string.live_morepop_mutesound_off)
            }
        }
        Toaster.showShort(text)
    }

    override fun clickCameraSwitch() {
        publish?.changeCamera()
    }

    /**
     * Only the front camera can toggle the mirror. The new value is applied, announced and saved
     * under is_mirror.
     */
    override fun clickMirror() {
        if (publish != null && publish!!.isFrontCamera) {
            mirror = !mirror
            publish?.setMirror(true, mirror)
            Toaster.showShort(
                context?.getString(if (mirror) R.string.toast_mirror_open else R.string.toast_mirror_close)
            )
            HFKVStore.put("is_mirror", mirror)
        }
    }

    /**
     * Leave always mutes. Coming back unmutes only if the host had not muted on their own, and
     * otherwise the mute stays.
     */
    override fun clickLeave(isLeave: Boolean) {
        this.isLeave = isLeave
        if (isLeave) {
            publish?.setMute(true)
        } else if (!muted) {
            publish?.setMute(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFRouterManager.getInstance().inject(this)
        mirror = HFKVStore.getBool("is_mirror", true)
        AdSystem.subscribe(this, false)
    }

    /**
     * Keeps the activity for initSeatLayout, whose posted work checks that it is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        hostActivity = activity
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * observeViewModels comes first, because initViewModels inside it creates the view models used
     * by the later steps; resetLiveViews makes the start view the first visible state.
     */
    override fun initView() {
        observeViewModels()
        initViewTreeObserver()
        initClearScreen()
        resetLiveViews()
        setClickListeners()
        initSeatLayout()
    }

    /**
     * Registers the bus and socket handlers that drive dialogs, unread counts and gift actions,
     * and asks for the push address. That request is skipped while publishViewModel is still null.
     */
    override fun initData() {
        HFBus.getInstance().register(TAG, RoomShowH5BottomDialogEvent::class.java, viewLifecycleOwner) { event ->
            event?.url?.let { showH5BottomDialog(it) }
        }
        HFBus.getInstance().register(TAG, ResetSoundEvent::class.java, this) {
            muted = false
        }
        publishViewModel?.requestLiveAddress()
        HFBus.getInstance().register(TAG, ShowAtInputDialogEvent::class.java, this) { event ->
            if (msgFragment != null && !msgFragment!!.isHidden) {
                hideBottomFragment(msgFragment!!)
            }
            // Hides a visible conversation panel first and opens the input half a second later.
            binding.root.postDelayed({ showPublicInputDialog(event?.userBean) }, 500L)
        }
        HFBus.getInstance().register(TAG, ShowPrivateMsgDialogEvent::class.java, this) { event ->
            val context = context
            if (context != null) {
                HFRouterManager.getInstance().build("/msg/HalfScreenHfConversationActivity")
                    .with("mTargetId", event?.uid)
                    .with("conversationTitle", event.name)
                    .with("isHalfScreen", false)
                    .navigation(context)
            }
        }
        HFBus.getInstance().register(TAG, ShowUserInfoCardEvent::class.java, viewLifecycleOwner) { event ->
            showUserInfoDialog(event?.uid, event.isSupMysteryFromMessage)
        }
        HFBus.getInstance().register(TAG, ConversationAvatarItemClickEvent::class.java, this) { event ->
            showUserInfoDialog(event?.targetId)
        }
        HFBus.getInstance().register(TAG, LiveCloseEvent::class.java, this) {
            confirmCloseLive()
        }
        // Router events are delivered on the main thread and stop with this fragment's lifecycle.
        HFBus.getInstance().register(TAG, RoomRouterEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { event -> onRoomRouterEvent(event) }
        initConnectSequence()
        HFBus.getInstance().register(TAG, ShowPkHelpListEvent::class.java, this) {
            if (isAdded) {
                val pkHelpListDialog = PkHelpListDialogFragment()
                pkHelpListDialog.setPKType("1", "hostuid", "inituid", "tuid")
                pkHelpListDialog.show(childFragmentManager, "PkHelpListDialogFragment")
            }
        }
        // Sets the unread badge from the current count now; later IMUnReadMsg events keep it in
        // step.
        if (RongYunManager.getUnReadCount() > 0) {
            binding.roomBottom.tvPrivateMsgUnreadCount.visibility = View.VISIBLE
            binding.roomBottom.tvPrivateMsgUnreadCount.text = RongYunManager.getUnReadCount().toString()
        } else {
            binding.roomBottom.tvPrivateMsgUnreadCount.visibility = View.GONE
        }
        HFBus.getInstance().register(TAG, IMUnReadMsg::class.java, this) { msg ->
            if (msg.count > 0) {
                binding.roomBottom.tvPrivateMsgUnreadCount.visibility = View.VISIBLE
                binding.roomBottom.tvPrivateMsgUnreadCount.text = msg.count.toString()
            } else {
                binding.roomBottom.tvPrivateMsgUnreadCount.visibility = View.GONE
            }
        }
        HFBus.getInstance().register(TAG, GRVideoPlayEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                publishViewModel?.grSmallVideoAdd()
            }
        HFBus.getInstance().register(TAG, StockGiftUpdateBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { }
        // Rebuilds the recipient list with the room owner first, when roomId is known, and then
        // the event's user, and then opens the gift box. The room and user fields are read with
        // !!, so all of them must be present.
        HFBus.getInstance().register(TAG, SendGiftToUidEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { event ->
                giftSendList?.clear()
                roomId?.let { uid ->
                    giftSendList?.add(
                        RoomGiftSendListBean(
                            roomInfo!!.roominfo.alias!!,
                            roomInfo!!.roominfo.uoption?.picuser!!,
                            uid,
                            roomInfo!!.roominfo.rid!!
                        )
                    )
                }
                val userBean = event?.userBean
                giftSendList?.add(
                    RoomGiftSendListBean(
                        userBean?.alias!!,
                        userBean.avatar!!,
                        userBean.uid!!,
                        roomInfo!!.roominfo.rid!!
                    )
                )
                showGiftBox(roomId, userBean?.uid!!)
            }
        HFBus.getInstance().register(TAG, GiftTargetBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { }
        HFBus.getInstance().register(TAG, HoldFistClickEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { event ->
                event?.fistId?.let { viewModel.fistFlyFloat(it, roomId) }
            }
        HFBus.getInstance().register(TAG, GiftBoxRouterEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { event ->
                roomId?.let { showGiftBox(event?.pid, it) }
            }
        // Listens under the tag BaseViewBindingActivity. The share link and the page url are both
        // the base url followed by the room rid.
        HFBus.getInstance().register("BaseViewBindingActivity", PageRouterShareEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                val title = context?.getString(R.string.share_live_title)
                val alias = roomInfo?.roominfo?.alias
                val content = "\"$alias\"" + context?.getString(R.string.share_live_content)
                activity?.let { activity ->
                    ShareManagerUtils.showShareDialog(
                        title.toString(),
                        content,
                        HFNetConstants.BASE_URL + "/" + roomRid,
                        HFNetConstants.BASE_URL + "/" + roomRid,
                        roomInfo?.roominfo?.uoption?.picuser,
                        "",
                        roomId,
                        roomRid,
                        "",
                        ShareBean.ShareType.SHARE_LIVE_ROOM,
                        activity,
                        "LiveRoomControlFragment",
                        this,
                        this,
                        "LiveRoomControlFragment"
                    )
                }
            }
    }

    /**
     * Maps the more-menu router strings to dialogs; unknown routes, and those mapped to empty
     * blocks, do nothing.
     */
    fun onRoomRouterEvent(routerEvent: RoomRouterEvent?) {
        when (routerEvent?.router) {
            "router://ad/acivity/module/rmore_pk" -> showPkLauncher()
            "router://ad/acivity/module/rmore_welcome_info" -> showEditWelcomeMsgDialog()
            "router://ad/acivity/module/rmore_pub_chat_setting" -> showPublicChatSetting()
            "router://ad/acivity/module/rmore_zone_certification" -> {}
            "router://ad/acivity/module/rmore_live_title" -> {}
            "router://ad/acivity/module/rmore_videoAndVoiceLinkMic" -> showConnectSequence()
            "router://ad/acivity/module/fshare" -> showShareDialog(routerEvent?.paramId)
            "router://ad/acivity/module/rmore_fans_rank_setting" -> {}
            "router://ad/acivity/module/rmore_leave_msg" -> {}
        }
    }

    /**
     * Opens with the welcome text held in roomInfo, which WelcomeMsgSaveEvent keeps current.
     */
    fun showEditWelcomeMsgDialog() {
        EditWelcomeMsgDialog.newInstance(roomInfo?.welcome)
            .show(childFragmentManager, "EditWelcomeMsgDialog")
    }

    /**
     * Asks for the rank and fans lists and shows them in the title view, falling back to an empty
     * list or zero on error. Socket pushes trigger fresh requests.
     */
    fun initRoomAudienceList() {
        roomInfoViewModel.getRankList(roomId)
        roomInfoViewModel.rankList.observe(viewLifecycleOwner) { bean ->
            binding.roomTitleView.setAudienceList(bean.content.post)
        }
        roomInfoViewModel.rankListError.observe(viewLifecycleOwner) {
            binding.roomTitleView.setAudienceList(ArrayList())
        }
        roomInfoViewModel.getFansList(roomId, System.currentTimeMillis().toString())
        roomInfoViewModel.fansList.observe(this) { bean ->
            binding.roomTitleView.setAudienceNum(bean.content?.all?.size ?: 0)
            val safeStar = bean.content?.safeStar
            // The safe-star badge is set only when the data has a rid other than 0; otherwise the
            // title view keeps what it had.
            if (safeStar != null && safeStar.rid != 0) {
                val audienceBean = AudienceBean()
                audienceBean.picuser = safeStar.pic
                audienceBean.contribution = safeStar.num
                audienceBean.isSafeStar = true
                binding.roomTitleView.setRoomSafeStar(audienceBean)
            }
        }
        roomInfoViewModel.fansListError.observe(this) {
            binding.roomTitleView.setAudienceNum(0)
        }
        // Each socket message of type 414 triggers a fresh rank list request; errors are
        // swallowed.
        TcpPipeBus.getInstance().toObservable(414, rank414Bean::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({
                HFLog.dToFile("liveRoomListUser", "----414榜单----$it")
                roomInfoViewModel.getRankList(roomId)
            }, { })
        // Each socket message of type 413 triggers a fresh fans list request, using the message
        // content as the second argument, or the current time when the content is null.
        TcpPipeBus.getInstance().toObservable(413, rank413Bean::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({
                HFLog.dToFile("roomListUser", "----413房间用户----$it")
                roomInfoViewModel.getFansList(roomId, it.content ?: System.currentTimeMillis().toString())
            }, { })
    }

    /**
     * Only the value "1" shows the title input on the start view.
     */
    fun updateLiveTitleShow() {
        liveTitleShow = TextUtils.equals("1", roomInfo?.openLiveTitle)
        binding.startview.setLiveTitleShow(liveTitleShow)
    }

    /**
     * Releases the seat, start and title views, stops the timer, destroys the share handle and
     * dismisses a showing close dialog before clearing the seat data.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.flSeatExtraView.onDestroyView()
        binding.connectSeatSelectBg.onDestroyView()
        binding.startview.onDestory()
        liveRoomTimeViewModel?.stopTime()
        binding.roomTitleView.onDestroyView()
        shareManager?.destroy()
        if (confirmDialog != null) {
            if (confirmDialog!!.isShowing) {
                confirmDialog?.dismiss()
            }
            confirmDialog = null
        }
        connectSeatViewModel?.clearData()
    }

    fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * While live, one back press closes the first open layer in this order: chat input, gift box,
     * conversation, then chat settings. With none open it asks to close the stream. Before going
     * live it resets and finishes.
     */
    fun handleBackPressed() {
        if (liveStarted) {
            if (publicChatInputShown) {
                publicChatDialogHandle?.dismiss()
            } else if (giftBoxDialog != null) {
                dismissBottomFragments()
            } else if (msgFragment != null) {
                dismissMsgFragment()
            } else if (publicChatSettingDialog != null) {
                dismissPublicChatSetting()
            } else {
                confirmCloseLive()
            }
        } else {
            resetLiveState()
            activity?.finish()
        }
    }

    fun startLive() {
        startPublishLive()
    }

    /**
     * 开始推流直播
     */
    fun startPublishLive() {
        // Does nothing without a publisher, and shows a loading toast while room data is missing.
        // Otherwise it starts publishing with the title and sends the start statistic.
        if (publish == null) {
            return
        }
        if (roomInfo == null) {
            Toaster.showShort("房间数据加载中...")
            return
        }
        publish?.startPublish(binding.startview.getmLiveTitle())
        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.startLiveEvent("视频直播"))
    }

    /**
     * When the countdown overlay is showing, the ad system becomes ready only once it ends. For
     * example, 2 seconds left gives a 2000ms delay; otherwise it is ready at once. The live theme,
     * the fly-screen flag and the live status are set in all cases.
     */
    fun onPublishSuccess() {
        if (binding.flShutdown.visibility == View.VISIBLE && shutDownView != null) {
            val loadingTime = shutDownView?.timeLeft ?: 0L
            HFLog.dToFile(TAG, "------弹窗初始化延迟时间---$loadingTime")
            if (loadingTime > 0L) {
                binding.flShutdown.postDelayed({ AdSystem.ready(this) }, loadingTime * 1000)
            } else {
                AdSystem.ready(this)
            }
        } else {
            AdSystem.ready(this)
        }
        updateLiveTheme()
        flyScreenViewModel?.onPublishOrFinishPublish?.value = true

        UserInfoUtils.updateLiveStatus("1")
    }

    /**
     * The dialog handle is built once. Its input callbacks keep publicChatInputShown current and
     * scroll the chat after each change.
     */
    private fun initPublicChatDialog() {
        if (activity != null && isAdded) {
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
                        override fun dismiss() {
                            publicChatInputShown = false
                            chatPageHandle?.setSelection()
                        }

                        override fun show() {
                            publicChatInputShown = true
                            chatPageHandle?.setSelection()
                        }

                        override fun changeState(keyboardState: KeyboardState) {
                        }
                    })
                    ?.create(requireActivity())
            }
            // Each keyboard change updates the flag first, then the menu, the chat offset, the PK
            // bar and the root margin, which all read keyboardShown.
            publicChatDialogHandle?.addOnGlobalLayoutListener(object : OnKeyBoardListener {
                override fun onKeyBoardChange(isShow: Boolean, height: Int) {
                    if (!isAdded) {
                        return
                    }
                    keyboardShown = isShow
                    updateBottomMenuVisibility()
                    updateChatOffset() // 键盘改变时修改公屏距离
                    updatePkLayout() // 键盘改变时修改 PK layout
                    onKeyboardChanged(isShow, height)
                }
            })
        }
    }

    /**
     * Both are scoped to this fragment; the fly-screen model is marked as serving the live page.
     */
    fun initViewModels() {
        roomEffectViewModel = ViewModelProvider(this)[RoomEffectViewModel::class.java]

        flyScreenViewModel = ViewModelProvider(this)[FlyScreenViewModel::class.java]
        flyScreenViewModel?.isLivePage = true
    }

    /**
     * Connects the bottom menu, close and hold buttons and the start view's actions; the chat
     * button waits for room data.
     */
    private fun setClickListeners() {
        binding.roomBottom.ivMsg.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            if (roomInfo == null) {
                return@setOnClickListener
            }
            showPublicInputDialog(null)
        }
        binding.roomBottom.flPrivateMsg.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            showMsgConversation(RongYunManager.getCurrentId())
        }
        binding.roomBottom.flGift.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.roomGiftClick(roomId))
            showGiftBox(null, roomId)
        }
        binding.roomBottom.flMore.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            showH5BottomDialog(UrlStrs.H5URL_ROOM_MORE)
        }
        binding.roomBottom.flPk.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            showH5BottomDialog(UrlStrs.H5URL_ROOM_LIVE_PK)
        }

        binding.ivCloseRoom.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            onBackPressed()
        }
        // Opens the hold menu under the button, with the current mute, camera, mirror and leave
        // state, and with this fragment as its listener.
        binding.tvHoldAll.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            if (isAdded) {
                val rect = Rect()
                binding.tvHoldAll.getGlobalVisibleRect(rect)
                val holdAllDialogDialogFragment =
                    PublishHoldAllDialogDialogFragment.newInstance(
                        rect.top.toFloat(),
                        muted, isFrontCamera(), mirror, isLeave
                    )
                holdAllDialogDialogFragment.setFuncPublishListener(this)
                holdAllDialogDialogFragment.show(
                    childFragmentManager,
                    "PublishHolderAllDialogFragment"
                )
            }
        }
        binding.startview.setBtnActionListener(object : LiveRoomStartSplashView.BtnActionListener {
            // Records the chosen type and starts the pre-live check, whose answer arrives through
            // mPreLiveBean.
            override fun btnPlay(v: View?, type: Int) {
                playType = type
                viewModel.getPreLive("room")
            }

            override fun btnCamera(v: View?) {
                publish?.changeCamera()
            }

            override fun btnMore(v: View?) {
                Toaster.showShort("展示主播设置")
            }

            // Once live, back asks to close the stream; before that it resets and leaves.
            override fun btnBack(v: View?) {
                if (liveStarted) {
                    confirmCloseLive()
                    return
                }
                resetLiveState()
                activity?.finish()
            }

            override fun btnOrientation(v: View?) {
            }

            override fun btnGoToRadio() {
            }
        })
    }

    /**
     * Hides the panel, dismisses it and drops the reference, so the next open builds a new
     * fragment.
     */
    private fun dismissMsgFragment() {
        if (msgFragment != null) {
            hideBottomFragment(msgFragment!!)
            msgFragment?.dismiss()
            msgFragment = null
        }
    }

    /**
     * Drops the gift box bridging, so the next showGiftBox builds a new one with current targets,
     * and clears every gift selection.
     */
    private fun dismissBottomFragments() {
        if (giftBoxDialog != null) {
            giftBoxDialog = null
        }
        if (giftBoxFragment != null) {
            hideBottomFragment(giftBoxFragment!!)
            giftBoxFragment = null
        }
        // 退出重置礼物选择状态
        FastGiftConfigHelper.resetAllGiftSelection()
    }
}
