/*
 * Runs a voice room screen. initData asks for room info, and each result goes through
 * dealWrapRoomInfo, which records the ids globally, rebuilds the chat socket, and places the seat
 * fragment, the chat view and the gift layer. The seat fragment is chosen from the room's game
 * mode and is placed again through switchGameMode and resetSeatFragment when TCP game messages,
 * cross-room PK status, SUD game visibility or "more" menu routes change that mode. The gift box
 * and the message panel share one bottom container, opened by showBottomFragment and closed by
 * hideBottomFragment. The back key, the title close button and the clear-screen close button all
 * go through onBackPressed and handleExitRoom, which end in an ExitRoomEvent.
 */
package com.fv.live.room.fragment.radio

import android.app.Dialog
import android.os.Bundle
import com.fv.live.infocard.dialog.BlacklistReportDialog
import com.fv.live.infocard.dialog.RoomBlacklistDialog
import com.fv.live.infocard.dialog.UserInfoDialogBridging
import com.fv.live.room.dialog.RoomInputPWDDialog
import com.fv.live.room.dialog.RoomMuteSettingDialog
import com.fv.live.room.dialog.ShieldSettingDialog
import com.fv.live.room.dialog.radio.RadioCancelPwdDialog
import com.fv.live.room.dialog.radio.RadioUsePwdDialog
import com.fv.live.room.dialog.radio.WelcomeSetUpDialog
import com.fv.live.room.impl.RadioPkHandle
import com.fv.live.room.impl.RadioPkHandleImpl
import com.fv.live.share.utils.ShareManagerUtils
import com.fv.live.webview.dialog.H5CommonDialogFragment
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.event.PageRouterShareEvent
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.event.ShowBlackListDialogEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.UrlStrs
import com.mh.routersys.RoutersInMoreDialog
import com.mh.routersys.evaluator.event.GiftBoxRouterEvent
import com.mh.routersys.evaluator.event.RoomRouterEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fv.live.gift.bridging.GiftBoxDialogBridging
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.gift.viewmodel.GiftViewModel
import com.fv.live.giftanim.GiftLayerHandle
import com.fv.live.giftanim.GiftLayerHandleProvider
import com.fv.live.msg.event.ConversationDialogCloseEvent
import com.fv.live.msg.fragment.MsgConversationDialogFragment
import com.fv.live.room.R
import com.fv.live.room.bean.PaiPaiRoundEndInfoContent
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.effect.redrain.RedRainCoordinator
import com.fv.live.room.databinding.FragmentRadioControlBinding
import com.fv.live.room.event.MainKeyCodeEvent
import com.fv.live.room.event.ToNextRoomEvent
import com.fv.live.room.fragment.RoomBaseFragment
import com.fv.live.room.fragment.RoomSDKGameDialogFullFragment
import com.fv.live.room.fragment.registerRoomGameEvents
import com.fv.live.room.impl.ChatMsgSocketCallBackImpl
import com.fv.live.room.msgmanager.ChatMsgSocket
import com.fv.live.room.publicchat.ChatPageHandle
import com.fv.live.room.publicchat.ChatPageHandleImpl
import com.fv.live.room.publicchat.PublicChatDialogHandle
import com.fv.live.room.publicchat.impl.PublicChatDialogHandleImpl
import com.fv.live.room.publicchat.listener.KeyboardState
import com.fv.live.room.publicchat.listener.RoomInputDialogListener
import com.fv.live.room.publicchat.listener.RoomInputListener
import com.fv.live.room.convert.RadioGameControlConverter
import com.fv.live.room.util.RoomTypeHelper
import com.fv.live.room.viewmodel.RadioGrabHatGameViewModel
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.viewmodel.RadioTalentGameViewModel
import com.fv.live.room.viewmodel.RadioTeamFightViewModel
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.fv.live.room.viewmodel.RoomGameViewModel
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.hf.baselib.consts.CacheKey
import com.hf.baselibcore.kvstore.HFKVStore
import com.fv.live.room.widget.AudienceRoomBottomView
import com.fv.live.room.widget.ClearScreenLayout
import com.fv.live.room.widget.RoomClearScreenView
import com.fv.live.room.widget.RoomSudGameMenuPopup
import com.fv.live.room.widget.SlideClearScreenState
import com.google.gson.reflect.TypeToken
import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.ErrorBean
import com.hf.baselib.bean.NewUserPopupBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.RoomGiftSendListBean
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.event.FinishRoomEvent
import com.hf.baselib.manger.HFIMSettingManger
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.router.RouterPath
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.chatcore.ChatStyleEngine
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hf.svga_player.SVGADrawable
import com.hf.svga_player.SVGAParser
import com.hf.svga_player.SVGAVideoEntity
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import java.net.URL

/**
 * 电台（语音房）控制面板。
 *
 * 由 RoomWatchFragment 放入 room_live_layout：加载房间信息、建立聊天 socket、按房间放入麦位 Fragment，
 * 并承载标题栏、底部栏、公聊与礼物浮层。麦位 Fragment 的 [RadioRoomSeatViewModel] 与
 * [RoomControlViewModel] 都取自本 Fragment。
 */
