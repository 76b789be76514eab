/*
 * Drives a two-seat voice-room game screen: a compere seat and a single "paipai" seat, plus a
 * richest-user panel, a top-three ranking and a countdown. RadioPaiPaiFragment collects a set of
 * flows from RadioPaiMaiGameViewModel, which is shared through the parent fragment. Those flows
 * carry socket pushes for round start, progress, countdown, round end, applications and invites,
 * and each update is applied to the bound views and to cached fields. The cached fields are
 * paiPaiUserState, startRoundInfo, roundProgressInfo, compereSeat and paipaiSeat. Click handlers
 * then read this cached state, so they reflect whatever the last push or seat-list update stored.
 * The bottom buttons are relabelled by refreshCompereButtons for the compere and by
 * refreshApplyButtons for everyone else.
 */
package com.fv.live.room.fragment.radio

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.PaiPaiApplyCommitSuccessSocketInfo
import com.fv.live.room.bean.PaiPaiApplyNumSocketInfo
import com.fv.live.room.bean.PaiPaiInfo
import com.fv.live.room.bean.PaiPaiRankInfo
import com.fv.live.room.bean.PaiPaiReceiveInviteInfo
import com.fv.live.room.bean.PaiPaiReceiveInviteSocketInfo
import com.fv.live.room.bean.PaiPaiRefuseApplySocketInfo
import com.fv.live.room.bean.PaiPaiRoundEndInfoContent
import com.fv.live.room.bean.PaiPaiRoundEndSocketInfo
import com.fv.live.room.bean.PaiPaiRoundProgressInfo
import com.fv.live.room.bean.PaiPaiRoundProgressInfoContent
import com.fv.live.room.bean.PaiPaiRoundProgressSocketInfo
import com.fv.live.room.bean.PaiPaiStartRoundInfo
import com.fv.live.room.bean.PaiPaiStartRoundInfoContent
import com.fv.live.room.bean.PaiPaiStartRoundSocketInfo
import com.fv.live.room.bean.PaiPaiUserState
import com.fv.live.room.bean.RadioGameCutDownBean
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.bean.RadioPaiMaiGameStartBean
import com.fv.live.room.convert.RadioGameControlConverter
import com.fv.live.room.databinding.FragmentRadioSeatPaipaiBinding
import com.fv.live.room.dialog.PaiPaiAuctionApplyDialog
import com.fv.live.room.dialog.PaiPaiInviteDialog
import com.fv.live.room.dialog.PaiPaiMyApplyDialog
import com.fv.live.room.event.PaiPaiCancelApplyEvent
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.util.RoomTypeHelper
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
import com.fv.live.room.viewmodel.PaiPaiGameStatus
import com.fv.live.room.viewmodel.RadioPaiMaiGameViewModel
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.widget.PaiPaiGameImprovedDialog
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.event.OpenGiftSource
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.extend.toSafeInt
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recyclerview.base.ItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Renders only seats 0 and 1 of the mic list and diffs each update against the last rendered bean,
 * so it avoids redundant image loads.
 */
class RadioPaiPaiFragment : BaseRadioSeatFragment<FragmentRadioSeatPaipaiBinding, RadioRoomSeatViewModel>() {

    /**
     * The owner producer is requireParentFragment(), so this ViewModel instance is scoped to the
     * parent fragment rather than to this fragment. The same instance is handed to the apply,
     * invite and my-apply dialogs opened below.
     */
    private val viewModelLazy: Lazy<RadioPaiMaiGameViewModel> = viewModels<RadioPaiMaiGameViewModel>({ requireParentFragment() })

    /** 当前拍拍状态 */
    private var paiPaiUserState: PaiPaiUserState? = null

    /**
     * Resolves the lazy on first access; touching it before the fragment is attached to a parent
     * fails in requireParentFragment().
     */
    private val gameViewModel: RadioPaiMaiGameViewModel
        get() = viewModelLazy.value

    /** 当前开始回合信息 */
    private var startRoundInfo: PaiPaiStartRoundInfo? = null

    /** 本轮拍拍实时数据信息 */
    private var roundProgressInfo: PaiPaiRoundProgressInfo? = null

    /** 倒计时任务 */
    private var countDownJob: Job? = null

    /**
     * 麦序
     */
    private var compereSeat: RadioMICListBean.RadioMICContentBean? = null  //0 主持人 1拍拍
    /**
     * compereSeat and paipaiSeat hold the last bean passed to updateCompereSeat and
     * updatePaiPaiSeat. They are the "previous" side of every diff in those methods and the source
     * of uids for head clicks, gifts and getSeatRectByUid.
     */
    private var paipaiSeat: RadioMICListBean.RadioMICContentBean? = null  //0 主持人 1拍拍

    /**
     * Maps a uid to the compere head view or the paipai head view and returns that view's window
     * rect. A null or empty uid returns null first, so an empty seat, whose uid is empty, can
     * never match.
     */
    override fun getSeatRectByUid(uid: String?): Rect? {
        if (uid.isNullOrEmpty()) return null
        val targetView = when {
            uid == compereSeat?.uid -> binding.compereIvMicHead
            uid == paipaiSeat?.uid -> binding.paipaiIvMicHead
            else -> null
        }
        return targetView?.let { viewRectInWindow(it) }
    }

    override fun handleRoomMsg(roomMsg: RoomMsgBean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The seat count is pinned to 8 here, and seatSizeChanged pins it again to 8 whatever size
        // it is given.
        seatSize = 8
    }

    override fun requireParentViewModel(): Boolean = true

    /**
     * The user state is requested immediately. The round progress is requested each time
     * socketInit emits, so a reconnect asks again for the current item and countdown.
     */
    override fun initData() {
        super.initData()
        // 初始化拍拍状态
        gameViewModel.getPaiPaiUserState(viewModel.ruid ?: "")
        // 当前回合（进行中时）：拍品、倒计时，房间 socket 连上后再问
        roomControlViewModel.socketInit.observe(viewLifecycleOwner) {
            // A null ruid is sent as an empty string, here and in every other request in this
            // class.
            viewModel.getVoiceGameProgress(RoomTypeHelper.gameModePaiPai, viewModel.ruid ?: "")
        }
        // The emitted value is a set of speaking uids, fed to onSeatSpeakingChanged to turn the
        // halo animation on the two big seats on or off.
        viewModel.seatSpeakingChanged.observe(viewLifecycleOwner) { onSeatSpeakingChanged(it) }
    }

