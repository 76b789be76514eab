/*
 * Runs the auction game in a radio room. In the constructor, it registers socket listeners for
 * each auction push. Each listener updates the coarse paiPaiGameStatus and re-emits the payload on
 * its own SharedFlow, which the UI collects. Host and audience actions go out as TCP commands
 * built with RadioGameControlConverter. Some of their success callbacks refresh lists or user
 * state through HTTP calls on PaiPaiRepository, and those results are published on further flows.
 * The refresh calls use the ruid field, or an empty id when it is null, so ruid should be assigned
 * before those actions are triggered.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.PaiPaiApplyCommitSuccessSocketInfo
import com.fv.live.room.bean.PaiPaiApplyListBean
import com.fv.live.room.bean.PaiPaiApplyNumSocketInfo
import com.fv.live.room.bean.PaiPaiInviteBean
import com.fv.live.room.bean.PaiPaiReceiveInviteSocketInfo
import com.fv.live.room.bean.PaiPaiRefuseApplySocketInfo
import com.fv.live.room.bean.PaiPaiRoundEndSocketInfo
import com.fv.live.room.bean.PaiPaiRoundProgressSocketInfo
import com.fv.live.room.bean.PaiPaiStartRoundSocketInfo
import com.fv.live.room.bean.PaiPaiUserState
import com.fv.live.room.bean.RadioGameCutDownBean
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioPaiMaiGameStartBean
import com.fv.live.room.convert.RadioGameControlConverter
import com.fv.live.room.repository.PaiPaiRepository
import com.fv.live.room.util.RoomTypeHelper
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * description:拍卖室玩法相关的流程都放在这里
 * */
class RadioPaiMaiGameViewModel : BaseViewModel<PaiPaiRepository>() {

    companion object {
        private const val TAG = "RadioPaiMaiGameViewModel"
    }

    override fun createRepository() = PaiPaiRepository()


    //游戏开始时信息,游戏结束时,会传null
    private val gameStartInfoSource = MutableSharedFlow<RadioPaiMaiGameStartBean?>(1)
    /**
     * The source above keeps one replayed value. A collector that starts after the start push
     * still gets the latest start info, or null once a round end has reported that the game is
     * over.
     */
    val gameStartInfoFlow: SharedFlow<RadioPaiMaiGameStartBean?> = gameStartInfoSource

    //主播房间信息
    var seat1Bean: RadioMICListBean.RadioMICContentBean? = null

    //每一轮游戏开始信息
    private val roundStartInfoSource = MutableSharedFlow<PaiPaiStartRoundSocketInfo>()
    /**
     * This flow and the ones below have no replay and no extra buffer. An emit with no active
     * collector drops the value, and with collectors it suspends until each one has taken it.
     */
    val roundStartInfoFlow: SharedFlow<PaiPaiStartRoundSocketInfo> = roundStartInfoSource

    //每一轮进度更新
    private val roundProgressInfoSource = MutableSharedFlow<PaiPaiRoundProgressSocketInfo>()
    val roundProgressInfoFlow: SharedFlow<PaiPaiRoundProgressSocketInfo> = roundProgressInfoSource

    //每一轮结束
    private val roundEndInfoSource = MutableSharedFlow<PaiPaiRoundEndSocketInfo>()
    val roundEndInfoFlow: SharedFlow<PaiPaiRoundEndSocketInfo> = roundEndInfoSource

    //游戏倒计时
    private val cutDownInfoSource = MutableSharedFlow<RadioGameCutDownBean>()
    val cutDownInfoFlow: SharedFlow<RadioGameCutDownBean> = cutDownInfoSource

    //拍卖用户状态
    private val userStateSource = MutableSharedFlow<PaiPaiUserState>()
    val userStateFlow: SharedFlow<PaiPaiUserState> = userStateSource

    //获取当前的申请列表
    private val applyListSource = MutableSharedFlow<PaiPaiApplyListBean>()
    val applyListFlow: SharedFlow<PaiPaiApplyListBean> = applyListSource

    //获取当前可以邀请的观众
    private val watchUserListSource = MutableSharedFlow<List<PaiPaiInviteBean>>()
    val watchUserListFlow: SharedFlow<List<PaiPaiInviteBean>> = watchUserListSource

    //申请人数变化
    private val applyNumSource = MutableSharedFlow<PaiPaiApplyNumSocketInfo>()
    val applyNumFlow: SharedFlow<PaiPaiApplyNumSocketInfo> = applyNumSource

    //申请成功
    private val applyCommitSuccessSource = MutableSharedFlow<PaiPaiApplyCommitSuccessSocketInfo>()
    val applyCommitSuccessFlow: SharedFlow<PaiPaiApplyCommitSuccessSocketInfo> = applyCommitSuccessSource

    //接收到邀请
    private val receiveInviteSource = MutableSharedFlow<PaiPaiReceiveInviteSocketInfo>()
    val receiveInviteFlow: SharedFlow<PaiPaiReceiveInviteSocketInfo> = receiveInviteSource

