/*
 * Runs the audience-side control layer of a live room, drawn over the video. It asks its view
 * model for room info, and when that LiveData emits, dealWrapRoomInfo stores the room in
 * wrapRoomInfo, roomId and roomRid and then builds what needs those ids: the chat socket, red
 * rain, PK, chat list, gift layer and ad subscription. Socket pipe streams and bus events are
 * turned into refreshes or into dialogs: gift box, message list, public input, H5 sheets and user
 * cards. Gift box and message list slide in and out of a shared bottom container, while keyboard
 * changes resize the bottom wrapper. Several flags and dialog references are shared across these
 * paths and are released in onDestroyView.
 */
package com.fv.live.room.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents

import com.bytedance.applog.tracker.Tracker
import com.fv.live.adsystem.ui.annotation.ActivitiesElementType
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType
import com.fv.live.adsystem.ui.annotation.ActivitiesShowPage
import com.fv.live.adsystem.ui.manager.AdSystem
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.fv.live.gift.bean.GiftTabInfoBean
import com.fv.live.gift.bean.UserUpgradeMsgBean
import com.fv.live.gift.bridging.GiftBoxDialogBridging
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.gift.viewmodel.GiftViewModel
import com.fv.live.giftanim.GiftLayerHandle
import com.fv.live.giftanim.GiftLayerHandleProvider
import com.fv.live.giftanim.view.GiftStaticView
import com.fv.live.infocard.dialog.BlacklistReportDialog
import com.fv.live.infocard.dialog.UserInfoDialogBridging
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.event.ShowPrivateMsgDialogEvent
import com.fv.live.msg.event.ConversationDialogCloseEvent
import com.fv.live.msg.fragment.MsgConversationDialogFragment
import com.fv.live.msg.repository.IMConfigRepository
import com.fv.live.pk.callback.PkListener
import com.hf.baselib.bean.UserBean
import com.fv.live.pk.impl.PkHandle
import com.fv.live.pk.impl.PkHandleProviderImpl
import com.fv.live.room.effect.redrain.RedRainCoordinator
import com.fv.live.room.R
import com.fv.live.room.activity.ForbiddenDialogActivity
import com.fv.live.room.bean.RankListBean
import com.fv.live.room.bean.RoomFansListBean
import com.fv.live.room.bean.RoomInfoUseCase
import com.fv.live.room.bean.RoomSafeStarBean
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentRoomControlBinding
import com.fv.live.room.dialog.ShieldSettingDialog
import com.fv.live.room.dialog.SwitchAccountDialog
import com.fv.live.room.event.MainKeyCodeEvent
import com.fv.live.room.event.RoomUpdateBackgroundEvent
import com.fv.live.room.flyscreen.rank413Bean
import com.fv.live.room.flyscreen.rank414Bean
import com.fv.live.room.impl.ChatMsgSocketCallBackImpl
import com.fv.live.room.msgmanager.ChatMsgSocket
import com.fv.live.room.msgmanager.UseCaseFlyweightFactory
import com.fv.live.room.publicchat.AlchemyBattleRecordShareMessageFactory
import com.fv.live.room.publicchat.ChatPageHandle
import com.fv.live.room.publicchat.ChatPageHandleImpl
import com.fv.live.room.publicchat.InteractiveEmojiMessageFactory
import com.fv.live.room.publicchat.InteractiveEmojiSeatPlayer
import com.fv.live.room.publicchat.PublicChatDialogHandle
import com.fv.live.room.publicchat.bean.AlchemyBattleRecordShareSocketBean
import com.fv.live.room.publicchat.bean.InteractiveEmojiSocketBean
import com.fv.live.room.publicchat.impl.PublicChatDialogHandleImpl
import com.fv.live.room.publicchat.listener.KeyboardState
import com.fv.live.room.publicchat.listener.OnKeyBoardListener
import com.fv.live.room.publicchat.listener.RoomInputDialogListener
import com.fv.live.room.publicchat.listener.RoomInputListener
import com.fv.live.room.util.RoomPlayerUtils
import com.fv.live.room.util.RoomTypeUtil
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.fv.live.room.viewmodel.RoomEffectViewModel
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.fv.live.room.viewmodel.SwitchAcountViewModel
import com.fv.live.room.widget.AudienceRoomBottomView
import com.fv.live.room.widget.ClearScreenLayout
import com.fv.live.room.widget.RoomClearScreenView
import com.fv.live.room.widget.SlideClearScreenState
import com.fv.live.share.utils.ShareManagerUtils
import com.fv.live.webview.callback.JHWebViewFragmentCallbackImpl
import com.fv.live.webview.dialog.H5CommonDialogFragment
import com.fv.live.webview.fragment.JHCommonWebViewFragment
import com.fv.live.webview.viewmodel.H5BridgeViewModel
import com.google.gson.reflect.TypeToken
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.ErrorBean
import com.hf.baselib.bean.LiveMessage
import com.hf.baselib.bean.LiveStateBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.RoomGiftSendListBean
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.RoomPluginBean
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.bean.StockGiftReriteBean
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.event.FinishRoomEvent
import com.hf.baselib.event.PageRouterShareEvent
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.event.ShowBadgeEvent
import com.hf.baselib.event.ShowBlackListDialogEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.manger.HFIMSettingManger
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpPipeBusProxy
import com.hf.baselib.socketcore.chatcore.ChatStyleEngine
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.RoomBlockConfigHelp
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.mh.routersys.evaluator.event.RoomRouterEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Declares the page and element types this fragment takes part in for the activity ad system; the
 * values are passed as given, and the actual subscription by room type happens in
 * subscribeAdSystem once room info is known.
 */
@ActivitiesShowPage(
    page = ActivitiesPageType.ROOM,
    subscribeType = [ActivitiesElementType.POPUP, ActivitiesElementType.CHARTLET], userType = 1
)
/**
 * Binds FragmentRoomControlBinding to RoomControlViewModel through the base class, which calls
 * initData, initView and initViewModel; most state here stays empty until room info arrives.
 */