    /**
     * Wires the clicks to method references so the handlers can be read as plain methods. The
     * cancel-apply bus subscription is registered with viewLifecycleOwner.
     */
    override fun initView() {
        // 点击顶部信息区打开拍拍说明页
        binding.topInfoView.setOnClickListener(::onTopInfoClick)

        // 退出拍拍按钮（仅主持人可见）
        binding.exitPaipai.visibility = if (viewModel.isMySelfCompere()) View.VISIBLE else View.GONE
        binding.exitPaipai.setOnClickListener(::onExitPaiPaiClick)

        // 底部按钮
        binding.bottomLeftBtn.setOnClickListener(::onBottomLeftClick)
        binding.bottomRightBtn.setOnClickListener(::onBottomRightClick)

        // 麦位头像点击
        binding.paipaiIvMicHead.setOnClickListener(::onPaiPaiHeadClick)
        binding.compereIvMicHead.setOnClickListener(::onCompereHeadClick)

        // 取消申请事件回调（刷新拍拍状态）
        HFBus.getInstance().register(TAG, PaiPaiCancelApplyEvent::class.java, viewLifecycleOwner) { event: PaiPaiCancelApplyEvent ->
            onPaiPaiCancelApply(event)
        }
    }

    /**
     * ruid is copied into the game ViewModel before any collector starts, because the dialogs
     * opened later read it from that shared instance. Every collector below returns early on a
     * null value, so a null emission leaves the screen as it was.
     */
    override fun initViewModel() {
        super.initViewModel()
        gameViewModel.ruid = viewModel.ruid
        // 游戏开始信息（更新首富信息）
        gameViewModel.gameStartInfoFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<RadioPaiMaiGameStartBean?> {
            override suspend fun emit(value: RadioPaiMaiGameStartBean?) {
                // Only dayTopInfo is taken from this payload. A missing outer or inner content
                // returns without touching the richest panel.
                val startContent = value?.content ?: return
                // 仅更新首富信息
                startContent.content?.dayTopInfo?.let {
                    updateRichestInfo(it)
                }
            }
        })