class RadioRoomControlFragment :
    RoomBaseFragment<FragmentRadioControlBinding, RoomControlViewModel>() {

    /**
     * Serves as the log tag and as the key for every HFBus registration here. With "_game"
     * appended, it is also the tag used to look up the SUD game fragment.
     */
    private val tag = "RadioRoomControlFragment"

    /**
     * Set from outside before initData runs; initData takes the first uid and rid from it, and if
     * it is null, room info is requested with null ids.
     */
    var watchRoomInfo: WatchRoomInfo? = null

    /** 主播 uid，房间信息加载后以服务端为准 */
    var roomId: String? = null
    /**
     * Starts as watchRoomInfo.rid, then dealWrapRoomInfo replaces it with the rid from the room
     * info.
     */
    var roomRid: String? = null

    /**
     * Holds the latest room info and stays null until the first one arrives, so the chat, input
     * and socket paths return early until then. switchGameMode and the menu routes change its
     * voice game mode in place.
     */
    private var wrapRoomInfo: NewWrapRoomInfo? = null
    private var chatMsgSocket: ChatMsgSocket? = null
    private var chatPageHandle: ChatPageHandle? = null
    private var mPublicChatDialogHandle: PublicChatDialogHandle? = null
    private var giftLayerHandle: GiftLayerHandle? = null
    private var giftLayerHandleProvider: GiftLayerHandleProvider? = null
    private var giftBoxDialog: GiftBoxDialogBridging? = null
    private var msgConversationDialog: MsgConversationDialogFragment? = null
    private var bottomFragment: Fragment? = null
    private var dialogUtils: DialogUtils? = null
    private var errorDialog: Dialog? = null
    private var redRainCoordinator: RedRainCoordinator? = null
    private var userInfoDialog: UserInfoDialogBridging? = null
    private var h5CommonDialog: H5CommonDialogFragment? = null
    private var radioPkHandle: RadioPkHandle? = null
    /**
     * Keeps initSeatFragment from replacing the seats on each room info. resetSeatFragment clears
     * it to force a new placement, and onDestroyView clears it so a recreated view gets seats
     * again.
     */
    private var seatFragmentAdded = false
    /**
     * While true, initSeatFragment places the SUD game seats no matter which game mode the room
     * has.
     */
    private var sudGameShown = false
    /**
     * Set by exitRoom and by the on-mic exit branch; handleExitRoom ignores calls once it is set,
     * and nothing in this class sets it back to false.
     */
    private var exiting = false
    /** 房间自己的玩法：进房时房间信息的，或其后最近一个玩法的（连麦PK之外），跨房PK结束后换回 */
    private var roomGameMode = RoomTypeHelper.gameModeNormal
    /**
     * The same list object is passed to each GiftBoxDialogBridging. SendGiftToUidEvent refills it
     * with two entries, the room owner and the chosen user.
     */
    private val giftSendList: MutableList<RoomGiftSendListBean> = mutableListOf()

    /** 房间信息 vm */
    val roomInfoViewModel: RoomInfoViewModel by lazy {
        // Scoped to this fragment; it supplies the new-user popup flow and loads the rank list,
        // the fans list and the popup info.
        ViewModelProvider(this)[RoomInfoViewModel::class.java]
    }

    /** 麦位 vm，麦位子 Fragment 通过 requireParentFragment() 取到同一个实例 */
    val seatViewModel: RadioRoomSeatViewModel by lazy {
        ViewModelProvider(this)[RadioRoomSeatViewModel::class.java]
    }

    /**
     * Scoped to the activity, so the gift tab config and the box prop results are shared with
     * other fragments in the same activity.
     */
    val giftViewModel: GiftViewModel by lazy {
        ViewModelProvider(requireActivity())[GiftViewModel::class.java]
    }

    /**
     * Activity-scoped; dealWrapRoomInfo and the socket callback put the room info and the auth key
     * here so other parts of the activity can read them.
     */
    private val roomBusinessViewModel: RoomBusinessViewModel by lazy {
        ViewModelProvider(requireActivity())[RoomBusinessViewModel::class.java]
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first used by
     * showNewUserPopup.
     */
    private val svgaParser by lazy { SVGAParser(requireContext()) }

    override fun getTAG(): String = tag

    /**
     * dialogUtils is created first because onBackPressed and showErrorDialog build their dialogs
     * through it.
     */
    override fun initView() {
        dialogUtils = DialogUtils(activity, this)
        initRoomBottomListener()
        // The views returned by inflating fragmentFly and fragmentEffects are passed in so they
        // slide away with the rest of the clear-screen views.
        initClearScreen(binding.fragmentFly.inflate(), binding.fragmentEffects.inflate())
        registerBusEvents()
        // The web view fragment is only added when the router returns one; in that case its
        // container also joins the clear-screen views.
        HFRouterManager.getInstance().getFragment<Fragment>("/webview/JHCommonWebViewFragment")?.let {
            binding.rootClearLayout.addClearViews(binding.activeWebViewContainer)
            childFragmentManager.beginTransaction().replace(R.id.activeWebViewContainer, it).commitAllowingStateLoss()
        }
    }

    /**
     * 右滑清屏，与视频房 LiveRoomControlFragment.initClearScreen 一样：标题、麦位、公聊、底部栏等滑走，显示清屏按钮
     * （恢复、退出、礼物）；左滑或"恢复"还原。
     */
    private fun initClearScreen(fragmentFlyView: View, fragmentEffectsView: View) {
        // The clear-screen button bar is visible only in the CLEARED state; every other slide
        // state hides it.
        binding.rootClearLayout.setOnSlideListener(object : ClearScreenLayout.OnSlideClearListener {
            override fun onSlideState(slideClearScreenState: SlideClearScreenState) {
                binding.roomClearView.visibility =
                    if (slideClearScreenState == SlideClearScreenState.CLEARED) View.VISIBLE else View.GONE
            }
        })
        binding.roomClearView.setRoomClearScreen(object : RoomClearScreenView.RoomClearScreenInterface {
            override fun closeOnClick() {
                // onBackPressed returns true when it has shown the overlay permission dialog
                // instead, and then the exit is left to that dialog.
                if (!onBackPressed()) handleExitRoom()
            }

            override fun giftOnClick() {
                // Needs a logged-in user and a known roomId; with either missing, nothing opens.
                if (UserInfoUtils.isLoginWithTips(true)) roomId?.let { showGiftBox(null, it) }
            }

            override fun clearExitOnClick() {
                binding.rootClearLayout.restoreWithAnim()
            }
        })
        // Only views listed here (plus the web view container added in initView) move with the
        // slide, so a new overlay must be added here to take part in clear screen.
        binding.rootClearLayout.addClearViews(
            binding.roomNameView, binding.roomTitleView, binding.touchLayout, fragmentFlyView, fragmentEffectsView,
            binding.roomRootRl, binding.radioSeatContainer, binding.sudV2GameContainer, binding.flChat,
            binding.roomBottom, binding.roomGiftLayer.flGiftLayer, binding.sudV2HeaderToggle, binding.svRadioView
        )
    }

    /**
     * The observers use the fragment's lifecycle (this), not the view's, which is why
     * dealWrapRoomInfo checks view itself.
     */
    override fun initViewModel() {
        super.initViewModel()
        // This is the single entry point for room info, including the fetch again after a correct
        // password.
        viewModel.wrapLiveRoomInfo.observe(this) { dealWrapRoomInfo(it) }
        viewModel.inRoomError.observe(this) {
            HFLog.d(tag, "inRoomError $it")
            Toaster.show(it)
            // The server's message is shown as a toast first, because exitRoom only posts an
            // ExitRoomEvent for others to close the room.
            exitRoom()
        }
        // Only a true value opens the password dialog; false is ignored.
        viewModel.needInputPwd.collectWithLifecycle(this) { if (it) showInputPwdDialog() }
        // Clears the chat for the given ruid up to the given clear time.
        viewModel.roomChatClearEvent.collectWithLifecycle(this) { chatPageHandle?.clearRoomChat(it.ruid, it.clearTm) }
        // 团战麦位共用本页的团战消息
        ViewModelProvider(this)[RadioTeamFightViewModel::class.java].registerSocketMessage(this)
        // 抢帽子的状态也在其麦位放入之前就在听（开始消息 3366 到时才换成其麦位）
        ViewModelProvider(this)[RadioGrabHatGameViewModel::class.java]
        // 玩法开始、结束的消息到房间里每个人：麦位换成其玩法的，拍拍（4361 type 2）、才艺（4374）结束后换回房间的
        TcpPipeBus.getInstance().filterObservable(gameStarts.keys.toList() + listOf(4361, 4374)).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this)).subscribe { msg ->
                if (msg.typeId != 4361 || msg.getRemoteContentValue(PaiPaiRoundEndInfoContent::class.java)?.content?.type != "1") {
                    // Example: typeId 3366 maps to gameModeHat. 4374 is not a key in gameStarts,
                    // so it maps to gameModeNormal, as does a 4361 whose content type is not "1".
                    // A 4361 with type "1" is skipped, and a null typeId looks up key 0 and also
                    // falls back to normal.
                    switchGameMode(gameStarts[msg.typeId ?: 0] ?: RoomTypeHelper.gameModeNormal)
                }
            }
        // 跨房PK开始（922）、结束（924）：两房里每个人的麦位换成连麦PK的，结束后换回房间自己的玩法的
        seatViewModel.pkModeStatus.observe(this) {
            // true gives the connect-PK seats; false or null goes back to roomGameMode, which
            // initSeatFragment sets to the last mode that was not connect PK.
            switchGameMode(if (it == true) RoomTypeHelper.gameConnectPK else roomGameMode)
        }
        seatViewModel.showVoiceCall.observe(this) {
            // Each emission shows a new settings dialog.
            RadioCallSettingDialogFragment().show(childFragmentManager, "RadioCallSettingDialogFragment")
        }
        // 礼物分类信息：礼物面板按分类取礼物，再取用户的道具礼物，排出礼物面板的礼物
        giftViewModel.giftTabConfigSuccess.observe(this) {
            // The tab list is cached before the box props are requested, and the newBox flag is
            // stored as a Boolean that is true only for "1". The prop result comes back on
            // wrapLiveBoxGiftPropLock below, which builds the base gift list.
            it?.typeCfgV1?.let { tabList -> FastGiftConfigHelper.cacheGiftTabList(tabList.toMutableList()) }
            HFKVStore.put("is_arc_gift_box", it?.newBox == "1")
            viewModel.getBoxAppendProps(roomId)
        }
        viewModel.wrapLiveBoxGiftPropLock.observe(this) { FastGiftConfigHelper.getBaseGiftList(it) }
    }

    /** 房间加密（flag 104）：输入密码，通过后重新进房，取消则退出。 */
    private fun showInputPwdDialog() {
        // Without a roomId no dialog is shown, and the room neither retries nor exits.
        val ruid = roomId ?: return
        // success requests room info again, and the result re-enters dealWrapRoomInfo through
        // wrapLiveRoomInfo.
        RoomInputPWDDialog(this, this, ruid, requireContext(),
            cancel = { exitRoom() }, success = { viewModel.getRoomInfo(roomId, roomRid) }).show()
    }

    override fun initData() {
        super.initData()
        roomId = watchRoomInfo?.uid
        roomRid = watchRoomInfo?.rid
        // The ids come from watchRoomInfo here; dealWrapRoomInfo later overwrites them with the
        // server's values.
        viewModel.getRoomInfo(roomId, roomRid)

        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed;
        // each bean goes to showNewUserPopup.
        viewLifecycleOwner.lifecycleScope.launch {
            roomInfoViewModel.getNewUserPopFlow().collect { showNewUserPopup(it) }
        }
    }

    private fun dealWrapRoomInfo(info: NewWrapRoomInfo?) {
        // The observer outlives the view, so info that arrives after onDestroyView, or while
        // detached, is dropped.
        if (info == null || isDetached || view == null) return
        HFLog.d(tag, "dealWrapRoomInfo tplType=${info.tplType}")
        wrapRoomInfo = info
        // Publishes the info to the activity-level view model for other fragments.
        roomBusinessViewModel.wrapRoomInfo.value = info
        AppConstants.mCurrentRoomType = info.tplType.toString()
        roomId = info.roominfo.id
        roomRid = info.roominfo.rid
        // HFIMSettingManger.ruid is global; onDestroy resets it to an empty string.
        roomId?.let { HFIMSettingManger.ruid = it }
        AppConstants.mCurrentRoomUid = roomId.toString()
        AppConstants.setCurrentRoomId(roomId, roomRid, info.liveinfo?.id)
        ChatStyleEngine.getInstance().onChangeRoomInfo(roomId)

        // The seat view model gets the room ids and watch mode before initSeatFragment places the
        // seat fragment.
        seatViewModel.updateRoomContext(roomId, roomRid)
        seatViewModel.setVoiceRoomWatchMode(info.voiceRoomWatchMode)

        // Runs on every room info; createChatMsgSocket stops the old socket first, so only one
        // stays open.
        createChatMsgSocket()
        // Created once per view, and only when roomId parses as a Long. If the fragment is already
        // resumed, onResume has passed, so the coordinator is resumed at once.
        if (redRainCoordinator == null) roomId?.toLongOrNull()?.let { uid ->
            redRainCoordinator = RedRainCoordinator(this, uid).also { rain -> if (isResumed) rain.resume() }
        }
        binding.roomTitleView.doInit(this, this, info)
        // Places seats only the first time per view, because of seatFragmentAdded.
        initSeatFragment(info)
        // Built once per view; onDestroyView clears it so a new view builds it again.
        if (radioPkHandle == null) {
            radioPkHandle = RadioPkHandleImpl().setActivity(activity).setFragmentManager(childFragmentManager)
                .setLifeCycleOwner(viewLifecycleOwner).setViewModelStoreOwner(this)
                .setUid(roomId).setRid(roomRid).commit()
        }
        // Posting waits for layout, so initGiftLayer can read the measured root height and flChat
        // top. The view check drops the work if the view is destroyed before the post runs.
        binding.root.post {
            if (view == null) return@post
            initChatView()
            initGiftLayer()
            roomInfoViewModel.getRankList(roomId)
            // The fans list request takes the current time in milliseconds as a string.
            roomInfoViewModel.getFansList(roomId, System.currentTimeMillis().toString())
            roomInfoViewModel.getNewUserPopInfo(roomId)
        }
        roomId?.let { giftViewModel.getGiftTabListConfig(it) }
    }

    /**
     * 麦位区：房间当前玩法（voiceGameMode）为献花、拍拍、才艺、帽子、PK、连麦PK 时用对应的玩法麦位；
     * 否则有数字人的房间用 AI 麦位，其余为普通麦位。wheatNum 为 1 时 12 麦，否则 8 麦。
     */
    private fun initSeatFragment(info: NewWrapRoomInfo) {
        // seatFragmentAdded is set before the fragment is built, so a second call before commit
        // does nothing.
        if (seatFragmentAdded) return
        seatFragmentAdded = true
        // Connect PK is never stored as the room's own mode, so that switching back after a
        // cross-room PK returns to the earlier mode.
        if (info.getVoiceGameMode() != RoomTypeHelper.gameConnectPK) roomGameMode = info.getVoiceGameMode()
        // wheatNum 1 gives 12 seats; any other value, including null voiceInfo, gives 8.
        val seatSize = if (info.voiceInfo?.wheatNum == 1) 12 else 8
        // A shown SUD game takes priority; for example, the hat mode with the game visible still
        // gets RadioSudV2SeatFragment.
        val fragment: Fragment = if (sudGameShown) RadioSudV2SeatFragment().also { it.seatSize = seatSize } else when (info.getVoiceGameMode()) {
            RoomTypeHelper.gameModeLove -> RadioSeatLoveFragment().also { it.seatSize = seatSize }
            RoomTypeHelper.gameModePaiPai -> RadioPaiPaiFragment().also { it.seatSize = seatSize }
            RoomTypeHelper.gameModeTalent -> RadioTalentFragment().also { it.seatSize = seatSize }
            RoomTypeHelper.gameModeHat -> RadioSeatGrabHatFragment().also { it.seatSize = seatSize }
            RoomTypeHelper.gameModePk -> RadioTeamFightFragment().also { it.seatSize = seatSize }
            RoomTypeHelper.gameConnectPK -> RadioConnectPkFragment().also { it.seatSize = seatSize }
            else -> if (info.isAiVirtualAnchor == "1") {
                RadioSeatAIFragment().also { it.seatSize = seatSize }
            } else {
                RadioSeatNormalFragmentV2().also { it.seatSize = seatSize }
            }
        }
        // replace removes whatever seat fragment was in the container; commitAllowingStateLoss
        // lets the swap go through even after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.radio_seat_container, fragment)
            .commitAllowingStateLoss()
    }

    /** 房间玩法换了：麦位换成其玩法的（已是时不动） */
    private fun switchGameMode(mode: String) {
        // Returning early when the mode has not changed avoids rebuilding the seats. With no room
        // info, null never equals mode, setVoiceGameMode does nothing, and resetSeatFragment
        // returns, so nothing changes.
        if (wrapRoomInfo?.getVoiceGameMode() == mode) return
        wrapRoomInfo?.setVoiceGameMode(mode)
        resetSeatFragment()
    }

    /** 玩法或 SUD 游戏显示变化后按当前状态重放麦位 */
    private fun resetSeatFragment() {
        val info = wrapRoomInfo ?: return
        // Clearing the flag is what lets initSeatFragment replace the current seats with ones for
        // the current mode and SUD state.
        seatFragmentAdded = false
        initSeatFragment(info)
    }

    /**
     * Runs from the post in dealWrapRoomInfo on each room info; the handle is created once and
     * then set up again with the current ids and messages.
     */
    private fun initChatView() {
        if (wrapRoomInfo == null) return
        if (chatPageHandle == null) {
            chatPageHandle = ChatPageHandleImpl()
        }
        // The room's stored messages arrive as JSON in roommsg; a null value or a failed parse
        // gives an empty list.
        val roomMsgList: List<RoomMsgBean> = JsonParseUtils.json2List<List<RoomMsgBean>>(
            wrapRoomInfo?.roommsg,
            object : TypeToken<List<RoomMsgBean?>?>() {}.type
        ) ?: emptyList()
        chatPageHandle
            ?.setIds(roomRid, roomId)
            ?.setLifeCycleOwner(this)
            ?.setViewModelStoreOwner(this)
            ?.setRoomMsgBeanList(roomMsgList.toMutableList())
            ?.create(binding.flChat)
    }

    private fun initGiftLayer() {
        // The provider acts as a once-only marker, so later room infos keep the first gift layer
        // and its first roomId and roomRid.
        if (giftLayerHandleProvider != null) return
        giftLayerHandleProvider = HFRouterManager.getInstance().navigation(GiftLayerHandleProvider::class.java)
        giftLayerHandle = giftLayerHandleProvider?.createGiftLayerHandle()
        // Draw height is measured from the chat top down to the bottom: for example, a root height
        // of 2000 with flChat.top at 1200 gives 800.
        giftLayerHandle
            ?.setContentView(binding.roomGiftLayer.giftStaticView)
            ?.setLifeCycleOwner(this)
            ?.setViewModelStoreOwner(this)
            ?.setRuid(roomId, roomRid)
            ?.setGiftBoxView(binding.roomGiftLayer.flGiftLayer)
            ?.setOpenGiftBoxIconView(binding.roomBottom.imgGift())
            ?.setLayerCount(2)
            // 礼物条在公屏之上
            ?.setDrawHeight(binding.root.height - binding.flChat.top)
            ?.commit()
    }

    private fun initRoomBottomListener() {
        // The chat and emoji buttons also need room info, because the input dialog is filled from
        // wrapRoomInfo.
        binding.roomBottom.setRoomBottomView(object : AudienceRoomBottomView.RoomBottomInterface {
            override fun chatOnClick() {
                if (wrapRoomInfo != null && UserInfoUtils.isLoginWithTips(true)) showPublicInputDialog(false)
            }

            override fun emotionOnClick() {
                if (wrapRoomInfo != null && UserInfoUtils.isLoginWithTips(true)) showPublicInputDialog(true)
            }

            override fun msgOnClick() {
                if (!UserInfoUtils.isLoginWithTips(true)) return
                // The message panel is kept in this field until hideBottomFragment dismisses it
                // and sets it to null.
                if (msgConversationDialog == null) msgConversationDialog = MsgConversationDialogFragment()
                showBottomFragment(msgConversationDialog!!)
            }

            override fun giftOnClick() {
                if (!UserInfoUtils.isLoginWithTips(true)) return
                val toUid = roomId ?: return
                // The gift box is built once with the current send list and kept until
                // hideBottomFragment destroys it.
                if (giftBoxDialog == null) {
                    giftBoxDialog = GiftBoxDialogBridging(
                        toUid, roomRid, wrapRoomInfo?.roominfo?.uoption?.picuser, null, giftSendList
                    )
                }
                // Keeping bottomFragment set lets the back key know that a panel is open and
                // should be closed first.
                bottomFragment = giftBoxDialog?.showFragment()
                bottomFragment?.let { showBottomFragment(it) }
            }

            override fun moreOnClick() {
                if (!UserInfoUtils.isLoginWithTips(true)) return
                // An empty or missing configured URL falls back to the built-in room-more URL.
                val url = GetAppInfoRepository.appConfigInfo?.rmoreUrl
                showRoomMoreDialog(if (url.isNullOrEmpty()) UrlStrs.H5URL_ROOM_MORE else url)
            }

            override fun voiceCallOnClick() {
                if (wrapRoomInfo != null && UserInfoUtils.isLoginWithTips(true)) {
                    RadioCallDialogFragment().show(childFragmentManager, "RadioCallDialogFragment")
                }
            }
        })
    }

    /**
     * 房间内各部件发出的事件，与视频房 LiveRoomControlFragment 一样处理：名片、给某人送礼、底部 H5、分享、
     * 礼物面板路由，"更多"里的电台路由，以及返回键。
     */
    private fun registerBusEvents() {
        // Every registration is keyed by tag and bound to viewLifecycleOwner, so all of them end
        // with the view.
        HFBus.getInstance().register(tag, ShowUserInfoCardEvent::class.java, viewLifecycleOwner) {
            showUserInfoDialog(it.uid, it.isSupMysteryFromMessage)
        }
        HFBus.getInstance().register(tag, RoomShowH5BottomDialogEvent::class.java, viewLifecycleOwner) {
            showRoomMoreDialog(it?.url)
        }
        // 名片"更多"：黑名单或举报弹窗，房主、房管可把对方加入房间黑名单
        HFBus.getInstance().register(tag, ShowBlackListDialogEvent::class.java, viewLifecycleOwner) { event ->
            val fragment = HFRouterManager.getInstance().build("/infocard/BlacklistReportDialogFragment")
                .with("isBadUser", event.isBlack).with("isShowBlackList", event.isShowBlackList)
                .with("uid", event.uid.toString()).with("ruid", roomId ?: "").with("alias", event.alias)
                .navigation() as BlacklistReportDialog
            // The dialog comes from a router path and is cast to BlacklistReportDialog; with no
            // roomId, ruid is sent as an empty string.
            fragment.show(childFragmentManager, "BlacklistReportDialog")
        }
        HFBus.getInstance().register(tag, GiftBoxRouterEvent::class.java, viewLifecycleOwner) {
            // Opens the gift box on the gift id (pid) that the event carries, addressed to the
            // room owner.
            roomId?.let { toUid -> showGiftBox(it.pid, toUid) }
        }
        // Room info and a user are both needed; without either, the event is ignored and the send
        // list stays as it was.
        HFBus.getInstance().register(tag, SendGiftToUidEvent::class.java, viewLifecycleOwner) { event ->
            val room = wrapRoomInfo?.roominfo ?: return@register
            val user = event.userBean ?: return@register
            // The list is rebuilt as exactly two entries: the room owner labelled "主" and the
            // target user labelled "1", both with the room's rid.
            giftSendList.clear()
            giftSendList.add(RoomGiftSendListBean(room.alias ?: "", room.uoption?.picuser ?: "", roomId ?: "", room.rid ?: "", "主", false))
            giftSendList.add(RoomGiftSendListBean(user.alias ?: "", user.avatar ?: "", user.uid ?: "", room.rid ?: "", "1", false))
            // showGiftBox builds a dialog only when none exists, so the user's uid is used as
            // toUid only when the box is being created.
            user.uid?.let { showGiftBox(null, it) }
        }
        HFBus.getInstance().register(tag, PageRouterShareEvent::class.java, viewLifecycleOwner) {
            val currentActivity = activity ?: return@register
            // Both link arguments are BASE_URL + "/" + roomRid, and the room alias is wrapped in
            // quotes ahead of the share text.
            ShareManagerUtils.showShareDialog(
                getString(R.string.share_live_title),
                "\"" + wrapRoomInfo?.roominfo?.alias + "\"" + getString(R.string.share_live_content),
                HFNetConstants.BASE_URL + "/" + roomRid, HFNetConstants.BASE_URL + "/" + roomRid,
                wrapRoomInfo?.roominfo?.uoption?.picuser, "", roomId, roomRid, "",
                ShareBean.ShareType.SHARE_LIVE_ROOM, currentActivity, tag, this, this, tag
            )
        }
        HFBus.getInstance().register(tag, RoomRouterEvent::class.java, viewLifecycleOwner) { onRoomRouter(it.router) }
        // 跨房PK的"对方房间"：与房间里其他换房一样，先问再进对方的房间
        HFBus.getInstance().register(tag, ToNextRoomEvent::class.java, viewLifecycleOwner) {
            // Opens a room watch activity on the uid and rid that the event gives.
            IntentUtils.startRoomWatchActivity(it.showEnterRoom?.uid, it.showEnterRoom?.rid)
        }
        // 返回键：先收起底部面板；否则在麦上先引导悬浮窗权限，再退出房间
        HFBus.getInstance().register(tag, MainKeyCodeEvent::class.java, viewLifecycleOwner) {
            // An open panel is closed first; otherwise onBackPressed may show the overlay dialog,
            // and only if it does not does the exit flow start.
            if (bottomFragment != null || msgConversationDialog != null) hideBottomFragment() else if (!onBackPressed()) handleExitRoom()
        }
        // 消息面板的返回：收起底部面板
        HFBus.getInstance().register(tag, ConversationDialogCloseEvent::class.java, viewLifecycleOwner) { if (it.isClose == true) hideBottomFragment() }
        // 标题栏的关闭按钮：与返回键一样退出房间
        HFBus.getInstance().register(tag, FinishRoomEvent::class.java, viewLifecycleOwner) { if (!onBackPressed()) handleExitRoom() }
        // The roomId lambda is read each time it is called, so it picks up the id set later by
        // dealWrapRoomInfo.
        registerRoomGameEvents(tag, R.id.sud_v2_game_container) { roomId }
        // 嵌入的 SUD V2 游戏显示时麦位换成游戏麦位，隐藏或关闭后换回
        val gameViewModel = ViewModelProvider(this)[RoomGameViewModel::class.java]
        // Each visibility change re-places the seats, since sudGameShown decides between the SUD
        // seats and the game-mode seats.
        gameViewModel.sudV2GameVisibilityLiveData.observe(viewLifecycleOwner) {
            sudGameShown = it
            resetSeatFragment()
            // 游戏显示时标题栏的关闭键是游戏菜单：关闭或收起游戏
            binding.roomTitleView.setSudGameMode(it) { anchor ->
                val game = childFragmentManager.findFragmentByTag(tag + "_game") as? RoomSDKGameDialogFullFragment ?: return@setSudGameMode
                // The captain flag comes from the current open-game value; the popup's collapse
                // action hides the game without closing it.
                RoomSudGameMenuPopup(requireContext(), gameViewModel.openRoomGameLiveData.value?.isCaptain == true,
                    game::requestCloseFromRoomMenu) { game.showOrHideGame(false) }.showBelow(anchor)
            }
        }
        // A native cancel of the game always clears the SUD state, puts the mode seats back and
        // restores the normal title bar.
        gameViewModel.gameNativeDialogCancelEvent.observe(viewLifecycleOwner) {
            sudGameShown = false
            resetSeatFragment()
            binding.roomTitleView.setSudGameMode(false)
        }
    }

    private fun onRoomRouter(router: String) {
        // Every route needs a roomId; without one, the whole router call does nothing.
        val ruid = roomId ?: return
        when (router) {
            RoutersInMoreDialog.ROUTER_APP_INSIDE_SETTING_SHIELD -> ShieldSettingDialog().show(childFragmentManager, "shieldSettingDialog")
            RoutersInMoreDialog.ROUTER_APP_INSIDE_ROOM_MUTE -> {
                // The video layer view model is scoped to the parent fragment, so the mute flag
                // the dialog changes is the one the parent holds.
                val videoLayer = ViewModelProvider(requireParentFragment())[RoomVideoLayerViewModel::class.java]
                RoomMuteSettingDialog().apply {
                    initMute = videoLayer.userRoomMute.value == true
                    onMuteChanged = { videoLayer.userRoomMute.value = it }
                }.show(childFragmentManager, "RoomMuteSettingDialog")
            }
            // The chat is not cleared here; the result comes back through roomChatClearEvent,
            // observed in initViewModel.
            RoutersInMoreDialog.ROUTER_APP_INSIDE_ROOM_CLEAR_MSG -> viewModel.clearRoomChat(ruid)
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CALL -> RadioCallSettingDialogFragment().show(childFragmentManager, "RadioCallSettingDialogFragment")
            RoutersInMoreDialog.ROUTER_APP_INSIDE_EDIT_WELCOME_MSG -> WelcomeSetUpDialog().show(childFragmentManager, "WelcomeSetUpDialog")
            // The Boolean flag is the only difference between the lock route (false) and the
            // radio-open route (true).
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_LOCK_ROOM -> RadioUsePwdDialog(ruid, false).show(childFragmentManager, "RadioUsePwdDialog")
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_ROOM_RADIO_OPEN -> RadioUsePwdDialog(ruid, true).show(childFragmentManager, "RadioUsePwdDialog")
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_ROOM_RADIO_CLOSE -> RadioCancelPwdDialog(ruid, true).show(childFragmentManager, "RadioCancelPwdDialog")
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PUBLISH_CONTROL_OPEN -> viewModel.publishControl(ruid, "open")
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PUBLISH_CONTROL_CLOSE -> viewModel.publishControl(ruid, "close")
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CLOSE_RADIO -> viewModel.offLive(ruid)
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_ROOM_BLACK -> (HFRouterManager.getInstance().build(RouterPath.USER_ROOM_BLACK_LIST_DIALOG_FRAGMENT)
                .with("ruid", ruid).navigation() as RoomBlacklistDialog).show(childFragmentManager, "RoomBlacklistDialog")
            else -> voiceGameModes[router]?.let { mode ->
                // 抢帽子、团战：开始一轮，服务端答应（其开始消息先于答复到）后才换成其麦位；拒绝（如本轮游戏进行中）时房间照旧，由错误弹窗说明
                if (mode == RoomTypeHelper.gameModeHat || mode == RoomTypeHelper.gameModePk) {
                    // The seats change only after a successful reply; an error is ignored, and a
                    // refusal leaves the room unchanged.
                    TcpPipeBus.getInstance().sendTcpCmd(RadioGameControlConverter(mode, "start", ruid)).observeOn(AndroidSchedulers.mainThread())
                        .to(bindLifecycle(this)).subscribe({ if (it.isSucceed) switchGameMode(mode) }, {})
                    // Returns from the let block so that hat and PK skip the immediate switch
                    // below.
                    return@let
                }
                // The other game modes switch seats at once, without waiting for the server.
                wrapRoomInfo?.setVoiceGameMode(mode)
                resetSeatFragment()
                // 才艺：开始一场，麦位上的人开始表演，点才艺面板随之就绪
                if (mode == RoomTypeHelper.gameModeTalent) ViewModelProvider(this)[RadioTalentGameViewModel::class.java].also { it.ruid = ruid }.startTalent()
            }
        }
    }

    /** 房间里每个人收到的玩法开始消息与其麦位玩法 */
    private val gameStarts = mapOf(4356 to RoomTypeHelper.gameModePaiPai, 4372 to RoomTypeHelper.gameModeTalent,
        3370 to RoomTypeHelper.gameModeLove, 3366 to RoomTypeHelper.gameModeHat, 3361 to RoomTypeHelper.gameModePk)

    /** "更多"里的电台玩法路由与其麦位玩法 */
    private val voiceGameModes = mapOf(
        RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PK_GAME to RoomTypeHelper.gameModePk,
        RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PAIPAI_GAME to RoomTypeHelper.gameModePaiPai,
        RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_TALENT_GAME to RoomTypeHelper.gameModeTalent,
        RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_HAT_GAME to RoomTypeHelper.gameModeHat,
        RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_LOVE_GAME to RoomTypeHelper.gameModeLove,
        RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CONNECT_PK to RoomTypeHelper.gameConnectPK
    )

    private fun showUserInfoDialog(uid: String?, isSupMysteryFromMessage: Boolean) {
        // A null or empty uid shows nothing.
        if (uid.isNullOrEmpty()) return
        if (userInfoDialog == null) {
            // The dialog is created only when both roomId and roomRid are known; otherwise the
            // method returns without showing anything.
            userInfoDialog = UserInfoDialogBridging(roomId ?: return, roomRid ?: return, true, childFragmentManager, this)
        }
        userInfoDialog?.show(uid, isSupMysteryFromMessage)
    }

    private fun showRoomMoreDialog(url: String?) {
        // Nothing is shown for an empty URL or when the fragment is not added.
        if (url.isNullOrEmpty() || !isAdded) return
        if (h5CommonDialog == null) {
            // The dialog is fetched through the router once and reused; its arguments are replaced
            // before each show.
            h5CommonDialog = HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment") as H5CommonDialogFragment?
        }
        h5CommonDialog?.arguments = Bundle().apply {
            putString("mUrl", url)
            putString("position", "bottom")
            putInt("type", 2)
        }
        h5CommonDialog?.show(childFragmentManager, "roomBottomMoreFragment")
    }

    private fun showGiftBox(giftId: String?, toUid: String) {
        // An existing dialog is reused as is, so giftId and toUid only take effect when no dialog
        // exists yet.
        if (giftBoxDialog == null) {
            giftBoxDialog = GiftBoxDialogBridging(toUid, roomRid, wrapRoomInfo?.roominfo?.uoption?.picuser, giftId, giftSendList)
        }
        bottomFragment = giftBoxDialog?.showFragment()
        bottomFragment?.let { showBottomFragment(it) }
    }

    private fun showPublicInputDialog(showEmotionPanel: Boolean) {
        // Needs an attached fragment, because the input dialog is created against requireActivity.
        if (activity == null || !isAdded) return
        // Built once; each listener keeps the chat list at its current selection when the input
        // opens, closes or refreshes.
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
                        chatPageHandle?.setSelection()
                    }

                    override fun dismiss() {
                        chatPageHandle?.setSelection()
                    }

                    override fun changeState(keyboardState: KeyboardState?) {
                    }
                })
                ?.create(requireActivity())
        }
        // The current room info is passed on every open, so a newer room info is used after a room
        // change.
        wrapRoomInfo?.let { mPublicChatDialogHandle?.setWrapRoomInfo(it) }
        if (showEmotionPanel) {
            mPublicChatDialogHandle?.showEmotionPanel()
        } else {
            mPublicChatDialogHandle?.show()
        }
    }

    /**
     * The same container holds the gift box or the message panel: a panel is added the first time
     * and only shown after that.
     */
    private fun showBottomFragment(fragment: Fragment) {
        if (!isAdded) return
        val transaction = childFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_bottom_container, fragment).show(fragment)
        }
        transaction.commit()
        binding.flBottomContainer.visibility = View.VISIBLE
        // A tap on the container's empty area closes the panel.
        binding.flBottomContainer.setOnClickListener { hideBottomFragment() }
    }

    /**
     * Both panels are removed and cleared, and the gift box is destroyed, so the next open builds
     * a new one with the current send list.
     */
    private fun hideBottomFragment() {
        if (!isAdded) return
        val transaction = childFragmentManager.beginTransaction()
        bottomFragment?.let { transaction.remove(it) }
        msgConversationDialog?.let { transaction.remove(it) }
        transaction.commit()
        giftBoxDialog?.onDestroy()
        giftBoxDialog = null
        bottomFragment = null
        msgConversationDialog?.dismiss()
        msgConversationDialog = null
        FastGiftConfigHelper.resetAllGiftSelection()
        binding.flBottomContainer.visibility = View.GONE
    }

    // ---------------------------------- socket ----------------------------------

    private fun createChatMsgSocket() {
        // Without room info no socket is made; when one is made, the old socket is stopped first.
        if (wrapRoomInfo == null) return
        stopChatSocket()
        chatMsgSocket = ChatMsgSocket(this, this, roomId, chatMsgSocketCallBack)
        // Each registered socket callback is told that a new socket exists; null entries are
        // skipped.
        for (callBack in mOnChatMsgSocketCallBacks) {
            callBack?.onCreateSocket()
        }
    }

    private fun stopChatSocket() {
        chatMsgSocket?.stopChatService()
        chatMsgSocket = null
    }

    /**
     * These callbacks can run off the main thread, so UI work is moved with
     * doOnUiThreadBySubscriber, and LiveData is updated with postValue.
     */
    private val chatMsgSocketCallBack: ChatMsgSocketCallBackImpl = object : ChatMsgSocketCallBackImpl() {
        override fun onSocketInit(authKeyBean: AuthKeyBean?) {
            super.onSocketInit(authKeyBean)
            HFLog.dToFile(tag, "----onSocketInit------" + (authKeyBean != null))
            chatMsgSocket?.getCallInit()
            // The seat view model needs the auth key both at connect time and on any privilege
            // change (onUserPrivChange below).
            seatViewModel.setAuthKey(authKeyBean)
            authKeyBean?.let { roomBusinessViewModel.authKeyBean?.postValue(it) }
            // 麦位 Fragment 收到后拉取麦序
            viewModel.socketInit.postValue(true)
        }

        override fun onUserPrivChange(authKeyBean: AuthKeyBean?) {
            seatViewModel.setAuthKey(authKeyBean)
        }

        override fun onReconnectChatSocket() {
            HFLog.dToFile(tag, "----onReconnectChatSocket-")
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                // A reconnect rebuilds the whole socket on the UI thread, but only while a roomId
                // and room info are still known.
                if (!roomId.isNullOrEmpty() && wrapRoomInfo != null) createChatMsgSocket()
            }
        }

        override fun receiveError(errorBean: ErrorBean?) {
            super.receiveError(errorBean)
            RxSchedulersUtil.doOnUiThreadBySubscriber { showErrorDialog(errorBean) }
        }
    }

    private fun showErrorDialog(errorBean: ErrorBean?) {
        // Null beans, a destroyed activity, a null content or an error dialog already showing all
        // leave the current screen as is, so at most one error dialog shows at a time.
        if (errorBean == null || isActivityDestroy()) return
        val message = errorBean.content ?: return
        if (errorDialog?.isShowing == true) return
        // A null flag is sent as an empty string.
        errorDialog = dialogUtils?.createConfirmDialog(0, message, SocketMsgDialogListener(errorBean.flag ?: "", this))
        errorDialog?.show()
    }

    // ---------------------------------- 新用户弹窗 ----------------------------------

    /**
     * isPop 为 1 时在面板上播放道具动画（svga）。
     */
    fun showNewUserPopup(bean: NewUserPopupBean) {
        // Plays only when isPop is 1, popUrl is not empty and the view exists.
        if (bean.isPop != 1 || bean.popUrl.isEmpty() || view == null) return
        val svgaView = binding.svRadioView
        try {
            // A bad popUrl makes the URL constructor throw; the catch below logs it.
            svgaParser.decodeFromURL(URL(bean.popUrl), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The parse completes later, so the view may be gone by then; in that case
                    // nothing is drawn.
                    if (view == null) return
                    svgaView.isVisible = true
                    svgaView.setImageDrawable(SVGADrawable(videoItem))
                    svgaView.startAnimation()
                }

                override fun onError() {
                    svgaView.isVisible = false
                }
            })
        } catch (e: Exception) {
            HFLog.e(tag, "showNewUserPopup $e")
        }
    }

    // ---------------------------------- 退出 ----------------------------------

    /**
     * 在麦上时先下麦（停推流、发下麦）再退出，否则直接退出；未关闭退出提示时先由 RadioExitTipsFragment 确认。
     */
    fun handleExitRoom() {
        // Three cases: on a mic with exit tips enabled, the tips dialog opens; on a mic with tips
        // turned off, the delayed exit runs; otherwise the room exits at once.
        if (exiting) return
        val mine = seatViewModel.myselfMICBean
        // The tips setting defaults to true when it has never been stored.
        if (mine != null && seatViewModel.isMyselfOnMic() && HFKVStore.getBool(CacheKey.KEY_RADIO_EXIT_TIPS, true)) {
            RadioExitTipsFragment().also { it.uid = roomId }.show(childFragmentManager, "RadioExitTipsFragment")
        } else if (mine != null && seatViewModel.isMyselfOnMic()) {
            // exiting is set before the coroutine starts, so repeated presses during the delayed
            // exit are ignored.
            exiting = true
            viewLifecycleOwner.lifecycleScope.launch { realExitRoomDelayed(mine) }
        } else {
            exitRoom()
        }
    }

    fun exitRoom() {
        // The screen is not closed here; an ExitRoomEvent is posted with the current roomId for
        // the room container to handle.
        exiting = true
        HFBus.getInstance().postEvent(ExitRoomEvent(roomId))
    }

    /**
     * 在麦上按返回时，没有悬浮窗权限则先引导开启（拒绝则下麦退出）。
     */
    override fun onBackPressed(): Boolean {
        // Returns true only when the user is on a mic without overlay permission; callers then
        // skip their own exit because the dialog takes over.
        if (seatViewModel.isMyselfOnMic() && !PermissionManager.isOverlayPermissionGranted()) {
            // Without an activity it returns false, so the caller goes ahead and exits.
            val activity = activity ?: return false
            dialogUtils?.createConfirmDialog(
                1002, "", "开启悬浮窗权限后，退出房间可继续保持连麦", "退出房间", "去开启",
                AskOverlayPermissionListener(activity, this)
            )?.show()
            return true
        }
        return false
    }

    /**
     * Releases everything tied to the view. The seat flag, red rain and PK handle are cleared so
     * the next room info on a new view builds them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopChatSocket()
        giftBoxDialog?.onDestroy()
        giftBoxDialog = null
        userInfoDialog?.onDestroy()
        userInfoDialog = null
        radioPkHandle = null
        mPublicChatDialogHandle?.onDestroy()
        mPublicChatDialogHandle = null
        errorDialog?.dismiss()
        errorDialog = null
        binding.svRadioView.stopAnimation()
        seatFragmentAdded = false
        redRainCoordinator = null
    }

    override fun onResume() {
        super.onResume()
        // Pauses and resumes red rain together with the fragment; a coordinator made while already
        // resumed is resumed in dealWrapRoomInfo instead.
        redRainCoordinator?.resume()
    }

    override fun onPause() {
        super.onPause()
        redRainCoordinator?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the global ruid that dealWrapRoomInfo set.
        HFIMSettingManger.ruid = ""
    }
}