class LiveRoomControlFragment :
    RoomBaseFragment<FragmentRoomControlBinding, RoomControlViewModel>() {

    /**
     * Captured in onActivityCreated and needed by initSeatViews, which does nothing while this is
     * still null.
     */
    private var fragmentActivity: FragmentActivity? = null
    var switchAccountDialog: SwitchAccountDialog? = null
    var shieldSettingDialog: ShieldSettingDialog? = null//屏蔽设置dialog
    var giftLayerHandle: GiftLayerHandle? = null//礼物浮层

    var giftLayerHandleProvider: GiftLayerHandleProvider? = null
    private var connectSeatViewModel: ConnectSeatViewModel? = null

    /**
     * Set by the host before initData; its uid and rid seed roomId and roomRid, and an empty
     * picuser lets the room's own picture be posted as the background.
     */
    var watchRoomInfo: WatchRoomInfo? = null
    /**
     * Stays 0 until updateContentHeight runs after layout, so getPlayerAreaHeight called earlier
     * works from 0 and can give a negative height.
     */
    private var contentHeight = 0

    private val tag = "LiveRoomControlFragment"
    private var wrapRoomInfo: NewWrapRoomInfo? = null
    private var bottomFragment: Fragment? = null
    private var msgConversationDialog: MsgConversationDialogFragment? = null
    private var chatMsgSocket: ChatMsgSocket? = null
    /**
     * Set true in initView; onSocketInit only calls getCallInit when it is set.
     */
    private var mSocketReady = false
    /**
     * Mirrors the last keyboard state reported to the public chat dialog; drives visibility and
     * the bottom wrapper height.
     */
    private var keyboardShowing = false
    /**
     * True while the public input dialog is showing, set by its input listener; the back key and
     * the error dialog path close that dialog first when it is set.
     */
    private var isPublicChatShowViewHide = false
    /**
     * Chooses between a 50dp and a 20dp reduction of the bottom wrapper height when the keyboard
     * is hidden.
     */
    private var isBottomWrapperReduced = false
    private var userInfoDialog: UserInfoDialogBridging? = null
    private var giftBoxDialog: GiftBoxDialogBridging? = null
    private var chatPageHandle: ChatPageHandle? = null
    private var h5CommonDialog: H5CommonDialogFragment? = null
    private var mPublicChatDialogHandle: PublicChatDialogHandle? = null
    private var mJHWebViewFragment: JHCommonWebViewFragment? = null

    private var errorDialog: Dialog? = null
    private var dialogUtils: DialogUtils? = null
    private var redRainCoordinator: RedRainCoordinator? = null
    private var pkHandle: PkHandle? = null
    /**
     * Initial ids are replaced in initData from watchRoomInfo and again in dealWrapRoomInfo from
     * the loaded room info.
     */
    private var roomId: String? = "90354073"
    private var roomRid: String? = "2000"
    /**
     * Each bottom fragment shown through showBottomFragment is added here at most once.
     */
    private val openedFragments = ArrayList<Fragment>()//已打开的底部 Fragment 集合
    /**
     * Starts at 1 and becomes the room's tplType in dealWrapRoomInfo; it feeds player height, the
     * ad room type and the web view callback.
     */
    private var roomType: Int = 1
    /**
     * Recipients handed to a new gift box; rebuilt from scratch on each SendGiftToUidEvent with
     * the room owner first and the chosen user second.
     */
    private var giftSendList: MutableList<RoomGiftSendListBean>? = mutableListOf()

    /**
     * Made by the flyweight factory on first use; dealWrapRoomInfo closes it before giving it the
     * new room info.
     */
    val roomInfoUseCase: RoomInfoUseCase by lazy {
        UseCaseFlyweightFactory.createCloseableUseCase(
            RoomInfoUseCase::class.java
        )
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * lazy getter throws if first read while the fragment is not attached.
     */
    val giftViewModel: GiftViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GiftViewModel::class.java)
    }

    /**
     * Activity-scoped as well; it holds the room info, auth key and own-room flag that this
     * fragment publishes for other parts of the room.
     */
    private val roomBusinessViewModel: RoomBusinessViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RoomBusinessViewModel::class.java)
    }

    /**
     * 房间信息 vm
     */
    private val roomInfoViewModel: RoomInfoViewModel by lazy {
        // Fragment-scoped, so it lives as long as this fragment; it loads the rank and fans lists
        // for the title bar.
        ViewModelProvider(this).get(
            RoomInfoViewModel::class.java
        )
    }

    /**
     * 房间特效 vm
     */
    val roomEffectViewModel: RoomEffectViewModel by lazy {
        // Fragment-scoped; carries the seat offset and entrance visibility for the room effects.
        ViewModelProvider(this).get(
            RoomEffectViewModel::class.java
        )
    }

    val mH5BridgeViewModel: H5BridgeViewModel by lazy {
        ViewModelProvider(this).get(H5BridgeViewModel::class.java)
    }

    val switchAccountViewModel: SwitchAcountViewModel by lazy {
        ViewModelProvider(this).get(
            SwitchAcountViewModel::class.java
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Kept before the base call so the activity is already stored when later setup reads it.
        fragmentActivity = activity
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Built on first use, so it can only be read once the binding exists; it finds where to play
     * an emoji by asking the seat view for the rectangle of the given uid.
     */
    val seatPlayer by lazy {
        InteractiveEmojiSeatPlayer(binding.root) { uid ->
            binding.flSeatExtraView.getSeatRectByUid(uid)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One helper per fragment instance; showErrorDialog uses it to build the error dialog.
        dialogUtils = DialogUtils(activity, this)
    }

    override fun onResume() {
        super.onResume()
        // The coordinator only exists after room info has loaded; before that this call does
        // nothing.
        redRainCoordinator?.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses red rain while the fragment is not in the foreground.
        redRainCoordinator?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the global room uid that dealWrapRoomInfo set.
        HFIMSettingManger.ruid = ""
    }

    /**
     * Gives the player's top and bottom as offsets from the room title's screen Y, or null when
     * the view is not inside room_live_layout or the video layer container is missing. If
     * video_layout is missing or empty the result is [0, 0]. Example: player at screen Y 300 with
     * height 400 and title at Y 50 gives [250, 650].
     */
    fun getPlayerTopAndBottom(): IntArray? {
        if ((binding.root.parent as? ViewGroup)?.id == R.id.room_live_layout &&
            (binding.root.parent.parent as? ViewGroup) is ViewGroup
        ) {
            val mVideoContainer =
                (binding.root.parent.parent as ViewGroup).findViewById<ViewGroup>(R.id.video_layer_container)
            if (mVideoContainer != null) {
                val videoContainer: ViewGroup? = mVideoContainer.findViewById(R.id.video_layout)
                var top = 0
                var height = 0
                if (videoContainer != null && videoContainer.childCount > 0) {
                    val player = videoContainer.getChildAt(0)
                    val pos1IntArray = intArrayOf(0, 0)
                    val pos2IntArray = intArrayOf(0, 0)
                    player.getLocationOnScreen(pos1IntArray)
                    binding.roomTitleView.getLocationOnScreen(pos2IntArray)
                    // Top is measured against the title view, not the screen, so the H5 layer gets
                    // positions in its own frame.
                    top = pos1IntArray[1] - pos2IntArray[1]
                    height = player.height
                }

                HFLog.d(tag, "getPlayerTopAndBottom top = $top; height = $height")
                return intArrayOf(top, top + height)
            }
        }

        return null
    }


    /**
     * Posted so it runs after layout. It replaces the wrapper's layout params with full width and
     * the player area height less 20dp, pinned to the parent bottom, then shows the wrapper and
     * the bottom bar. dealWrapRoomInfo passes liveinfo.videotype here.
     */
    fun layoutBottomWrapperForRoomType(roomType: Int) {
        binding.root.post {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getPlayerAreaHeight(roomType) - DensityUtil.dip2px(20f)
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            binding.llBottomWrapper.layoutParams = params
            binding.llBottomWrapper.isVisible = true
            binding.roomBottom.bottomView().isVisible = true
        }
    }


    /**
     * Gives the height left below the player. Video type 5 always gets a fixed 275dp. Otherwise it
     * is contentHeight minus player height and top margin for the type; e.g. 2000 - 600 - 200 =
     * 1200 px.
     */
    fun getPlayerAreaHeight(roomType: Int): Int {
        if (wrapRoomInfo?.liveinfo?.videotype != null && wrapRoomInfo!!.liveinfo?.videotype?.toInt() == 5) {
            return DensityUtil.dip2px(275f)
        }

        val playerHeight = RoomPlayerUtils.getPlayerHeight(roomType)
        val playerMarginTop = RoomPlayerUtils.getPlayerMarginTop(roomType)
        return contentHeight - playerHeight - playerMarginTop
    }

    /**
     * Computes the seat effect offset as (parent height - (dp_85 + dp40)) + dp40 / 2 + 22dp / 2.
     * Example: parent 1200 px, dimensions resolving to 255 and 120 px, 22dp as 66 px gives 1200 -
     * 375 + 60 + 33 = 918. The result is never null despite the nullable type.
     */
    fun computeSetOffset(bottomParentHeight: Int): Int? {
        val screenHeight = bottomParentHeight
        val bottomWrapperBottom =
            DensityUtil.getResourcesDimension(R.dimen.dp_85) + DensityUtil.getResourcesDimension(
                R.dimen.dp40
            )
        val llBottomWrapperHeight = DensityUtil.getResourcesDimension(R.dimen.dp40)
        val llBottomWrapperBgHeight = DensityUtil.dip2px(22f)

        val offset =
            (screenHeight - bottomWrapperBottom) +
                    (llBottomWrapperHeight / 2) +
                    (llBottomWrapperBgHeight / 2)

        return offset
    }


    /**
     * Works out the offset from the current player area height and publishes it only while the
     * fragment is added and has a view, since the LiveData feeds view-bound effects.
     */
    fun updateSeatOffset() {
        val offset = computeSetOffset(getPlayerAreaHeight(roomType))

        if (isAdded && view != null) {
            roomEffectViewModel.setOffset.value = offset
        }
    }


    /**
     * 初始化底部聊天弹框
     */
    fun initChatView() {
        // Needs room info to read roommsg; the handle is made once and reused.
        if (wrapRoomInfo == null) return
        if (chatPageHandle == null) {
            chatPageHandle = ChatPageHandleImpl()
        }

        // Parses the room's stored message JSON into the first chat entries; a null or unparsable
        // result becomes an empty list.
        val roomMsgList: List<RoomMsgBean> =
            JsonParseUtils.json2List<List<RoomMsgBean>>(
                wrapRoomInfo?.roommsg,
                object : TypeToken<List<RoomMsgBean?>?>() {}.type
            )
                ?: emptyList()
        // Hands ids, owners and the starting messages to the handle, then builds the chat page
        // into flChat.
        chatPageHandle
            ?.setIds(roomRid, roomId)
            ?.setLifeCycleOwner(this)
            ?.setViewModelStoreOwner(this)
            ?.setRoomMsgBeanList(roomMsgList.toMutableList())
            ?.create(binding.flChat)

    }

    override fun initData() {
        // With no watchRoomInfo both ids become null, replacing the initial values before the room
        // request.
        roomId = watchRoomInfo?.uid
        roomRid = watchRoomInfo?.rid

        // The room info result comes back through wrapLiveRoomInfo, observed in initViewModel, and
        // drives dealWrapRoomInfo.
        viewModel.getRoomInfo(roomId, roomRid)

        // Each socket stream below is read off the main thread, handled on it, and disposed with
        // this fragment's lifecycle. This one only triggers a refresh of the box append props for
        // the room.
        TcpPipeBus.getInstance().toObservable(4086, UserUpgradeMsgBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                viewModel.getBoxAppendProps(roomId)
            }

        // Interactive emoji messages first go to the seat player; when it does not accept one, the
        // same content becomes a public chat message instead, so it is never dropped silently.
        TcpPipeBus.getInstance().toObservable(1628, InteractiveEmojiSocketBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { socketBean ->
                val content = socketBean.content
                // 座位播放队列未接收时，转为公聊消息
                if (content != null && !seatPlayer.enqueue(content)) {
                    val bean = InteractiveEmojiMessageFactory.createPublicChatMessage(content)
                    if (bean != null) {
                        TcpPipeBusProxy.addRoomChatMsg(bean)
                    }
                }
            }

        // Battle record shares for other rooms are ignored by comparing the content's room uid as
        // a string with roomId.
        TcpPipeBus.getInstance().toObservable(4383, AlchemyBattleRecordShareSocketBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { socketBean ->
                val content = socketBean.content
                // 只处理当前房间的分享
                if (content != null && content.roomUid.toString() == roomId) {
                    val bean = AlchemyBattleRecordShareMessageFactory.createPublicChatMessage(content)
                    if (bean != null) {
                        TcpPipeBusProxy.addRoomChatMsg(bean)
                    }
                }
            }

        // Any message on this stream just reloads the rank list; errors are swallowed by the empty
        // handler so the stream stays up.
        TcpPipeBus.getInstance().toObservable(414, rank414Bean::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({
                HFLog.dToFile("roomListUser", "----414榜单----$it")
                roomInfoViewModel.getRankList(roomId)
            }, { })

        // Reloads the fans list, using the message content as the time argument, or the current
        // time in milliseconds when content is null.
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
     * Runs setup in a fixed order: bus events are registered before any dialog can be asked for,
     * the socket flag is set before the socket can call back, and size-based steps are posted so
     * they run after layout.
     */
    override fun initView() {
        initPlaceholder()
        registerBusEvents()

        mSocketReady = true
        initRoomBottomListener()
        updateContentHeightView()
        // Also inflates the fly-screen and effects views and registers them with the clear layout.
        initClearScreen()
        initFullWebView()
        initSeatViewsLater()//初始化连麦view
        HFLog.d("------=====", RoomBlockConfigHelp.blockEntryMessagesState.toString())
    }



    /**
     * Posted because the root width and height are still 0 before the first layout.
     */
    fun updateContentHeightView() {
        binding.root.post {
            updateContentHeight()
        }
    }

    /**
     * 更新视频主内容容器的高度
     *
     * - 宽度 >= 高度（横屏）：使用容器宽度减去状态栏高度
     * - 否则（竖屏）：使用容器高度
     */
    private fun updateContentHeight() {
        // The root is treated as landscape when height is at most width, so a square root counts
        // as landscape. Example: 1080 x 2340 gives 2340; 2340 x 1080 gives 2340 less the status
        // bar height.
        val height = binding.root.height
        val width = binding.root.width

        // 判断是否为横屏
        val isLandscape = height <= width

        // 横屏：减去状态栏高度；竖屏：直接使用容器高度
       contentHeight = if (isLandscape) {
            width - ScreenTools.getStatusBarHeight()
        } else {
            height
        }

    }
    /**
     * 初始化全屏 WebView Fragment
     *
     * - 将 WebView 容器加入清屏视图
     * - 通过路由获取 WebView Fragment，并设置提供房间布局信息的回调
     * - 将 WebView Fragment 放入容器中
     */
    fun initFullWebView() {
        // Builds the web view fragment when none exists or when the held one has no parent
        // fragment yet.
        if(mJHWebViewFragment==null || mJHWebViewFragment?.parentFragment == null) {
            binding.rootClearLayout.addClearViews(binding.activeWebViewContainer)

            // The fragment comes from the router by path; a null result leaves the callback and
            // commit steps skipped.
            mJHWebViewFragment = HFRouterManager.getInstance()
                .getFragment("/webview/JHCommonWebViewFragment") as JHCommonWebViewFragment?
            mJHWebViewFragment?.setJHCommonWebViewCallback(object : JHWebViewFragmentCallbackImpl() {
                    // The H5 side gets an empty string rather than null when roomRid is unknown.
                    override fun getRid(): String {
                        return roomRid ?: ""
                    }

                    /**
                     * 获取直播间的类型
                     * @return 房间类型
                     */
                    override fun getRoomType(): String {
                        return roomType.toString()
                    }

                    // Header height is read when asked, so it reflects the current title layout.
                    override fun getRoomHeaderHeight(): Int? {
                        return binding.layoutTitle.height
                    }



                    override fun getRoomPlayerTopAndBottom(): IntArray? {
                        return getPlayerTopAndBottom()
                    }

                    // Gives the chat area's top as flChat's screen Y minus the title view's screen
                    // Y, the same frame used by getPlayerTopAndBottom.
                    override fun getRoomChatAreaTop(): Int? {

                        val rootView: View? = binding.flChat
                        val parent = rootView

                        val posInt = intArrayOf(0, 0)
                        val pos2IntArray = intArrayOf(0, 0)
                        parent?.getLocationOnScreen(posInt)
                        binding.roomTitleView.getLocationOnScreen(pos2IntArray)
                        HFLog.wToFile(tag,
                            "chatView y = " + posInt[1] + "; roomTitleView y = " + pos2IntArray[1]
                        )
                        return posInt[1] - pos2IntArray[1]
                    }

                    // Gives the right edge of the chat's inner root as its screen X plus width,
                    // e.g. 30 + 600 = 630; 0 when that view is not present.
                    override fun getRoomChatAreaRight(): Int? {

                        val rootView: View? =
                            binding.flChat.findViewById<View>(R.id.ll_root_layout)
                        if (rootView != null) {
                            val pos1IntArray = intArrayOf(0, 0)
                            rootView.getLocationOnScreen(pos1IntArray)
                            return rootView.width + pos1IntArray[0]
                        }
                        return 0
                    }


                    // Bottom of the top-right buttons: header height plus 25dp; the next method
                    // gives their top as header height plus 5dp.
                    override fun getRoomRightTopBtnBottomHeight(): Int? {
                        return binding.layoutTitle.height + DensityUtil.dip2px(25f)
                    }

                    override fun getRoomRightTopBtnTopHeight(): Int? {
                        return binding.layoutTitle.height + DensityUtil.dip2px(5f)
                    }

                    override fun getRoomChartletOneBottom(): Int? {
                        return null
                    }
                })
            // The fragment is only committed while this one is added; commitAllowingStateLoss lets
            // the commit go ahead even after state has been saved, at the risk of losing it on
            // restore.
            if (isAdded) {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.activeWebViewContainer, mJHWebViewFragment!!)
                transaction.commitAllowingStateLoss()
            }
        }
    }
    /**
     * Wires the sliding clear-screen gesture to the overlay with close, gift and restore buttons,
     * then registers the views that slide away.
     */
    fun initClearScreen() {
        binding.rootClearLayout.setOnSlideListener(object : ClearScreenLayout.OnSlideClearListener {

            override fun onSlideState(slideClearScreenState: SlideClearScreenState) {
                HFLog.d(tag,"--rootClearLayout--------onSlideState----$slideClearScreenState")
                // The overlay appears only in the fully cleared state and is hidden again on
                // restore; states in between leave it unchanged.
                if (slideClearScreenState == SlideClearScreenState.CLEARED) {
                    if (binding.roomClearView.visibility == View.GONE) {

                        binding.roomClearView.visibility = View.VISIBLE
                    }
                } else if (slideClearScreenState == SlideClearScreenState.RESTORED) {
                    if (binding.roomClearView.visibility == View.VISIBLE) {

                        binding.roomClearView.visibility = View.GONE
                    }
                }
            }
        })
        binding.roomClearView.setRoomClearScreen(object : RoomClearScreenView.RoomClearScreenInterface {
            override fun closeOnClick() {

                // Closing from the cleared screen exits the room the same way the back key does
                // when nothing else is open.
                HFBus.getInstance().postEvent(ExitRoomEvent(roomId))
            }

            override fun giftOnClick() {

                // Login is checked with a prompt; a null roomId does nothing.
                if (UserInfoUtils.isLoginWithTips(true)) {
                    roomId?.let {
                        showGiftBox(roomId, it)
                        // 礼物弹窗统计
                        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.roomGiftClick(roomId))
                    }
                }
            }

            override fun clearExitOnClick() {

                binding.rootClearLayout.restoreWithAnim()
            }

        })
        // Sliding starts enabled; showBottomFragment turns it off while a bottom panel is open and
        // hideBottomFragment turns it back on.
        binding.rootClearLayout.setDisableSlide(false)

        rootAllViews()
    }
    /**
     * Everything passed here is hidden and shown together by the clear-screen slide.
     */
    private fun rootAllViews() {
        val fragmentFlyView = binding.fragmentFly.inflate()
        val fragmentEffectsView = binding.fragmentEffects.inflate()
        binding.rootClearLayout.addClearViews(
            binding.roomTitleView,//标题顶部
            binding.touchLayout,//touchLayout
            fragmentFlyView,//飞屏
            fragmentEffectsView,//房间内特效
            binding.roomRootRl,
            binding.roomBottom.bottomView(),//底部聊天框
            binding.roomGiftLayer.flGiftLayer // 礼物浮层
        )
    }

    /** The room's PK view (pkLayout), as the room panel RoomControlFragment makes it. */
    private fun initPkHandle() {
        // Needs an activity and runs only while no handle exists yet, so later room info updates
        // reuse the first handle.
        val currentActivity = activity ?: return
        if (pkHandle != null) return
        val provider = HFRouterManager.getInstance().build("/pk/pk_service").navigation() as PkHandleProviderImpl
        pkHandle = provider.createPkHandle()
        pkHandle!!.setLifeCycleOwner(this).setViewModelStoreOwner(this).setActivity(currentActivity)
            .setUid(roomId ?: return).setRid(roomRid ?: return).setFragment(this)
            .setPkListener(object : PkListener {
                // PK visibility reported by the handle is applied straight to pkLayout.
                override fun setPkVisibility(visibility: Int, pkType: Int) {
                    binding.pkLayout.visibility = visibility
                }

                override fun showGiftBox(user: UserBean) {
                    // Opens the gift box aimed at the room owner; the user passed in is not used.
                    roomId?.let { showGiftBox(null, it) }
                }

                override fun showUserInfo(uid: String) {
                    showUserInfoDialog(uid, false)
                }
            })
            .create(binding.pkLayout, false)
    }

    fun initSeatViewsLater() {
        // Posted on the root view so the seat layers are sized after the first layout.
        binding.root.rootView.post { initSeatViews() }
    }

    /**
     * Sizes the three seat layers to screen width by 0.8 of that width. The extra view sits 118dp
     * from the top and the other two at 116dp; e.g. width 1080 gives height 864. Nothing happens
     * while fragmentActivity is null.
     */
    private fun initSeatViews() {
        if (fragmentActivity != null) {

            val viewGroupLayoutParams =
                binding.flSeatExtraView.layoutParams as FrameLayout.LayoutParams//连麦配合动效
            val width: Int = DensityUtil.getScreenWidth()
            val height = (width * 0.8f).toInt()
            val topMargin: Int =
                DensityUtil.dip2px(116f) + DensityUtil.dip2px(2f)
            viewGroupLayoutParams.width = width
            viewGroupLayoutParams.height = height
            viewGroupLayoutParams.topMargin = topMargin
            binding.flSeatExtraView.layoutParams = viewGroupLayoutParams
            // Each seat layer is set up with the activity and the view lifecycle, so its observers
            // end when the view is destroyed.
            binding.flSeatExtraView.initData(fragmentActivity!!, fragmentActivity!!,viewLifecycleOwner)
            val seatSelectBgLayoutParams =
                binding.connectSeatSelectBg.layoutParams as FrameLayout.LayoutParams
            seatSelectBgLayoutParams.width = width
            seatSelectBgLayoutParams.height = height
            seatSelectBgLayoutParams.topMargin =
                DensityUtil.dip2px(116f)
            binding.connectSeatSelectBg.layoutParams = seatSelectBgLayoutParams
            binding.connectSeatSelectBg.initData(fragmentActivity!!, fragmentActivity!!,viewLifecycleOwner)
            val flSeatExtraPkViewLayoutParams =
                binding.flSeatExtraPkView.layoutParams as FrameLayout.LayoutParams//连麦PK布局
            flSeatExtraPkViewLayoutParams.width = width
            flSeatExtraPkViewLayoutParams.height = height
            flSeatExtraPkViewLayoutParams.topMargin =
                DensityUtil.dip2px(116f)
            binding.flSeatExtraPkView.layoutParams = flSeatExtraPkViewLayoutParams
            binding.flSeatExtraPkView.initData(
                fragmentActivity!!,
                fragmentActivity!!,
                viewLifecycleOwner,
                this
            )
        }
    }

    /**
     * Observers that use viewLifecycleOwner end with the view; those that use this stay until the
     * fragment is destroyed.
     */
    override fun initViewModel() {
        super.initViewModel()
        // Activity-scoped, so seat and PK signals from other room parts reach this fragment.
        connectSeatViewModel = ViewModelProvider(requireActivity()).get(ConnectSeatViewModel::class.java)
        connectSeatViewModel?.liveVideoControlViewVisibleStatus?.observe(viewLifecycleOwner, { isShow ->
            onLiveVideoControlVisible(isShow)
        })
        connectSeatViewModel?.stopPkGame?.observe(viewLifecycleOwner, { stop ->
            onStopPkGame(stop)
        })

        mH5BridgeViewModel.m320SocketDataLD.observe(this) {
            onM320Socket(it)
        }
        mH5BridgeViewModel.m322SocketDataLD.observe(this) {
            onM322Socket(it)
        }
        /**
         * 房间信息观察
         */
        viewModel.wrapLiveRoomInfo.observe(this) {
            onWrapRoomInfoLoaded(it)
        }
        /**
         * 房间错误观察
         */
        viewModel.inRoomError.observe(this) {
            onInRoomError(it)
        }
        // Clears chat from the given user up to the given time, only once the chat page exists.
        viewModel.roomChatClearEvent.collectWithLifecycle(this) {
            chatPageHandle?.clearRoomChat(it.ruid, it.clearTm)
        }
        /**
         * 房间插件信息观察
         */
        viewModel.wrapLiveRoomPlugin.observe(this) {
            onWrapLiveRoomPlugin(it)
        }
        /**
         * 房间排行榜观察
         */
        roomInfoViewModel.rankList.observe(viewLifecycleOwner) {
            onRankListLoaded(it)
        }
        /**
         * 礼物分类信息观察
         */
        giftViewModel.giftTabConfigSuccess.observe(this) {
            onGiftTabConfigSuccess(it)
        }
        /**
         * 房间插件观察
         */
        viewModel.wrapLiveRoomPlugin.observe(this) {
            onRoomPluginGiftUpdate(it)
        }
        /**
         * 用户背包礼物数据
         */
        viewModel.wrapLiveBoxGiftPropLock.observe(this) {
            HFLog.d(tag, "----ExitRoomEvent----\$434")
            FastGiftConfigHelper.getBaseGiftList(it)
        }
        /**
         * 房间粉丝列表观察
         */
        roomInfoViewModel.fansList.observe(this) {
            onFansListLoaded(it)
        }
        /**
         * 房间粉丝列表错误观察
         */
        roomInfoViewModel.fansListError.observe(this) {
            onFansListError(it)
        }
        /**
         * 切换账号成功
         */
        switchAccountViewModel.switchaccountsuccess.observe(this) {
            onSwitchAccountSuccess(it)
        }

    }
    private fun onM320Socket(receiver: RemoteMsgReceiver?) {


    }
    private fun onM322Socket(receiver: RemoteMsgReceiver?) {


    }

    private fun onWrapRoomInfoLoaded(it: NewWrapRoomInfo) {

        HFLog.d(tag, "wrapRoomInfo" + it.roominfo.rid)
        dealWrapRoomInfo(it)
    }

    /**
     * Any error entering the room shows the message and then asks the host to exit the room.
     */
    private fun onInRoomError(it: String?) {

        HFLog.d(tag, "inRoomError" + it)
        Toaster.show(it)
        HFBus.getInstance().postEvent(ExitRoomEvent(roomId))
    }

    private fun onWrapLiveRoomPlugin(it: RoomPluginBean?) {

        HFLog.d(tag, "wrapLiveRoomPlugin" + it)
    }

    private fun onRankListLoaded(it: RankListBean) {

        // The title bar's audience list comes from the rank list's post entries.
        binding.roomTitleView.setAudienceList(it.content.post)
    }

    /**
     * Caches the gift tab list, stores whether the arc gift box is used ("1" means yes), then
     * moves the gift layer for that box style.
     */
    private fun onGiftTabConfigSuccess(it: GiftTabInfoBean?) {
        it?.typeCfgV1?.let { tabList ->
            FastGiftConfigHelper.cacheGiftTabList(tabList.toMutableList())
        }
        HFKVStore.put("is_arc_gift_box", it?.newBox == "1")
        updateGiftLayerPosition(it?.newBox == "1")
    }

    /**
     * Either field may be missing; each present one is applied on its own.
     */
    private fun onRoomPluginGiftUpdate(it: RoomPluginBean?) {
        it?.userProplist?.let { userProplist ->
            FastGiftConfigHelper.pluginCaseStockGiftUpdateBean(userProplist)
        }
        it?.userRoomParam?.let { userRoomParam ->
            RoomBlockConfigHelp.updateRoomToList(userRoomParam)
        }
    }



    /**
     * Sets the audience count, then shows the safe star only when it exists and its rid is not 0.
     */
    private fun onFansListLoaded(it: RoomFansListBean) {
        binding.roomTitleView.setAudienceNum(it.num?.toInt())
        val safeStar: RoomSafeStarBean? = it.content?.safeStar
        if (safeStar == null || safeStar.rid == 0) return
        val audienceBean = AudienceBean().apply {
            picuser = safeStar.pic
            contribution = safeStar.num
            isSafeStar = true
        }
        binding.roomTitleView.setRoomSafeStar(audienceBean)
    }

    private fun onFansListError(it: String?) {
        // On failure the title shows an audience count of 0.
        binding.roomTitleView.setAudienceNum(0)
    }

    private fun onSwitchAccountSuccess(it: String?) {

        // After an account switch the room socket and per-user data are reloaded.
        delLoginEvent()
    }

    /**
     * Turns the room's template type into an ad system room type; checks run in order and the
     * first match wins, with 1 when none match.
     */
    fun subscribeAdSystem(tplType: String) {
        val roomTypeId = when {
            RoomTypeUtil.isMatchRoom(tplType) -> 7
            RoomTypeUtil.isFamilyRoom(tplType) -> 5
            RoomTypeUtil.isShowRoom(tplType) -> 4
            RoomTypeUtil.isEventRoom(tplType) -> 6
            else -> 1
        }

        AdSystem.subscribe(this, roomTypeId)
    }


    /**
     * 底部布局
     */
    private fun initRoomBottomListener() {
        // Chat and emoji need loaded room info and a logged-in user; the two differ only in
        // whether the emotion panel opens first.
        binding.roomBottom.setRoomBottomView(object : AudienceRoomBottomView.RoomBottomInterface {
            override fun chatOnClick() {
                if (wrapRoomInfo != null && UserInfoUtils.isLoginWithTips(true)) {
                    showPublicInputDialog(null, false)
                }
            }

            override fun emotionOnClick() {
                if (wrapRoomInfo != null && UserInfoUtils.isLoginWithTips(true)) {
                    showPublicInputDialog(null, true)
                }
            }

            override fun msgOnClick() {
                // Each button below asks for login with a prompt and does nothing when the user is
                // not logged in.
                if (!UserInfoUtils.isLoginWithTips(true)) return
                showMsgConversation()
            }

            override fun giftOnClick() {
                if (UserInfoUtils.isLoginWithTips(true)) {
                    roomId?.let {
                        showGiftBox(roomId, it)
                        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.roomGiftClick(roomId))
                    }
                }
            }

            override fun moreOnClick() {

                if (!UserInfoUtils.isLoginWithTips(true)) return
                val appConfigInfo = GetAppInfoRepository.appConfigInfo
                var url = appConfigInfo?.rmoreUrl
                // A missing or empty configured URL falls back to the built-in room-more page.
                if (TextUtils.isEmpty(url)) {
                    url = UrlStrs.H5URL_ROOM_MORE
                }

                url?.let {
                    showRoomMoreDialog(it)
                }
            }

        })

    }


    /**
     * 显示底部 H5 弹框
     */
    private fun showRoomMoreDialog(url: String?) {
        // Ignores empty URLs and calls made while the fragment is not added.
        if (TextUtils.isEmpty(url)) return
        if (!isAdded) return
        // The H5 dialog fragment is fetched once and reused; every show replaces its arguments
        // with the new URL.
        if (h5CommonDialog == null) {
            h5CommonDialog = HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment") as H5CommonDialogFragment?
        }
        val bundle = Bundle().apply {
            putString("mUrl", url)

            putString("position", "bottom")
            putInt("type", 2)
        }

        h5CommonDialog?.arguments = bundle
        h5CommonDialog?.show(childFragmentManager, "roomBottomMoreFragment")

    }

    fun initPlaceholder() {

    }

    override fun getTAG(): String {
        return tag
    }

    /**
     * Sets the wrapper height: 140dp while the keyboard is up, otherwise the player area less 50dp
     * or 20dp. It changes the existing params object in place.
     */
    fun updateBottomWrapperHeight() {
        val params = binding.llBottomWrapper.layoutParams
        if (keyboardShowing) {
            params.height = DensityUtil.dip2px(140f)
        } else {
            if (isBottomWrapperReduced) {
                params.height =
                    (getPlayerAreaHeight(roomType) - DensityUtil.dip2px(50f))
            } else {
                params.height =
                    getPlayerAreaHeight(roomType) - DensityUtil.dip2px(20f)
            }
        }
    }

    /**
     * The dialog is made once and shown again on later calls.
     */
    fun showShieldSettingDialog() {
        if (shieldSettingDialog == null) {
            shieldSettingDialog = ShieldSettingDialog()
        }
        shieldSettingDialog?.show(
            childFragmentManager,
            "shieldSettingDialog"
        )
    }

    fun showSwitchAccount() {

        if (switchAccountDialog == null) {
            switchAccountDialog = SwitchAccountDialog()
        }
        // The callback is set again on each show; the returned ticket goes to the view model,
        // whose success result reaches onSwitchAccountSuccess.
        switchAccountDialog?.callback = object : SwitchAccountDialog.onSwitchAcountDialogListener {
            override fun onResult(sticket: String, id: String) {

                HFLog.d("TAG", "sticket received")
                switchAccountViewModel.switchCoopCheckTicket(sticket)
            }
        }
        switchAccountDialog?.show(
            childFragmentManager,
            "PublicChatSettingDialog"
        )
    }

    /**
     * Null counts as hidden for both seat layers.
     */
    fun updateSeatExtraVisibility(visible: Boolean?) {
        binding.flSeatExtraView.visibility = if (visible == true) View.VISIBLE else View.GONE
        binding.connectSeatSelectBg.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    private fun onLiveVideoControlVisible(isShow: Boolean?) {

        updateSeatExtraVisibility(isShow)
    }

    /**
     * Only shows the PK seat view when stop is false; nothing here hides it.
     */
    fun updatePkVisibility(stop: Boolean?) {

        if (stop == false) {
            if (binding.flSeatExtraPkView.visibility != View.VISIBLE) {
                binding.flSeatExtraPkView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Gives up when there is no activity, it is finishing, or the fragment is not added.
     */
    private fun showErrorDialog(errorBean: ErrorBean?) {
        if (activity == null) return
        val currentActivity = activity
        if (currentActivity != null && currentActivity.isFinishing) return
        if (!isAdded) return

        val content = errorBean?.content
        val flag = errorBean?.flag

        // A forbidden flag opens a separate activity with the message and returns before the
        // dialog and input handling below.
        if (HFSocketUtil.isForbidInRoom(flag)) {
            val intent =
                Intent(getActivity(), ForbiddenDialogActivity::class.java).apply {
                    putExtra("msg", content)
                }
            getActivity()?.startActivity(intent)
            return
        }

        if (!content.isNullOrEmpty()) {
            // Any error dialog still showing is closed first, so only one stays on screen.
            var dialog = errorDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                dialog = null
            }
            dialog = dialogUtils?.createDiaglog(content)
            errorDialog = dialog
            dialog?.show()
        } else {
            // Text shown when the server sent no message content.
            Toaster.showShort("未知服务器错误（socket）")
        }

        // The public input dialog is closed so the error is not hidden behind it.
        if (isPublicChatShowViewHide) {
            mPublicChatDialogHandle?.dismiss()
        }
    }

    /**
     * Applies newly loaded room info. Ids and globals are set first, then red rain, PK and the
     * socket, which depend on them; layout-based work is posted until after layout.
     */
    private fun dealWrapRoomInfo(it: NewWrapRoomInfo?) {
        HFLog.d(tag,"dealWrapRoomInfo")
        // Ignores null results and results that arrive after the fragment has been detached.
        if(it==null || isDetached) return
        // The room's own picture becomes the background only when the host gave no picture.
        if (TextUtils.isEmpty(watchRoomInfo?.picuser)) {
            val event = it.roominfo.uoption?.picuser?.let { it1 ->
                RoomUpdateBackgroundEvent(
                    it1
                )
            }
            if (event != null) {
                HFBus.getInstance().postEvent(event)
            }
        }

        wrapRoomInfo = it
        roomBusinessViewModel.wrapRoomInfo.value = it
        // The use case is closed before it gets the new room info.
        roomInfoUseCase.close()
        AppConstants.mCurrentRoomType = it.tplType.toString()
        roomId = it.roominfo.id
        roomRid = it.roominfo.rid
        // Also sets the global ruid that onDestroy clears.
        roomId?.let { id -> HFIMSettingManger.ruid = id }
        roomInfoUseCase

            .setWrapRoomInfo(wrapRoomInfo)
        AppConstants.mCurrentRoomUid = roomId.toString()
        AppConstants.setCurrentRoomId(roomId,roomRid,it.liveinfo?.id
        )
        ChatStyleEngine.getInstance()
            .onChangeRoomInfo(roomId
            )
        // 房间信息获取成功后进入房间房间socket
        roomType = it.tplType
        // Red rain is created once, and only when roomId parses as a Long; it is resumed at once
        // if onResume has already passed, since that call came before it existed.
        if (redRainCoordinator == null) roomId?.toLongOrNull()?.let { uid ->
            redRainCoordinator = RedRainCoordinator(this, uid).also { rain -> if (isResumed) rain.resume() }
        }
        // Must follow the id update above, because the PK builder needs roomId and roomRid.
        initPkHandle()

        HFLog.d(tag,"mRoomType:$roomType")
        createChatMsgSocket()
        binding.roomTitleView.doInit(this, this, wrapRoomInfo)

        // Posted so the chat, seat offset and gift layer use measured sizes; the rank and fans
        // requests and the ad subscription run in the same pass.
        binding.root.post {
            initChatView()
            updateSeatOffset()
            wrapRoomInfo?.let { info ->
                info.liveinfo?.videotype?.also { type ->
                    layoutBottomWrapperForRoomType(type.toInt())
                }
            }

            roomInfoViewModel.getRankList(roomId)
            roomInfoViewModel.getFansList(roomId, System.currentTimeMillis().toString())
            subscribeAdSystem(roomType.toString())
            initGiftLayer()
        }

        roomId?. let {
            // Gift tab config is requested per room; its result reaches onGiftTabConfigSuccess.
            giftViewModel.getGiftTabListConfig(it)

        }


    }

    /**
     * Makes a new socket for the current roomId only when room info exists, then tells each
     * listener in mOnChatMsgSocketCallBacks about it.
     */
    private fun createChatMsgSocket() {
        if (wrapRoomInfo != null) {
            chatMsgSocket = ChatMsgSocket(this, this, this.roomId, chatMsgSocketCallBack
            )
            for (mChatMsgSocketCallBack in mOnChatMsgSocketCallBacks) {
                mChatMsgSocketCallBack?.onCreateSocket()
            }
        }
    }
    /**
     * Handles socket events; the UI work from reconnects and errors is moved to the main thread.
     */
    private val chatMsgSocketCallBack: ChatMsgSocketCallBackImpl = object :
        ChatMsgSocketCallBackImpl() {
        override fun onSocketInit(authKeyBean: AuthKeyBean?) {
            super.onSocketInit(authKeyBean)

            HFLog.dToFile(tag, "----onSocketInit------" + (authKeyBean != null))
            // Before initView has set the flag, the init call is skipped.
            if (mSocketReady) {
                chatMsgSocket?.getCallInit()
            }

            handleSocketInit(authKeyBean)

            AdSystem.getActivitiesSocketData(roomId, "0", "1")
        }

        // When the socket opens, box props and plugin data are reloaded, and a load-success event
        // is recorded only when a module name was saved.
        override fun openSocket() {

            HFLog.dToFile(tag, "---onUserPrivChange----")

            viewModel.getBoxAppendProps(roomId)
            viewModel.getPlugin(roomId)
            val moudule = RoomStatisticEvents.getRecordedModule()
            if (!TextUtils.isEmpty(moudule)) {
                V6StatisticProxy.sendV6StatisticsEvent(
                    RoomStatisticEvents.roomLoadSuccessEvent(
                        moudule,
                        wrapRoomInfo?.roominfo?.id,
                        wrapRoomInfo?.roominfo?.newCoin6rank,
                        wrapRoomInfo?.roominfo?.anchor_area
                    )
                )
            }
        }

        override fun onReconnectChatSocket() {

            HFLog.dToFile(tag, "----onReconnectChatSocket-")
            // Rebuilding is done on the main thread because it replaces the socket that owns this
            // fragment's callbacks.
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                recreateChatSocket()
            }
        }

        override fun receiveError(errorBean: ErrorBean?) {
            super.receiveError(errorBean)

            HFLog.dToFile(tag, "-socket--receiveError-")
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                showErrorDialog(errorBean
                )
            }
        }

        override fun onReceiveAllChatList() {

            HFLog.dToFile(tag, "----onReceiveAllChatList------")
        }

        override fun onUserPrivChange(authKeyBean: AuthKeyBean?) {

            HFLog.dToFile(tag, "---onUserPrivChange----" + (authKeyBean != null))
        }

        override fun handlerLiveWarning(liveMessage: LiveMessage?) {

        }

        override fun onLiveStateReceive(liveState: LiveStateBean?) {

        }
    }
    /**
     * Needs a non-empty roomId and loaded room info; otherwise the current socket is left as it
     * is.
     */
    private fun recreateChatSocket() {
        if (roomId.isNullOrEmpty() || wrapRoomInfo == null) return
        stopChatSocket()
        createChatMsgSocket()
    }

    /**
     * Stops the service and drops the reference; does nothing when no socket exists.
     */
    private fun stopChatSocket() {
        chatMsgSocket?.let {
            it.stopChatService()
            chatMsgSocket = null
        }
    }

    /**
     * A null key means the user is treated as not being in their own room; otherwise the key is
     * published and own-room is true only when the login uid equals roomId.
     */
    private fun handleSocketInit(authKeyBean: AuthKeyBean?) {
        if (authKeyBean == null) {

            roomBusinessViewModel.isLoginUserInOwnRoom = false
            return
        }
        onAuthKeyBeanReceived(authKeyBean)
        roomBusinessViewModel.authKeyBean?.postValue(authKeyBean)
        roomBusinessViewModel.isLoginUserInOwnRoom =
            TextUtils.equals(
                UserInfoUtils.getLoginUid(),
                roomId
            )
    }

    private fun onAuthKeyBeanReceived(authKeyBean: AuthKeyBean) {

    }
    /**
     * 注册事件
     */
    private fun registerBusEvents() {
        // 注册按键事件
        HFBus.getInstance().register(
            tag, MainKeyCodeEvent::class.java, this
        ) {

            // The back key closes the topmost layer first: public input, then gift box, then
            // message list, and exits the room only when none is open.
            HFLog.e(tag, "_______MainKeyCodeEvent: $isPublicChatShowViewHide")
            if (isPublicChatShowViewHide) {
                mPublicChatDialogHandle?.dismiss()
            } else if (giftBoxDialog != null) {
                hideGiftBox()
            } else if (msgConversationDialog != null) {
                hideMsgConversation()
            } else {
                HFBus.getInstance().postEvent(ExitRoomEvent(roomId))
            }
        }
        // 标题栏的关闭按钮：与返回键一样退出房间
        HFBus.getInstance().register(tag, FinishRoomEvent::class.java, this) {
            HFBus.getInstance().postEvent(ExitRoomEvent(roomId))
        }
        // 主页面点击关注通用事件
        HFBus.getInstance().register(
            tag, UpdateFollowEvent::class.java, this
        ) {

            // Follow changes made elsewhere refresh the title's follow button.
            binding.roomTitleView.refreshFollowStatus()
        }
        HFBus.getInstance().register(
            tag, StockGiftReriteBean::class.java, this
        ) { info: StockGiftReriteBean ->

            FastGiftConfigHelper.getBaseGiftList(info.list)
        }

        // 显示个人名片
        HFBus.getInstance().register(
            tag, ShowUserInfoCardEvent::class.java,
            viewLifecycleOwner
        ) {

            // Form 1 also records a chat click for the user before the card opens.
            if (it.form == 1) {
                V6StatisticProxy.sendV6StatisticsEvent(
                    RoomStatisticEvents.roomChatClick(it.uid))
            }
            showUserInfoDialog(it.uid
                , it.isSupMysteryFromMessage
            )
        }
        HFBus.getInstance().register(
            tag, ShowBadgeEvent::class.java,
            viewLifecycleOwner
        ) {
            // The badge page URL is the base URL with the uid appended.
            val url = UrlStrs.H5URL_BADGE_LIST + it.uid
            showRoomMoreDialog(url)
        }
        HFBus.getInstance().register(tag,
            RoomShowH5BottomDialogEvent::class.java,
            viewLifecycleOwner) {

            // A null event or URL is ignored inside showRoomMoreDialog.
            showRoomMoreDialog(it?.url)

        }
        // Passes a lambda so the current roomId is read each time it is needed, not the value it
        // had at registration.
        registerRoomGameEvents(tag) { roomId }
        /**
         * 显示黑名单或举报弹窗
         */
        HFBus.getInstance().register(
            tag, ShowBlackListDialogEvent::class.java,
            viewLifecycleOwner
        ) { event: ShowBlackListDialogEvent ->
            val fragment =
                HFRouterManager.getInstance().build("/infocard/BlacklistReportDialogFragment")
                    .with("isBadUser", event.isBlack)
                    .with("uid", event.uid.toString()).navigation() as BlacklistReportDialog
            // The dialog is built by the router with the black flag and uid as a string.
            fragment.show(childFragmentManager, "BlacklistReportDialog")
        }


        // 显示AT选择用户弹框
        HFBus.getInstance().register(
            tag, ShowAtInputDialogEvent::class.java,
            this
        ) { event: ShowAtInputDialogEvent? ->
            val dialog = msgConversationDialog

            // A visible message list is slid away first, and the input opens 500ms later with the
            // chosen user to mention.
            if (dialog != null && !dialog.isHidden) {
                hideBottomFragment(dialog)
            }
            binding.root.postDelayed({
                showPublicInputDialog(event?.userBean, false)
            }, 500)
        }

        HFBus.getInstance().register(
            tag,
            SendGiftToUidEvent::class.java,
        ).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { sendGiftToUser ->

                giftSendList?. clear()
                // The first entry is the room owner from room info; the second is the chosen user.
                // Room info with alias, picture and rid, and the user's alias, avatar and uid,
                // must all be present, or the non-null assertions throw.
                roomId?. let {
                    giftSendList?. add(
                        RoomGiftSendListBean(
                            wrapRoomInfo!!.roominfo.alias!!,
                            wrapRoomInfo!!.roominfo.uoption?.picuser!!,
                            it,
                            wrapRoomInfo!!.roominfo.rid!!,
                            "主",
                            false
                        )
                    )
                }

                val userBean: UserInfoBean? = sendGiftToUser?.userBean
                giftSendList?. let {
                    it.add(
                        RoomGiftSendListBean(
                            userBean?.alias!!,
                            userBean.avatar!!,
                            userBean.uid!!,
                            wrapRoomInfo!!.roominfo.rid!!,
                            "1",false)
                    )
                }
                val uid = roomId
                // Opens the gift box with roomId as the gift id argument and the chosen user as
                // the target.
                showGiftBox(uid, userBean?.uid!!)
            }

        // 房间路由事件
        HFBus.getInstance().register(
            tag, RoomRouterEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { routerEvent: RoomRouterEvent? ->
                val router = routerEvent?.router
                // Only these two router values are handled; any other route is ignored.
                if (router == "router://ad/acivity/module/rmore_switch_account") {
                    showSwitchAccount()
                } else if (router == "router://ad/acivity/module/rmore_shield_setting") {
                    showShieldSettingDialog()
                }
            }

        // 对话关闭
        HFBus.getInstance().register(
            tag, ConversationDialogCloseEvent::class.java,
            this
        ) { event: ConversationDialogCloseEvent ->
            if (event.isClose==true) {
                hideMsgConversation()
            }
        }

        // 显示私聊弹框
        HFBus.getInstance().register(
            tag, ShowPrivateMsgDialogEvent::class.java,
            this
        ) { event: ShowPrivateMsgDialogEvent ->
            val currentContext = context
            if (currentContext != null) {
               // Opens the conversation full screen, since isHalfScreen is false; nothing happens
               // without a context.
               HFRouterManager.getInstance().build("/msg/HalfScreenHfConversationActivity")
                    .with("mTargetId", event.uid)
                    .with("conversationTitle", event.name)
                    .with("isHalfScreen", false)
                    .navigation(currentContext)
            }
        }

        // 显示分享弹框
        HFBus.getInstance().register(
            "BaseViewBindingActivity", PageRouterShareEvent::class.java
        )
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { event: PageRouterShareEvent? ->
                val title = context?.getString(R.string.share_live_title)
                // Share text is the room alias in quotes followed by the share string; both links
                // are the base URL plus roomRid.
                val content =
                    "\"" + wrapRoomInfo?.roominfo?.alias + "\"" +
                            context?.getString(R.string.share_live_content)

                val currentActivity = activity
                if (currentActivity != null) {
                    ShareManagerUtils.showShareDialog(
                        title.toString(),
                        content,
                        HFNetConstants.BASE_URL + "/" + roomRid,
                        HFNetConstants.BASE_URL + "/" + roomRid,
                        wrapRoomInfo?.roominfo?.uoption?.picuser, "", roomId, roomRid, "",
                        ShareBean.ShareType.SHARE_LIVE_ROOM, currentActivity, tag, this, this, tag
                    )
                }
            }



    }

    /**
     * 显示弹幕输入对话框
     */
    fun showPublicInputDialog(userBean: UserInfoBean?, showEmotionPanel: Boolean = false) {

        // Requires login, builds the dialog if needed, then sets the user to mention and the room
        // before showing it.
        HFLog.d(tag,"showPublicInputDialog")
        if (!UserInfoUtils.isLoginWithTips(true)) return

        initPublicChatDialog()
        userBean?.let  {
            mPublicChatDialogHandle?.setCurrentUserBean(it)
        }
        wrapRoomInfo?. let {
            mPublicChatDialogHandle?.setWrapRoomInfo(it)
        }
        // The emotion button opens the panel directly; the chat button opens plain input.
        if (showEmotionPanel) {
            mPublicChatDialogHandle?.showEmotionPanel()
        } else {
            mPublicChatDialogHandle?.show()
        }

    }
    /**
     * The dialog handle is made once, with listeners that keep isPublicChatShowViewHide in step
     * and scroll the chat.
     */
    fun initPublicChatDialog() {
        if (activity == null) return
        if (!isAdded) return

        if (mPublicChatDialogHandle == null) {
            mPublicChatDialogHandle = PublicChatDialogHandleImpl()
                .setLifeCycleOwner(this)
                ?.setViewModelStoreOwner(this)
                ?.setRoomInputDialogListener(object : RoomInputDialogListener {
                    override fun refreshChat() {
                        chatPageHandle?.setSelection()
                    }
                })
                ?.setInputListener(object : RoomInputListener {
                    override fun show() {

                        HFLog.e(tag, "_______show: ")
                        isPublicChatShowViewHide = true
                        chatPageHandle?.setSelection()
                    }

                    override fun dismiss() {

                        HFLog.e(tag, "_______dismiss: ")
                        isPublicChatShowViewHide = false
                        chatPageHandle?.setSelection()
                    }

                    override fun changeState(keyboardState: KeyboardState?) {
                        // No implementation needed
                    }
                })
                ?.create(requireActivity())
        }
        // This keyboard listener is added on every call, including for an existing handle.
        mPublicChatDialogHandle?.addOnGlobalLayoutListener(object : OnKeyBoardListener {
            // On a keyboard change, the flag is updated before visibility, seat offset and wrapper
            // size, which all read it.
            override fun onKeyBoardChange(isShow: Boolean, keyboardHeight: Int) {
                if (!isAdded) return
                keyboardShowing = isShow
                updateRoomViewsVisibility()
                updateSeatOffset()
                onKeyboardChange(isShow, keyboardHeight)
            }
        })


    }
    /**
     * Lifts the wrapper above the keyboard: bottom margin is keyboard height minus the bottom bar
     * height plus 10dp, e.g. 900 - 150 + 30 = 780 px at density 3; zero when hidden. The height is
     * then adjusted for the new state.
     */
    fun onKeyboardChange(isKeyboardShow: Boolean, keyboardHeight: Int) {
        val params: ViewGroup.MarginLayoutParams =
            binding.llBottomWrapper.layoutParams as ViewGroup.MarginLayoutParams
        if (isKeyboardShow) {
            val bottomMargin =
                keyboardHeight - binding.roomBottom.bottomView().height + DensityUtil.dip2px(10f)
            params.bottomMargin = bottomMargin
        } else {
            params.bottomMargin = 0
        }
        binding.llBottomWrapper.layoutParams = params
        updateBottomWrapperHeight()
    }
    /**
     * With the keyboard up, the bottom bar is only made invisible so it keeps its space, while the
     * title and H5 layer are removed and room entrance effects set to GONE.
     */
    fun updateRoomViewsVisibility() {

        val v = binding.roomBottom.bottomView()

        if (keyboardShowing) {
            v.visibility = View.INVISIBLE
            binding.layoutTitle.isVisible = false
            binding.activeWebViewContainer.isVisible = false
            roomEffectViewModel.entranceVisible?.value = View.GONE
        } else {
            v.visibility = View.VISIBLE
            binding.layoutTitle.isVisible = true

            binding.activeWebViewContainer.isVisible = true
            roomEffectViewModel.entranceVisible?. value = (View.VISIBLE)
        }
    }

    /**
     * Places the gift group: arc box for users flagged old under their uid gets 76dp bottom and
     * 17dp right; other arc box users get 273/375 of screen width, e.g. 1080 gives 786 px, with
     * 8dp right; the classic box gets 57dp and 17dp. It changes the existing params in place.
     */
    fun updateGiftLayerPosition(isArcGiftBox: Boolean) {
        val layoutParams = binding.roomGiftLayer.giftGroupView.layoutParams as FrameLayout.LayoutParams
        val isOldUser = HFKVStore.getBool("old_gift_box" + UserInfoUtils.getLoginUid(), false)

        if (isArcGiftBox) {
            if (isOldUser) {
                layoutParams.bottomMargin = DensityUtil.dip2px(76f)
                layoutParams.rightMargin = DensityUtil.dip2px(17f)
            } else {
                layoutParams.bottomMargin = DensityUtil.getScreenWidth() * 273 / 375
                layoutParams.rightMargin = DensityUtil.dip2px(8f)
            }
        } else {
            layoutParams.bottomMargin = DensityUtil.dip2px(57f)
            layoutParams.rightMargin = DensityUtil.dip2px(17f)
        }

    }



    /**
     * 初始化礼物浮层
     */
    fun initGiftLayer() {

        // The gift layer is built once per provider; later room info updates do not rebuild it, so
        // ids and draw height come from the first build.
        if (giftLayerHandleProvider == null) {
            giftLayerHandleProvider = HFRouterManager.getInstance().navigation(GiftLayerHandleProvider::class.java)
            HFLog.e(tag,"intGiftLayerVIew 初始化礼物浮层")

            giftLayerHandle = giftLayerHandleProvider?.createGiftLayerHandle()
            val giftStaticView: GiftStaticView = binding.roomGiftLayer.giftStaticView
            giftLayerHandle
                ?.setContentView(giftStaticView)
                ?. setLifeCycleOwner(this)
                ?. setViewModelStoreOwner(this)
                ?. setRuid(roomId, roomRid)
                ?.setGiftBoxView(binding.roomGiftLayer.flGiftLayer)
                ?.setOpenGiftBoxIconView(binding.roomBottom.imgGift())
                ?.setLayerCount(2)
                ?.setDrawHeight(getPlayerAreaHeight(roomType))
                ?.commit()
        }


    }

    /**
     * Adds the fragment to the bottom container or shows it if already added, slides the container
     * up from its own height over 300ms, and turns off the clear-screen slide while it is open.
     */
    fun showBottomFragment(fragment: Fragment) {
        // 确保 Fragment 已经附加到父 Fragment
        if (!isAdded) {
            HFLog.e(tag,"Fragment 未附加到父 Fragment，无法显示底部弹窗")
            return
        }

        if (fragment.isAdded) {
            HFLog.d(tag,"Fragment 已添加，直接显示")
            childFragmentManager.beginTransaction()
                .show(fragment)
                .commit()
        } else {
            HFLog.d(tag,"Fragment 未添加，开始添加并显示")
            childFragmentManager.beginTransaction()
                .add(R.id.fl_bottom_container, fragment)
                .show(fragment)
                .commit()
        }



        binding.flBottomContainer.translationY = binding.flBottomContainer.height.toFloat()
        binding.flBottomContainer.animate()
            .translationY(0f)
            .setDuration(300)
            .start()
        binding.flBottomContainer.visibility = View.VISIBLE
        binding.rootClearLayout.setDisableSlide(true)

        // A tap on the container backdrop closes the gift box first, then the message list, and
        // otherwise the given fragment.
        binding.flBottomContainer.setOnClickListener { view ->
            Tracker.onClick(view)
            when {
                giftBoxDialog != null -> hideGiftBox()
                msgConversationDialog != null -> hideMsgConversation()
                else -> hideBottomFragment(fragment)
            }
        }

        if (openedFragments.contains(fragment).not()) {
            openedFragments.add(fragment)
        }


    }

    /**
     * Destroys the gift dialog and removes its fragment, so the next showGiftBox builds a new
     * dialog with new arguments; gift selections are reset too.
     */
    fun hideGiftBox() {
        // 调用 Dialog 内部的 onDestroy()
        giftBoxDialog?.onDestroy()
        giftBoxDialog = null
        if (bottomFragment != null) {
            hideBottomFragment(bottomFragment!!, true)
            bottomFragment = null
        }

        // 重置礼物数据
        FastGiftConfigHelper.resetAllGiftSelection()


    }
    /**
     * 显示消息会话列表对话框片段
     */
    fun showMsgConversation() {
        // 创建消息会话对话框实例
        if (msgConversationDialog == null) {
            msgConversationDialog = MsgConversationDialogFragment()
        }
        // 显示消息会话对话框
        showBottomFragment(msgConversationDialog!!)
    }

    // 关闭消息会话列表对话框
    fun hideMsgConversation() {
        // 隐藏消息会话列表对话框
        if (msgConversationDialog != null) {
            hideBottomFragment(msgConversationDialog!!, false)
            msgConversationDialog?.dismiss()
            msgConversationDialog = null
        }
    }

    /**
     * 显示礼物弹框
     */
    fun showGiftBox(giftId: String?, toUid: String) {

        if (giftBoxDialog == null) {
            giftBoxDialog = GiftBoxDialogBridging(
                toUid,
                roomRid,
                wrapRoomInfo?.roominfo?.uoption?.picuser,
                giftId,
                giftSendList
            )
        }
        bottomFragment = giftBoxDialog?. showFragment()
        showBottomFragment(bottomFragment!!)
    }

    /**
     * 隐藏 Fragment
     */
    fun hideBottomFragment(fragment: Fragment, isRemove: Boolean = false) {
        if (!isAdded) return



        binding.flBottomContainer.animate()
            .translationY(binding.flBottomContainer.height.toFloat())
            .setDuration(300)
            .withEndAction {
                if (isRemove) {
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                } else {
                    childFragmentManager.beginTransaction()
                        .hide(fragment)
                        .commit()
                }



                binding.flBottomContainer.visibility = View.GONE
                binding.rootClearLayout.setDisableSlide(false)

            }
            .start()
    }

    /**
     * 显示用户个人信息
     */
    fun showUserInfoDialog(uid: String?, isSupMysteryFromMessage: Boolean) {
        // Null or empty uids are ignored.
        if (uid.isNullOrEmpty()) return

        // 初始化 UserInfoDialog
        if (userInfoDialog == null) {
            // Made once with the room ids, which must both be non-null or the assertions throw.
            userInfoDialog = UserInfoDialogBridging(
                this.roomId!!, roomRid!!, true, childFragmentManager, this
            )
        }



        // 显示 UserInfoDialog，传入 uid 和 isSupMysteryFromMessage 参数
        userInfoDialog?.show(uid, isSupMysteryFromMessage)

    }



    /**
     * Releases everything tied to this view: dialogs, the chat socket, the input handle and gift
     * caches; red rain and PK are dropped so the next room info rebuilds them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        userInfoDialog?.let {
            it.onDestroy()
            userInfoDialog = null
        }
        giftBoxDialog?.let {
            it.onDestroy()
            giftBoxDialog = null
        }
        stopChatSocket()
        mJHWebViewFragment = null
        mPublicChatDialogHandle?.let {
            it.onDestroy()
            mPublicChatDialogHandle = null
        }
        binding.connectSeatSelectBg.onDestroyView()
        FastGiftConfigHelper.clearCache()
        redRainCoordinator = null
        pkHandle = null
    }

    private fun onStopPkGame(stop: Boolean?) {

        updatePkVisibility(stop)
    }

    /**
     * After an account switch, rebuilds the chat socket under the new login, reloads the rank list
     * and fetches the IM token and top list again.
     */
    fun delLoginEvent() {
        recreateChatSocket()
        roomInfoViewModel.getRankList(roomId)
        IMConfigRepository.getIMToken()
        IMConfigRepository.getIMTopList()
    }

}