    //接收到拒绝申请
    private val receiveRefuseApplySource = MutableSharedFlow<PaiPaiRefuseApplySocketInfo>()
    val receiveRefuseApplyFlow: SharedFlow<PaiPaiRefuseApplySocketInfo> = receiveRefuseApplySource

    //房间号
    var ruid: String? = ""

    /**
     * Changed only by the socket handlers below: NOT_START on game start, START on round start,
     * and ROUND_END or GAME_END on round end. Nothing in this class resets it to another value.
     */
    var paiPaiGameStatus: PaiPaiGameStatus? = PaiPaiGameStatus.NOT_START

    /**
     * Each listenSocket call binds a push number to the bean class it is parsed into, plus a
     * handler. The handler can suspend, since emit is a suspend call. The trailing lambda is left
     * empty for every event.
     */
    private fun registerSocketEvents() {
        //游戏开始
        listenSocket(
            4356,
            RadioPaiMaiGameStartBean::class.java, {
                HFLog.d(TAG, "收到拍卖厅玩法开始事件")
                // A game start does not begin a round, so the status stays NOT_START until a
                // round-start push (4359) arrives.
                paiPaiGameStatus = PaiPaiGameStatus.NOT_START
                gameStartInfoSource.emit(it)
            },
            {}
        )
        //拍卖申请人数变化事件
        listenSocket(
            4357,
            PaiPaiApplyNumSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到拍卖厅玩法申请人数变化事件 $it")
                applyNumSource.emit(it)
            },
            {}
        )
        //接收邀请拍卖socket消息
        listenSocket(
            4358,
            PaiPaiReceiveInviteSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到拍卖厅玩法邀请事件 $it")
                receiveInviteSource.emit(it)
            },
            {}
        )
        //一轮开始事件
        listenSocket(
            4359,
            PaiPaiStartRoundSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到拍卖厅玩法一轮开始事件 $it")
                // Any round start moves the status to START, including rounds after a ROUND_END.
                paiPaiGameStatus = PaiPaiGameStatus.START
                roundStartInfoSource.emit(it)
            },
            {}
        )
        //进度事件
        listenSocket(
            4360,
            PaiPaiRoundProgressSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到拍卖厅进度事件 $it")
                roundProgressInfoSource.emit(it)
            },
            {}
        )
        //一轮结束消息
        listenSocket(
            4361,
            PaiPaiRoundEndSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到拍卖厅一轮结束消息 $it")
                //如果是1，那么表示继续游戏，不是1那么表示游戏结束，gameStartInfoSource发送null
                if (it.content.content?.type == "1") {
                    paiPaiGameStatus = PaiPaiGameStatus.ROUND_END
                } else {
                    // Any type other than "1" ends the game, including a null inner content. The
                    // status becomes GAME_END and null replaces the replayed start info.
                    paiPaiGameStatus = PaiPaiGameStatus.GAME_END
                    gameStartInfoSource.emit(null)
                }
                // Runs in both branches, after the null has been emitted. Round-end collectors
                // therefore get the payload whether the game continues or stops.
                roundEndInfoSource.emit(it)
            },
            {}
        )
        //用户申请成功的事件
        listenSocket(
            4362,
            PaiPaiApplyCommitSuccessSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到拍卖厅玩法申请成功事件 $it")
                applyCommitSuccessSource.emit(it)
            },
            {}
        )
        //申请拒绝事件
        listenSocket(
            4364,
            PaiPaiRefuseApplySocketInfo::class.java,
            {
                HFLog.d(TAG, "收到拍卖厅玩法拒绝申请事件 $it")
                receiveRefuseApplySource.emit(it)
            },
            {}
        )
        //倒计时
        listenSocket(
            3333,
            RadioGameCutDownBean::class.java,
            {
                HFLog.d(TAG, "收到拍卖厅倒计时事件 $it")
                cutDownInfoSource.emit(it)
            },
            {}
        )

    }

    /**
     * 房主同意当前观众的申请
     * */
    fun acceptApply(uid: String) {
        // Sends "passapply" with the applicant as tuid and an empty third argument. The call is
        // routed through bindLifecycle, and errors are only printed.
        TcpPipeBus.instance
            .sendTcpCmd(
                RadioGameControlConverter(RoomTypeHelper.gameModePaiPai, "passapply", "")
                    .apply {
                        tuid = uid
                    }
            )
            .doOnDispose {
                HFLog.d(TAG, "doOnDispose")
            }
            .doFinally {
                HFLog.d(TAG, "sendVoiceRefuseCommand---doFinally")
            }
            .to(bindLifecycle())
            .subscribe({
                HFLog.d(TAG, "response:$it")
                // On success the host's view is reloaded from the server. Accepting refreshes both
                // the apply list and the user state, while rejectApply refreshes only the list.
                getPaiPaiApplyList(ruid ?: "")
                getPaiPaiUserState(ruid ?: "")
            }, { it.printStackTrace() })
    }

    /**
     * 房主拒绝观众的申请
     * */
    fun rejectApply(uid: String) {
        // Same command shape as acceptApply, but with "refuseapply".
        TcpPipeBus.instance
            .sendTcpCmd(
                RadioGameControlConverter(RoomTypeHelper.gameModePaiPai, "refuseapply", "")
                    .apply {
                        tuid = uid
                    }
            )
            .doOnDispose {
                HFLog.d(TAG, "doOnDispose")
            }
            .doFinally {
                HFLog.d(TAG, "sendVoiceRefuseCommand---doFinally")
            }
            .to(bindLifecycle())
            .subscribe({
                HFLog.d(TAG, "response:$it")
                getPaiPaiApplyList(ruid ?: "")
            }, { it.printStackTrace() })
    }

    /**
     * 邀请观众开始游戏
     * */
    fun invitePaiPai(uid: String?) {
        // uid may be null and is passed to tuid unchanged. A successful reply reloads the
        // invitable audience, which lands on watchUserListFlow.
        TcpPipeBus.instance
            .sendTcpCmd(
                RadioGameControlConverter(RoomTypeHelper.gameModePaiPai, "invitation", "")
                    .apply {
                        tuid = uid
                    }
            )
            .to(bindLifecycle())
            .subscribe({
                HFLog.d(TAG, "invitePaiPai response:$it")
                getPaiPaiInviteList(ruid ?: "")
            }, { it.printStackTrace() })
    }

    /**
     * 拒绝接受邀请
     * */
    fun rejectInvite(invitationId: String) {
        // The target is identified by invitationId rather than tuid. The success handler is empty,
        // so nothing is reloaded here.
        TcpPipeBus.instance
            .sendTcpCmd(
                RadioGameControlConverter(RoomTypeHelper.gameModePaiPai, "rejectinvitation", "")
                    .apply {
                        this.invitationId = invitationId
                    }
            )
            .to(bindLifecycle())
            .subscribe({

            }, { it.printStackTrace() })
    }

    /**
     * requestHttp runs the repository call, and success publishes the list on applyListFlow.
     * onError is empty, so a failure emits nothing and collectors keep whatever list they last
     * received.
     */
    fun getPaiPaiApplyList(rid: String) {
        requestHttp(
            request = { repository.getPaiPaiApplyList(rid) },
            success = {
                HFLog.d(TAG, "获取拍卖厅申请列表成功 $it")
                applyListSource.emit(it)
            },
            onError = {}
        )
    }

    /**
     * 获取用户状态
     * */
    fun getPaiPaiUserState(rid: String) {
        // Called after a successful acceptApply, and can also be called on its own. Failures are
        // silent in the same way as the apply list.
        requestHttp(
            request = { repository.getPaiPaiUserState(rid) },
            success = {
                HFLog.d(TAG, "获取拍卖厅用户状态成功 $it")
                userStateSource.emit(it)
            },
            onError = {}
        )
    }

    /**
     * 获取当前可以邀请的观众
     * */
    fun getPaiPaiInviteList(rid: String) {
        // Its result feeds watchUserListFlow, which is also refreshed after each successful
        // invitation.
        requestHttp(
            request = { repository.getPaiPaiInviteList(rid) },
            success = {
                HFLog.d(TAG, "获取拍卖厅邀请用户列表成功 $it")
                watchUserListSource.emit(it)
            },
            onError = {}
        )
    }

    /**
     * 取消拍卖申请
     * */
    fun cancelApply(ruid: String) {
        // Success triggers no refresh and no emission. On failure the error is logged, and its
        // stack trace is printed inside launchMain.
        requestHttp(
            request = { repository.cancelApply(ruid) },
            success = {},
            onError = {
                HFLog.d(TAG, "取消拍卖申请失败 $it")
                launchMain {
                    it.printStackTrace()
                }
            }
        )
    }

    /**
     * Unlike the other commands, this one puts the room id in the converter's third argument and
     * carries a type. The reply is ignored, and the status changes only when the round-end push
     * arrives.
     */
    fun endRound(ruid: String, type: String) {
        TcpPipeBus.instance
            .sendTcpCmd(
                RadioGameControlConverter(RoomTypeHelper.gameModePaiPai, "over", ruid)
                    .apply {
                        this.type = type
                    }
            )
            .subscribe()
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. Because this block comes
     * after every declaration above, all the flows exist before any handler is registered.
     */
    init {
        registerSocketEvents()
    }

    /**
     * Sends "incrtime" for the current ruid, or an empty id. The success callback does nothing,
     * and errors are only printed.
     */
    fun addDuration() {
        TcpPipeBus.instance
            .sendTcpCmd(
                RadioGameControlConverter(RoomTypeHelper.gameModePaiPai, "incrtime", ruid ?: "")
            )
            .to(bindLifecycle())
            .subscribe({ }, { it.printStackTrace() })
    }
}