        // 当前用户拍拍状态
        gameViewModel.userStateFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<PaiPaiUserState?> {
            override suspend fun emit(value: PaiPaiUserState?) {
                val state = value ?: return
                // The state is cached before the refresh, because refreshCompereButtons and
                // refreshApplyButtons read paiPaiUserState rather than the emitted value.
                paiPaiUserState = state
                refreshBottomUi()
            }
        })

        // 开始回合信息回调
        gameViewModel.roundStartInfoFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<PaiPaiStartRoundSocketInfo?> {
            override suspend fun emit(value: PaiPaiStartRoundSocketInfo?) {
                HFLog.d(TAG, "roundStartInfoFlow $value")
                val info = value ?: return
                // applyStartRoundInfo returns by itself when the inner content is null, so an
                // empty start push does nothing.
                applyStartRoundInfo(info.content)
            }
        })

        // 回合进度信息（实时数据）
        gameViewModel.roundProgressInfoFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<PaiPaiRoundProgressSocketInfo?> {
            override suspend fun emit(value: PaiPaiRoundProgressSocketInfo?) {
                HFLog.d(TAG, "roundProgressInfoFlow $value")
                val info = value ?: return
                // Progress pushes are diffed against roundProgressInfo inside applyRoundProgress,
                // so repeated identical pushes cost little.
                applyRoundProgress(info.content)
            }
        })

        // 倒计时回调
        gameViewModel.cutDownInfoFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<RadioGameCutDownBean?> {
            override suspend fun emit(value: RadioGameCutDownBean?) {
                HFLog.d(TAG, "cutDownInfoFlow $value")
                val info = value ?: return
                // Each countdown push restarts the local one-second countdown from the pushed
                // second count.
                applyCutDownInfo(info)
            }
        })

        // 一轮结束回调
        gameViewModel.roundEndInfoFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<PaiPaiRoundEndSocketInfo?> {
            override suspend fun emit(value: PaiPaiRoundEndSocketInfo?) {
                HFLog.d(TAG, "roundEndInfoFlow $value")
                val info = value ?: return
                handleRoundEnd(info.content)
            }
        })

        // 申请拍拍成功通知
        gameViewModel.applyCommitSuccessFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<PaiPaiApplyCommitSuccessSocketInfo?> {
            override suspend fun emit(value: PaiPaiApplyCommitSuccessSocketInfo?) {
                HFLog.d(TAG, "applyCommitSuccessFlow $value")
                // 申请成功后刷新状态、弹出提示
                paiPaiUserState?.let {
                    // This only changes anything if a user state was already loaded; with none
                    // cached, the toast still shows but no status is stored. A push with no status
                    // resets applyStatus to "0".
                    it.applyStatus = value?.content?.content?.status ?: "0"
                }
                Toaster.show("申请成功，等待主持审核~")
                // The compere has no apply buttons, so only non-compere users get relabelled.
                if (viewModel.isMySelfCompere().not()) {
                    refreshApplyButtons()
                }
            }
        })

        // 主持邀请上拍信息
        gameViewModel.receiveInviteFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<PaiPaiReceiveInviteSocketInfo?> {
            override suspend fun emit(value: PaiPaiReceiveInviteSocketInfo?) {
                HFLog.d(TAG, "receiveInviteFlow $value")
                // An invite with a null or empty msg is dropped. Otherwise confirm opens the
                // settings page carrying the invite id, and the "拒绝" cancel button calls
                // rejectInvite with that id.
                val info = value?.content?.content ?: return
                if (info.msg.isNullOrEmpty()) return
                createConfirmDialog(info.msg!!, "拒绝", { openInviteSettingsPage(info) }, { rejectInviteRequest(info) }).show()
            }

        })

        // 申请拍拍被拒绝
        gameViewModel.receiveRefuseApplyFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<PaiPaiRefuseApplySocketInfo?> {
            override suspend fun emit(value: PaiPaiRefuseApplySocketInfo?) {
                HFLog.d(TAG, "receiveRefuseApplyFlow $value")
                value?.content?.content?.let { info ->
                    if (!info.msg.isNullOrEmpty()) {
                        Toaster.show(info.msg)
                    }
                }
                // A refusal always triggers a fresh state fetch, even when the push carries no
                // message, so applyStatus and the buttons come from the server afterward.
                gameViewModel.getPaiPaiUserState(viewModel.ruid ?: "")
            }
        })

        // 申请人数变化（主持端更新按钮，观众端隐藏）
        gameViewModel.applyNumFlow.collectWithLifecycle(viewLifecycleOwner, object : FlowCollector<PaiPaiApplyNumSocketInfo?> {
            override suspend fun emit(value: PaiPaiApplyNumSocketInfo?) {
                HFLog.d(TAG, "applyNumFlow $value")
                val info = value ?: return
                // For non-compere users the badge is hidden on every push and the count is
                // ignored.
                if (viewModel.isMySelfCompere().not()) {
                    binding.tvApplyNum.visibility = View.GONE
                    return
                }
                info.content?.content?.let { change ->
                    paiPaiUserState?.apply {
                        // total is stored as a string because refreshCompereButtons parses
                        // applyTotal with toSafeInt(0). For example, total 3 shows "3" and total 0
                        // hides the badge.
                        applyTotal = change.total.toString()
                    }
                    refreshCompereButtons()
                }
            }
        })
    }

    /**
     * Precondition: micList has at least two entries, with index 0 treated as the compere seat and
     * index 1 as the paipai seat. A shorter list throws IndexOutOfBoundsException. Any entries
     * after index 1 are ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun updateMicList(micList: List<RadioMICListBean.RadioMICContentBean>) {
        HFLog.d(TAG, "updateMicList: $micList")
        updateCompereSeat(micList[0])
        updatePaiPaiSeat(micList[1])
    }

    override fun seatSizeChanged(newSize: Int) {
        HFLog.d(TAG, "seatSizeChanged: $newSize")
        // newSize is logged but never applied.
        seatSize = 8
    }

    /**
     * 更新拍拍位（seat 1）
     */
    private fun updatePaiPaiSeat(seat1Bean: RadioMICListBean.RadioMICContentBean) {
        HFLog.d(TAG, "updateSeat1Info: $seat1Bean")
        // The latest paipai seat bean is published to the shared ViewModel before rendering, so
        // the dialogs using gameViewModel see the current occupant.
        gameViewModel.seat1Bean = seat1Bean
        // An empty uid means a vacant seat: placeholder name, empty-seat drawable, hidden mute
        // icon and the avatar frame cleared with a null bean. The speaking halo is not touched on
        // this path.
        if (seat1Bean.uid.isNullOrEmpty()) {
            ColorfulNickNameShowUtils.showColorfulNickName(binding.tvPaipaiAlias, "虚位以待", null)
            binding.paipaiIvMicHead.setImageResource(R.drawable.radio_paipai_empty_seat)
            binding.paipaiIvMicMute.isVisible = false
            bindRadioAvatarFrame(binding.paipaiLottieDynamicHeadFrame, null, binding.paipaiIvUserPicBorder)
        } else {
            // The name and avatar are only re-set when they differ from paipaiSeat, which still
            // holds the previous bean here. Assigning paipaiSeat is therefore deferred to the last
            // line; moving it earlier would make these checks always equal and the views would
            // never update.
            if (seat1Bean.alias != paipaiSeat?.alias || seat1Bean.cnInfo != paipaiSeat?.cnInfo) {
                ColorfulNickNameShowUtils.showColorfulNickName(binding.tvPaipaiAlias, seat1Bean.alias, seat1Bean.cnInfo)
            }
            if (seat1Bean.picuser != paipaiSeat?.picuser) {
                binding.paipaiIvMicHead.setImageURI(seat1Bean.picuser)
            }
            bindRadioAvatarFrame(binding.paipaiLottieDynamicHeadFrame, seat1Bean, binding.paipaiIvUserPicBorder)
            val iView = binding.paipaiIvMicMute
            // The logged-in user always sees their own mute icon, as closed for sound "0" and open
            // otherwise. Other users see it only while sound is "0".
            if (seat1Bean.uid == UserInfoUtils.getLoginUid()) {
                iView.isVisible = true
                if (seat1Bean.sound == "0") {
                    iView.setImageResource(R.drawable.radio_close)
                } else {
                    iView.setImageResource(R.drawable.radio_open)
                }
            } else {
                iView.isVisible = seat1Bean.sound == "0"
            }
            // The listener is replaced on every update so it captures the current bean and toggles
            // from its present sound value.
            iView.setOnClickListener { togglePaiPaiMicSound(seat1Bean, it) }
            val circleView = binding.paipaiCircleView
            // The halo Lottie is reloaded only when nothing was loaded yet or the resolved URL
            // differs from the one cached in the view's tag. Re-entering with the same URL just
            // keeps it visible.
            if (viewModel.isSeatSpeaking(seat1Bean.seat, seat1Bean.uid)) {
                val racingSpeedUrl = resolveMicHaloLottieUrl(seat1Bean)
                if (!circleView.hasLoadUrl || racingSpeedUrl != circleView.tag) {
                    circleView.loadLottie(racingSpeedUrl, -1)
                    circleView.tag = racingSpeedUrl
                }
                circleView.isVisible = true
            } else {
                circleView.isVisible = false
            }
        }
        paipaiSeat = seat1Bean
    }

    /**
     * 更新主持位（seat 0）
     */
    private fun updateCompereSeat(hostSeat: RadioMICListBean.RadioMICContentBean) {
        HFLog.d(TAG, "updateHostSeat: $hostSeat")
        // Same rendering rules as updatePaiPaiSeat, applied to the compere views. This path does
        // not write to gameViewModel.seat1Bean.
        if (hostSeat.uid.isNullOrEmpty()) {
            ColorfulNickNameShowUtils.showColorfulNickName(binding.tvCompereAlias, "虚位以待", null)
            binding.compereIvMicHead.setImageResource(R.drawable.radio_paipai_empty_seat)
            binding.compereIvMicMute.isVisible = false
            bindRadioAvatarFrame(binding.compereLottieDynamicHeadFrame, null, binding.compereIvUserPicBorder)
        } else {
            // compereSeat is null only before the first update, so this runs once per view. It
            // shows the exit entry and compere labels even if initView hid the exit because the
            // compere check failed at that time.
            if (compereSeat == null && viewModel.isMySelfCompere()) {
                // 首次获取到主持位且自己是主持时，刷新按钮并显示退出入口
                refreshCompereButtons()
                binding.exitPaipai.isVisible = true
            }
            if (hostSeat.alias != compereSeat?.alias || hostSeat.cnInfo != compereSeat?.cnInfo) {
                ColorfulNickNameShowUtils.showColorfulNickName(binding.tvCompereAlias, hostSeat.alias, hostSeat.cnInfo)
            }
            if (hostSeat.picuser != compereSeat?.picuser) {
                binding.compereIvMicHead.setImageURI(hostSeat.picuser)
            }
            bindRadioAvatarFrame(binding.compereLottieDynamicHeadFrame, hostSeat, binding.compereIvUserPicBorder)
            val iView = binding.compereIvMicMute
            if (hostSeat.uid == UserInfoUtils.getLoginUid()) {
                iView.isVisible = true
                if (hostSeat.sound == "0") {
                    iView.setImageResource(R.drawable.radio_close)
                } else {
                    iView.setImageResource(R.drawable.radio_open)
                }
            } else {
                iView.isVisible = hostSeat.sound == "0"
            }
            iView.setOnClickListener { toggleCompereMicSound(hostSeat, it) }
            val circleView = binding.compereCircleView
            if (viewModel.isSeatSpeaking(hostSeat.seat, hostSeat.uid)) {
                val racingSpeedUrl = resolveMicHaloLottieUrl(hostSeat)
                if (!circleView.hasLoadUrl || racingSpeedUrl != circleView.tag) {
                    circleView.loadLottie(racingSpeedUrl, -1)
                    circleView.tag = racingSpeedUrl
                }
                circleView.isVisible = true
            } else {
                circleView.isVisible = false
            }
        }

        // Must stay after the diff checks above, for the same reason as paipaiSeat.
        compereSeat = hostSeat
    }

    /**
     * 玩法玩家说话状态变更（动画开关）
     */
    private fun onSeatSpeakingChanged(speaking: Set<String>) {
        // Only a seat whose uid is non-empty and present in the speaking set is redrawn. The
        // redraw runs the full seat update with the cached bean, which then asks
        // viewModel.isSeatSpeaking to decide halo visibility.
        val compere = compereSeat?.takeIf {
            !it.uid.isNullOrEmpty() && speaking.contains(it.uid)
        }
        compere?.let {
            updateCompereSeat(it)
        }
        val paiPai = paipaiSeat?.takeIf {
            !it.uid.isNullOrEmpty() && speaking.contains(it.uid)
        }
        paiPai?.let {
            updatePaiPaiSeat(it)
        }
    }

    /**
     * Only one countdown job runs at a time, because the previous job is cancelled before
     * launching. The job lives in viewLifecycleOwner.lifecycleScope, so it stops when the view is
     * destroyed.
     */
    fun startCountDown(time: Int) {
        binding.tvCountDown.isVisible = true
        countDownJob?.cancel()
        countDownJob = viewLifecycleOwner.lifecycleScope.launch {
            // 每秒刷新一次剩余时间
            var remaining = time
            // The loop counts down inclusively. For time = 3 it shows 00:03, 00:02, 00:01 and
            // 00:00, one second apart, then ends with 00:00 still displayed. A negative time never
            // enters the loop and leaves the previous text visible.
            while (remaining >= 0) {
                binding.tvCountDown.text = formatTime(remaining)
                delay(1000)
                remaining--
            }
        }
    }


    /**
     * A null entry, or one with an empty uid, returns without clearing the panel, so the previous
     * richest user stays on screen.
     */
    private fun updateRichestInfo(dayTopInfo: PaiPaiRankInfo?) {
        dayTopInfo?.let {
            if (it.uid.isEmpty()) {
                return
            }
            ColorfulNickNameShowUtils.showColorfulNickName(binding.tvRichestAlias, it.alias, it.cnInfo)
            binding.richestMicHead.setImageURI(it.picuser)
            // 首富头像边框图（bot 字段）
            if (!it?.photoUrl?.photoUrlBot.isNullOrEmpty()) {
                binding.richestUserPicBorder.setImageURI(it?.photoUrl?.photoUrlBot)
                binding.richestUserPicBorder.visibility = View.VISIBLE
            } else {
                binding.richestUserPicBorder.visibility = View.GONE
            }
        }
    }

    /**
     * Labels and the apply badge follow gameViewModel.paiPaiGameStatus. NOT_START shows the list
     * and invite labels with a badge for applyTotal > 0, and START shows the add-time and
     * end-round labels. Any other status falls back to the NOT_START labels without a badge.
     */
    private fun refreshCompereButtons() {
        when (gameViewModel.paiPaiGameStatus) {
            PaiPaiGameStatus.NOT_START -> {
                binding.bottomLeftBtn.setText("申请列表")
                binding.bottomRightBtn.setText("邀请上拍")
                // If paiPaiUserState or applyTotal is null, the badge is left exactly as it was.
                paiPaiUserState?.applyTotal?.toSafeInt(0)?.let {
                    if (it > 0) {
                        binding.tvApplyNum.setText(it.toString())
                        binding.tvApplyNum.visibility = View.VISIBLE
                    } else {
                        binding.tvApplyNum.visibility = View.GONE
                    }
                }
            }

            PaiPaiGameStatus.START -> {
                binding.bottomLeftBtn.setText("加时3分钟")
                binding.bottomRightBtn.setText("结束本轮")
                binding.tvApplyNum.visibility = View.GONE
            }

            else -> {
                binding.bottomLeftBtn.setText("申请列表")
                binding.bottomRightBtn.setText("邀请上拍")
                binding.tvApplyNum.visibility = View.GONE
            }
        }
    }

    /**
     * Updates the item text and price for the current round. When the item belongs to the
     * logged-in user, it also starts their voice if they are off mic and marks their apply status
     * as "2".
     */
    private fun updatePaiPaiInfo(paipaiInfo: PaiPaiInfo?) {
        paipaiInfo ?: return
        // Rewriting the text only when it changed keeps the marquee from restarting. isSelected =
        // true is the usual way to let a single-line TextView marquee scroll.
        if (paipaiInfo.paipaiText != binding.tvPaipaiContent.text?.toString()) {
            val info = paipaiInfo.paipaiText
            binding.tvPaipaiContent.text = info.ifEmpty { "暂无内容" }
            binding.tvPaipaiContent.isSelected = true
        }
        val tvContent = binding.tvPaipaiPrice
        val text = paipaiInfo.money
        // An empty money string is shown as "0", so the label reads "0币" rather than just "币".
        val money = text.ifEmpty { "0" }
        tvContent.text = "${money}币"
        // This branch runs on every start push and every changed progress push for the owner. The
        // voice start is guarded by isMyselfOnMic, so an already-seated owner does not resend it.
        if (paipaiInfo.uid == UserInfoUtils.getLoginUid()) {
            if (!viewModel.isMyselfOnMic()) {
                viewModel.sendVoiceStart(UserInfoUtils.getLoginUid(), "1", "", "1", viewModel.myselfMICBean?.sound)
            }
            paiPaiUserState?.apply {
                applyStatus = "2"
            }
            refreshApplyButtons()
        }
        if (viewModel.isMySelfCompere()) {
            refreshCompereButtons()
        }
    }

    /**
     * Three steps read the round content in order: caching the round, filling the item and richest
     * panels, then restarting the countdown. The countdown therefore begins after the panels are
     * drawn.
     */
    private fun applyStartRoundInfo(startContent: PaiPaiStartRoundInfoContent) {
        startContent.content ?: return
        startRoundInfo = startContent.content
        updatePaiPaiInfo(startContent.content!!.paipaiInfo)
        updateRichestInfo(startContent.content!!.dayTopInfo)
        // A missing duration becomes 0, which shows 00:00 for one tick. toSafeInt decides the
        // value for non-numeric text.
        startCountDown(startContent.content!!.duration?.toSafeInt() ?: 0)
    }

    /**
     * Each part is compared with the previous progress snapshot, and only the changed ones are
     * redrawn. The snapshot is replaced afterward, so the next push is diffed against this one.
     */
    private fun applyRoundProgress(paipaiProgressContent: PaiPaiRoundProgressInfoContent) {
        paipaiProgressContent.content ?: return
        paipaiProgressContent.content?.let {
            // The != comparisons use the beans' equals, so how fine-grained the skipping is
            // depends on those classes.
            if (it.paipaiInfo != roundProgressInfo?.paipaiInfo) {
                updatePaiPaiInfo(it.paipaiInfo)
            }
            if (it.dayTopInfo != roundProgressInfo?.dayTopInfo) {
                updateRichestInfo(it.dayTopInfo)
            }
            updateVipRanking(it.userList, roundProgressInfo?.userList)
            roundProgressInfo = it
        }
    }

    /**
     * Both null checks return early. The countdown restarts from the pushed sec value, so a push
     * replaces any running countdown.
     */
    private fun applyCutDownInfo(countDownInfo: RadioGameCutDownBean) {
        countDownInfo.content ?: return
        countDownInfo.content?.content ?: return
        countDownInfo.content?.content?.let {
            startCountDown(it.sec)
        }
    }

    /**
     * Labels the buttons for non-compere users by applyStatus: "0" gives apply/bid, "1"
     * applied/bid and "2" on-item/bid. A null state or any other status, including "3", leaves the
     * labels unchanged.
     */
    private fun refreshApplyButtons() {
        when (paiPaiUserState?.applyStatus) {
            "0" -> {
                //申请拍拍
                binding.bottomLeftBtn.setText("上拍")
                binding.bottomRightBtn.setText("竞价")
            }

            "1" -> {
                //等待审核
                binding.bottomLeftBtn.setText("已申请")
                binding.bottomRightBtn.setText("竞价")
            }

            "2" -> {
                //已拍拍
                binding.bottomLeftBtn.setText("已上拍")
                binding.bottomRightBtn.setText("竞价")
            }

            "3" -> {
                //审核拒绝
            }
        }
    }

    /**
     * Picks the compere or the audience label set; called after each user-state emission.
     */
    private fun refreshBottomUi() {
        if (viewModel.isMySelfCompere()) {
            refreshCompereButtons()
        } else {
            refreshApplyButtons()
        }
    }

    /**
     * Flips the seat's sound flag ("0" becomes "1", and anything else becomes "0") and posts the
     * change with the seat's identity on HFBus.
     */
    private fun togglePaiPaiMicSound(paiPai: RadioMICListBean.RadioMICContentBean, view: View) {
        Tracker.onClick(view)
        val newSound = if (paiPai.sound == "0") "1" else "0"
        HFBus.getInstance().postEvent(
            SendVoiceChangeSoundEvent(
                paiPai.seat,
                newSound,
                paiPai.uid,
                paiPai.picuser,
                paiPai.alias
            )
        )
    }

    /**
     * Same toggle as togglePaiPaiMicSound, applied to the compere seat's bean.
     */
    private fun toggleCompereMicSound(paiPai: RadioMICListBean.RadioMICContentBean, view: View) {
        Tracker.onClick(view)
        val newSound = if (paiPai.sound == "0") "1" else "0"
        HFBus.getInstance().postEvent(
            SendVoiceChangeSoundEvent(
                paiPai.seat,
                newSound,
                paiPai.uid,
                paiPai.picuser,
                paiPai.alias
            )
        )
    }

    /**
     * The event payload is not read; a cancel only triggers a fresh state fetch.
     */
    private fun onPaiPaiCancelApply(event: PaiPaiCancelApplyEvent) {
        gameViewModel.getPaiPaiUserState(viewModel.ruid ?: "")
    }

    /**
     * Ends the round with type "2", used by the exit confirmation. The end-round button uses type
     * "1" through confirmEndRoundTypeOne.
     */
    private fun confirmEndRoundTypeTwo() {
        gameViewModel.endRound(viewModel.ruid ?: "", "2")
    }

    private fun noopCancelAction(): Unit {

    }

    /**
     * Called only after the compere confirms the add-time dialog during START.
     */
    private fun addGameDuration() {
        gameViewModel.addDuration()
    }

    private fun noopDurationCancel(): Unit {

    }

    /**
     * Opens the intro page as an H5 dialog in this fragment's child fragment manager.
     */
    private fun onTopInfoClick(view: View) {
        Tracker.onClick(view)
        // 拍拍模式跳转到拍拍说明页
        IntentUtils.showH5DialogFragment(UrlStrs.PAIPAI_INTRO_URL, childFragmentManager)
    }

    /**
     * Exit needs a confirmation, and only the confirm action sends the end request.
     */
    private fun onExitPaiPaiClick(view: View) {
        Tracker.onClick(view)
        createConfirmDialog("是否确认退出拍拍模式？", "取消",
            onConfirm = { confirmEndRoundTypeTwo() }, onCancel = { noopCancelAction() }
        ).show()
    }

    /**
     * The action depends on role and cached state. The compere gets the apply list before the game
     * starts or an add-time confirmation once it has started. Audience users open settings for
     * applyStatus "0" or their own application for "1"; other statuses do nothing.
     */
    private fun onBottomLeftClick(view: View) {
        Tracker.onClick(view)
        if (viewModel.isMySelfCompere()) {
            // 主持人底部左按钮
            if (gameViewModel.paiPaiGameStatus == PaiPaiGameStatus.NOT_START) {
                // 玩法未开始，打开申请列表（上拍流程）
                PaiPaiAuctionApplyDialog().also {
                    it.paipaiViewModel = gameViewModel
                    it.ruid = viewModel.ruid
                }.let { dialog ->
                    showDialogIfAbsent(dialog, "AuctionApplyDialog")
                }
            } else if (gameViewModel.paiPaiGameStatus == PaiPaiGameStatus.START) {
                // 一轮开始后加时3分钟
                createConfirmDialog("是否确认加时？", "取消",
                    onConfirm = { addGameDuration() }, onCancel = { noopDurationCancel() }
                ).show()
            }
        } else {
            // 观众端底部左按钮（由申请状态决定）
            when (paiPaiUserState?.applyStatus) {
                "0" -> {
                    //申请拍拍
                    IntentUtils.showH5DialogFragment(UrlStrs.PAIPAI_SETTING_URL, childFragmentManager)
                }

                "1" -> {
                    //等待审核
                    PaiPaiMyApplyDialog().also {
                        it.paipaiViewModel = gameViewModel
                        it.ruid = viewModel.ruid
                    }.let { dialog -> showDialogIfAbsent(dialog, "MyApplyDialog") }
                }

                "2" -> {
                    //已拍拍
                }

                "3" -> {
                    //审核拒绝
                }
            }
        }
    }

    /**
     * The compere opens the invite dialog before start and an end-round confirmation during START.
     * Audience users always get a gift event.
     */
    private fun onBottomRightClick(view: View) {
        Tracker.onClick(view)
        if (viewModel.isMySelfCompere()) {
            // 主持人底部右按钮
            if (gameViewModel.paiPaiGameStatus == PaiPaiGameStatus.NOT_START) {
                // 玩法未开始，邀请上拍
                PaiPaiInviteDialog().also {
                    it.paipaiViewModel = gameViewModel
                    it.ruid = viewModel.ruid
                }.let { dialog ->
                    showDialogIfAbsent(dialog, "InviteDialog")
                }
            } else if (gameViewModel.paiPaiGameStatus == PaiPaiGameStatus.START) {
                // 一轮开始后结束本轮
                createConfirmDialog("玩法进行中，是否确认结束本轮拍拍？", "取消",
                    onConfirm = { confirmEndRoundTypeOne() }, onCancel = { noopEndRoundCancel() }
                ).show()
            }
        } else {
            // 观众端底部右按钮：给拍拍位送礼
            if (paipaiSeat?.uid.isNullOrEmpty()) {
                // With no one on the paipai seat, the gift event is posted with a blank user and
                // blank source.
                HFBus.getInstance().postEvent(
                    SendGiftToUidEvent(UserInfoBean("", "", alias = "", avatar = ""), OpenGiftSource("", ""))
                )
            } else {
                // The seat's alias, uid and avatar are read through paipaiSeat!!. This is safe
                // from null only because the empty check above just ran on the main thread.
                HFBus.getInstance().postEvent(
                    SendGiftToUidEvent(
                        UserInfoBean(alias = paipaiSeat!!.alias, uid = paipaiSeat!!.uid, avatar = paipaiSeat!!.picuser),
                        OpenGiftSource("麦位", "1")
                    )
                )
            }
        }
    }

    /**
     * A vacant seat opens the settings page only for a non-compere whose applyStatus is "0". Any
     * other vacant-seat click does nothing.
     */
    private fun onPaiPaiHeadClick(view: View) {
        Tracker.onClick(view)
        // 拍拍位点击：有人则展示资料卡，空位时未拍拍用户打开拍拍设置页
        if (paipaiSeat?.uid.isNullOrEmpty().not()) {
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(paipaiSeat!!.uid))
        } else if (viewModel.isMySelfCompere().not() && paiPaiUserState?.applyStatus == "0") {
            IntentUtils.showH5DialogFragment(UrlStrs.PAIPAI_SETTING_URL, childFragmentManager)
        }
    }

    /**
     * A vacant compere seat lets a user with the compere role request seat "99", the same id the
     * delegates treat as the host seat.
     */
    private fun onCompereHeadClick(view: View) {
        Tracker.onClick(view)
        // 主持位点击：有人则展示资料卡，空位时主持角色请求上主持麦
        if (compereSeat?.uid.isNullOrEmpty().not()) {
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(compereSeat!!.uid))
        } else if (viewModel.isCompereRole()) {
            HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", "99"))
        }
    }

    /**
     * 处理一轮拍拍结束回调
     */
    private fun handleRoundEnd(roundEndContent: PaiPaiRoundEndInfoContent) {
        // Only the compere reacts, and only to end type "1", by sending the "start" control
        // command for this game mode with the ended round's id.
        if (roundEndContent.content?.type == "1" && viewModel.isMySelfCompere()) {
            // 仅主持人处理
            HFLog.d(TAG, "一轮结束，开始下一轮准备阶段")
            // 发送开始下一轮指令
            TcpPipeBus.getInstance().sendTcpCmd(
                RadioGameControlConverter(
                    RoomTypeHelper.gameModePaiPai,
                    "start",
                    viewModel.ruid ?: ""
                ).also {
                    // A missing roundId is sent as an empty string.
                    it.roundId = roundEndContent.content?.roundId ?: ""
                }
            ).subscribe()
        }
    }

    /**
     * Skips showing when a fragment with this tag is already added, so repeated taps do not stack
     * duplicate dialogs. A found but not-added fragment does not block the new one.
     */
    private fun showDialogIfAbsent(dialog: DialogFragment, tag: String) {
        childFragmentManager.findFragmentByTag(tag)?.takeIf {
            it.isAdded
        }?.let { return }
        return dialog.show(childFragmentManager, tag)
    }

    /**
     * The invitation id is appended after an "&" to the settings URL, and a null id appears as the
     * literal text "null".
     */
    private fun openInviteSettingsPage(info: PaiPaiReceiveInviteInfo) {
        IntentUtils.showH5DialogFragment(
            UrlStrs.PAIPAI_SETTING_URL + "&isInvitationId=" + info.id,
            childFragmentManager
        )
    }

    /**
     * A null invite id is sent as an empty string.
     */
    private fun rejectInviteRequest(info: PaiPaiReceiveInviteInfo) {
        gameViewModel.rejectInvite(info.id ?: "")
    }

    /**
     * Builds, but does not show, the shared confirmation dialog. Callers call show() themselves.
     * requireContext() throws if the fragment is detached when this runs.
     */
    private fun createConfirmDialog(
        content: String,
        cancelText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ): PaiPaiGameImprovedDialog {
        return PaiPaiGameImprovedDialog(requireContext(), 2, 1).apply {
            setImprovedContent(content)
            setImprovedCancelText(cancelText)
            setImprovedDialogListener(PaiPaiImprovedDialogListener(onConfirm, onCancel))
        }
    }

    private fun confirmEndRoundTypeOne() {
        gameViewModel.endRound(viewModel.ruid ?: "", "1")
    }

    private fun noopEndRoundCancel(): Unit {

    }


    /**
     * Puts all three ranking slots back into the vacant look: empty-seat head, placeholder name,
     * and hidden money and border.
     */
    private fun resetVipRanking() {
        binding.ivVipNum1Head.setImageResource(R.drawable.radio_paipai_empty_seat)
        binding.ivVipNum2Head.setImageResource(R.drawable.radio_paipai_empty_seat)
        binding.ivVipNum3Head.setImageResource(R.drawable.radio_paipai_empty_seat)
        binding.vipNum1IvUserPicBorder.visibility = View.GONE
        binding.vipNum2IvUserPicBorder.visibility = View.GONE
        binding.vipNum3IvUserPicBorder.visibility = View.GONE
        ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum1Alias, "虚位以待", null)
        ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum2Alias, "虚位以待", null)
        ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum3Alias, "虚位以待", null)
        binding.tvVipNum1Money.visibility = View.GONE
        binding.tvVipNum2Money.visibility = View.GONE
        binding.tvVipNum3Money.visibility = View.GONE
    }

    /**
     * Runs once per progress push. An empty or null list resets all three slots. Otherwise each
     * slot i is compared with the previous list's entry i and redrawn only if it differs.
     */
    private fun updateVipRanking(userList: List<PaiPaiRankInfo>?, curUserList: List<PaiPaiRankInfo>?) {
        if (userList.isNullOrEmpty()) {
            resetVipRanking()
            return
        }

        // 第1名
        val num1 = userList.getOrNull(0)
        val curNum1 = curUserList?.getOrNull(0)
        if (num1 != null) {
            // An unchanged entry skips the whole redraw, including the money text.
            if (num1 != curNum1) {
                binding.ivVipNum1Head.setImageURI(num1.picuser)
                ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum1Alias, num1.alias, num1.cnInfo)
                binding.tvVipNum1Money.visibility = View.VISIBLE
                binding.tvVipNum1Money.text = "${getContributionNum(num1.money)}币"

                // 头像边框图（bot 字段）
                if (!num1?.photoUrl?.photoUrlBot.isNullOrEmpty()) {
                    binding.vipNum1IvUserPicBorder.setImageURI(num1?.photoUrl?.photoUrlBot)
                    binding.vipNum1IvUserPicBorder.visibility = View.VISIBLE
                } else {
                    binding.vipNum1IvUserPicBorder.visibility = View.GONE
                }

            }
        } else {
            // A missing entry at this rank clears the slot, so a list of two entries leaves slot 3
            // vacant.
            binding.tvVipNum1Money.visibility = View.GONE
            ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum1Alias, "虚位以待", null)
            binding.ivVipNum1Head.setImageResource(R.drawable.radio_paipai_empty_seat)
            binding.vipNum1IvUserPicBorder.visibility = View.GONE
        }
        // 第2名
        val num2 = userList.getOrNull(1)
        val curNum2 = curUserList?.getOrNull(1)
        if (num2 != null) {
            if (num2 != curNum2) {
                binding.ivVipNum2Head.setImageURI(num2.picuser)
                ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum2Alias, num2.alias, num2.cnInfo)
                binding.tvVipNum2Money.visibility = View.VISIBLE
                binding.tvVipNum2Money.text = "${getContributionNum(num2.money)}币"

                // 头像边框图（bot 字段）
                if (!num2?.photoUrl?.photoUrlBot.isNullOrEmpty()) {
                    binding.vipNum2IvUserPicBorder.setImageURI(num2?.photoUrl?.photoUrlBot)
                    binding.vipNum2IvUserPicBorder.visibility = View.VISIBLE
                } else {
                    binding.vipNum2IvUserPicBorder.visibility = View.GONE
                }
            }
        } else {
            binding.tvVipNum2Money.visibility = View.GONE
            ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum2Alias, "虚位以待", null)
            binding.ivVipNum2Head.setImageResource(R.drawable.radio_paipai_empty_seat)
            binding.vipNum2IvUserPicBorder.visibility = View.GONE
        }
        // 第3名
        val num3 = userList.getOrNull(2)
        val curNum3 = curUserList?.getOrNull(2)
        if (num3 != null) {
            if (num3 != curNum3) {
                binding.ivVipNum3Head.setImageURI(num3.picuser)
                ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum3Alias, num3.alias, num3.cnInfo)
                binding.tvVipNum3Money.visibility = View.VISIBLE
                binding.tvVipNum3Money.text = "${getContributionNum(num3.money)}币"

                // 头像边框图（bot 字段）
                if (!num3?.photoUrl?.photoUrlBot.isNullOrEmpty()) {
                    binding.vipNum3IvUserPicBorder.setImageURI(num3?.photoUrl?.photoUrlBot)
                    binding.vipNum3IvUserPicBorder.visibility = View.VISIBLE
                } else {
                    binding.vipNum3IvUserPicBorder.visibility = View.GONE
                }
            }
        } else {
            binding.tvVipNum3Money.visibility = View.GONE
            ColorfulNickNameShowUtils.showColorfulNickName(binding.tvVipNum3Alias, "虚位以待", null)
            binding.ivVipNum3Head.setImageResource(R.drawable.radio_paipai_empty_seat)
            binding.vipNum3IvUserPicBorder.visibility = View.GONE
        }
    }

    /**
     * Splits seconds into zero-padded minutes and seconds. For example, 125 gives 125 / 60 = 2 and
     * 125 % 60 = 5, so the result is "02:05". Minutes are not capped, so 3600 gives "60:00".
     */
    fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    //region Seat Inner Class
    inner class RadioSeatLoveHostDelegate : RadioSeatLoveNormalDelegate() {

        /**
         * Inherits all binding from the normal delegate and differs only in its layout and in
         * matching seat "99".
         */
        override fun getItemViewLayoutId(): Int = R.layout.item_radio_game_love_host

        /**
         * The normal delegate matches every seat except "99", so exactly one of the two delegates
         * claims any item.
         */
        override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
            return TextUtils.equals(item?.seat, "99")
        }
    }

    /**
     * Binds a generic mic seat item in an ItemViewDelegate list: avatar, frame, name, mute icon,
     * charm, speaking ripple and the gender background.
     */
    open inner class RadioSeatLoveNormalDelegate : ItemViewDelegate<RadioMICListBean.RadioMICContentBean> {
        override fun getItemViewLayoutId(): Int = R.layout.item_radio_game_love_normal

        override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
            return !isHostSeat(item?.seat)
        }

        /**
         * Each optional view is looked up and null-checked, so layouts lacking one of them still
         * bind. The head frame view is the exception and must exist.
         */
        override fun convert(holder: ViewHolder?, bean: RadioMICListBean.RadioMICContentBean?, position: Int) {
            HFLog.d("RadioSeatMicNormalDelegate", "$position --- bean : $bean")

            if (holder == null) return

            // 麦位头像点击
            val iMicHead: HFImageView? = holder.getView<HFImageView>(R.id.iv_mic_head)
            if (iMicHead != null) {
                iMicHead.setImageURI(bean?.picuser ?: "")
                iMicHead.setOnClickListener {
                    onMicHeadClick(bean, position, it)
                }
            }

            // 设置头像框背景图
            val borderImage = holder.getView<HFImageView?>(R.id.iv_user_pic_border)
            val headFrameView = holder.getView<RadioSiteLottieView?>(R.id.lottie_dynamic_head_frame)
            // The layout must contain lottie_dynamic_head_frame, or the !! throws here.
            bindRadioAvatarFrame(headFrameView!!, bean, borderImage)

            // 麦位昵称
            val tvMicAlias = holder.getView<TextView?>(R.id.tv_mic_alias)
            if (tvMicAlias != null) {
                val displayAlias = bean?.alias ?: ""
                // A non-empty alias is shown in white and is clickable. An empty alias shows the
                // placeholder in a translucent white and drops the click listener and compound
                // drawables so a recycled holder carries none over.
                if (displayAlias.isNotEmpty()) {
                    tvMicAlias.text = displayAlias
                    tvMicAlias.setTextColor(Color.WHITE)
                    tvMicAlias.setOnClickListener {
                        onMicAliasClick(bean, it)
                    }
                } else {
                    tvMicAlias.text = "虚位以待"
                    tvMicAlias.setTextColor(Color.parseColor("#B3FFFFFF"))
                    tvMicAlias.setOnClickListener(null)
                    tvMicAlias.setCompoundDrawables(null, null, null, null)
                }
                tvMicAlias.visibility = View.VISIBLE
            }

            // 主持图标显示与否
            val tvHostIcon = holder.getView<TextView>(R.id.tv_host_icon)
            tvHostIcon?.visibility = if (bean?.seat == "99") View.VISIBLE else View.GONE

            // 麦克风开关按钮
            val ivMicMute = holder.getView<ImageView>(R.id.iv_mic_mute)
            if (ivMicMute != null) {
                val micUid = bean?.uid
                // A null uid never counts as the logged-in user, so an empty seat always falls
                // through to the other-user branch.
                if (micUid != null && micUid == UserInfoUtils.getLoginUid()) {
                    ivMicMute.visibility = View.VISIBLE
                    if (bean?.sound == "0") {
                        ivMicMute.setImageResource(R.drawable.radio_close)
                    } else {
                        ivMicMute.setImageResource(R.drawable.radio_open)
                    }
                } else {
                    // Other users see the closed icon only while the seat's sound is "0".
                    ivMicMute.setImageResource(R.drawable.radio_close)
                    ivMicMute.visibility = if (bean?.sound == "0") View.VISIBLE else View.GONE
                }
                ivMicMute.setOnClickListener {
                    onMicMuteClick(bean, it)
                }
            }

            // 魅力值显示
            val tvMicCharm = holder.getView<TextView>(R.id.tv_mic_charm)
            if (tvMicCharm != null) {
                val charm = bean?.charm
                // The charm container and text are shown only for a non-null bean with non-empty
                // charm, formatted through getContributionNum.
                if (bean != null && !charm.isNullOrEmpty()) {
                    tvMicCharm.visibility = View.VISIBLE
                    holder.getView<View>(R.id.mic_charm_container)?.let {
                        it.visibility = View.VISIBLE
                    }
                    tvMicCharm.text = getContributionNum(charm)
                } else {
                    holder.getView<View>(R.id.mic_charm_container)?.let {
                        it.visibility = View.GONE
                    }
                    tvMicCharm.visibility = View.GONE
                }

                // The host seat keeps whatever charm icon it already had; other seats get the
                // female icon for sex "1" and the male icon otherwise.
                if (!TextUtils.equals(bean?.seat, "99")) {
                    if (bean?.sex == "1") {
                        // 女
                        tvMicCharm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_radio_charm_nv, 0, 0, 0)
                    } else {
                        // 男
                        tvMicCharm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_radio_charm_nan, 0, 0, 0)
                    }
                }
            }

            // 语音动画
            val circleMicRipple = holder.getView<RadioSiteLottieView>(R.id.circle_view)
            if (circleMicRipple != null) {
                // The ripple shows only when volume is "1". The URL comes from the seat's halo and
                // falls back to a static ripple asset when the bean is null.
                if (bean?.volume == "1") {
                    val racingSpeedUrl = bean?.let { resolveMicHaloLottieUrl(it) }
                        ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
                    // As with the big seats, the view tag caches the loaded URL so an unchanged
                    // URL is not reloaded on rebind.
                    if (!circleMicRipple.hasLoadUrl || racingSpeedUrl != circleMicRipple.tag) {
                        circleMicRipple.loadLottie(racingSpeedUrl, -1)
                        circleMicRipple.tag = racingSpeedUrl
                    }
                    circleMicRipple.isVisible = true
                } else {
                    circleMicRipple.isVisible = false
                }
            }

            // This check reads the visibility that bindRadioAvatarFrame set above, so it must stay
            // after that call. When both border and Lottie frame are visible, the gender
            // background is hidden.
            if (holder.getView<View>(R.id.iv_user_pic_border).visibility == View.VISIBLE &&
                holder.getView<View>(R.id.lottie_dynamic_head_frame).visibility == View.VISIBLE
            ) {
                holder.getView<ImageView>(R.id.iv_mic_sex_bg).visibility = View.GONE
            } else {
                // Vacant and host seats never show the gender background. Other seats use the
                // female shape for sex "1" and the male shape otherwise.
                if (TextUtils.isEmpty(bean?.uid) || isHostSeat(bean?.seat)) {
                    holder.getView<ImageView>(R.id.iv_mic_sex_bg).visibility = View.GONE
                } else {
                    holder.getView<ImageView>(R.id.iv_mic_sex_bg).visibility = View.VISIBLE
                    if (bean?.sex == "1") {
                        // 女
                        holder.getView<ImageView>(R.id.iv_mic_sex_bg).setImageResource(R.drawable.shape_radio_mic_bg_female)
                    } else {
                        // 男
                        holder.getView<ImageView>(R.id.iv_mic_sex_bg).setImageResource(R.drawable.shape_radio_mic_bg_male)
                    }
                }
            }
            isHostSeat(bean?.seat)

        }

        override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {}

        /**
         * Stops both Lottie animations when the holder is recycled so they do not keep running
         * off-screen.
         */
        override fun onViewRecycler(holder: ViewHolder?) {
            super.onViewRecycler(holder)
            // 回收头像框动画
            holder?.getView<RadioSiteLottieView?>(R.id.lottie_dynamic_head_frame)?.cancelAnimation()
            // 回收说话波纹动画
            holder?.getView<RadioSiteLottieView?>(R.id.circle_view)?.cancelAnimation()
        }

        fun isHostSeat(seat: String?): Boolean = TextUtils.equals(seat, "99")

        /**
         * Adapter position p requests seat p + 1, so the first item (position 0) asks for seat
         * "1".
         */
        private fun onMicHeadClick(bean: RadioMICListBean.RadioMICContentBean?, position: Int, view: View) {
            Tracker.onClick(view)
            if (bean?.uid.isNullOrEmpty()) {
                // 麦位空位，请求上麦
                HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", "${(position + 1)}"))
            } else {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean!!.uid))
            }
        }

        private fun onMicAliasClick(bean: RadioMICListBean.RadioMICContentBean?, it: View) {
            Tracker.onClick(it)
            if (!bean?.uid.isNullOrEmpty()) {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean!!.uid))
            }
        }

        private fun onMicMuteClick(bean: RadioMICListBean.RadioMICContentBean?, it: View) {
            Tracker.onClick(it)
            val currentSount = bean?.sound
            // Sound "0" becomes "1", and any other value, including null, becomes "0". The event
            // then carries the seat, uid and avatar as they stand.
            val sound = if (currentSount == "0") "1" else "0"
            // 发送全局麦上声音变更事件
            HFBus.getInstance().postEvent(SendVoiceChangeSoundEvent(bean?.seat, sound, bean?.uid, bean?.picuser, bean?.alias ?: ""))
        }

        /**
         * Non-numeric text becomes "0". Values of 10000 and up are shown in units of 10000 with
         * one truncated decimal. For example, "123456" gives 123456 / 10000 = 12 and 123456 %
         * 10000 / 1000 = 3, so the result is "12.3w". A value such as "9999" is returned
         * unchanged.
         */
        fun getContributionNum(num: String): String {
            return if (!CharacterUtils.isNumber(num)) {
                "0"
            } else {
                val intNum = num.toInt()
                if (intNum >= 10000) {
                    val firstNum = intNum / 10000
                    val secondNum = intNum % 10000 / 1000
                    "%s.%sw".format(firstNum, secondNum)
                } else {
                    num
                }
            }
        }
    }
    //endregion
}
