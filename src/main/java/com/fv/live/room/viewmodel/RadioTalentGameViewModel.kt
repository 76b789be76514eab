/*
 * Turns four socket push types into talent-round state and SharedFlow events, and sends start,
 * end, over and progress control commands over TCP. Listeners are registered once in init. Start
 * and end pushes switch talentGameStatus, start and progress pushes set currentRoundId, and each
 * push is re-emitted on its own flow. All four commands carry the talent game mode, an action
 * string and ruid.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.TalentGameStartSocketInfo
import com.fv.live.room.bean.TalentRoundEndSocketInfo
import com.fv.live.room.bean.TalentRoundProgressSocketInfo
import com.fv.live.room.bean.TalentSeatChangeSocketInfo
import com.fv.live.room.convert.RadioGameControlConverter
import com.fv.live.room.repository.TalentRepository
import com.fv.live.room.util.RoomTypeHelper
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 才艺房游戏页 ViewModel。
 * 负责才艺阶段、上下表、结束歌唱等业务处理。
 */
class RadioTalentGameViewModel : BaseViewModel<TalentRepository>() {

    /**
     * Same value as the file-level TAG in every consumer, so this whole flow logs under one tag.
     */
    companion object {
        private const val TAG = "RadioTalentGameViewModel"
    }

    /**
     * START after a start push and NOT_START after an end push; other pushes leave it unchanged.
     */
    var talentGameStatus: TalentGameStatus = TalentGameStatus.NOT_START
    /**
     * Sent with every command; a null value is sent as an empty string.
     */
    var ruid: String? = ""

    /** 当前场次 ID */
    var currentRoundId: String? = ""

    /**
     * replay = 1 keeps the latest start message for collectors that subscribe after it arrives.
     */
    private val gameStartFlow = MutableSharedFlow<TalentGameStartSocketInfo>(replay = 1)
    val gameStartInfoFlow: SharedFlow<TalentGameStartSocketInfo> = gameStartFlow

    /**
     * No replay or buffer: emit waits for current subscribers, and a value emitted while there are
     * none is dropped.
     */
    private val progressFlow = MutableSharedFlow<TalentRoundProgressSocketInfo>()
    val progressInfoFlow: SharedFlow<TalentRoundProgressSocketInfo> = progressFlow

    private val endFlow = MutableSharedFlow<TalentRoundEndSocketInfo>()
    val endInfoFlow: SharedFlow<TalentRoundEndSocketInfo> = endFlow

    private val seatChangeFlow = MutableSharedFlow<TalentSeatChangeSocketInfo>()
    val seatChangeInfoFlow: SharedFlow<TalentSeatChangeSocketInfo> = seatChangeFlow

    override fun createRepository(): TalentRepository = TalentRepository()

    init {
        registerSocketEvents()
    }

    /**
     * 注册 Socket 监听事件，分发才艺状态变化。
     */
    private fun registerSocketEvents() {
        listenSocket(
            4372,
            TalentGameStartSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到才艺房开启消息 $it")
                talentGameStatus = TalentGameStatus.START
                // A message without inner content resets the round id to empty.
                currentRoundId = it.content.content?.roundId ?: ""
                gameStartFlow.emit(it)
            },
            { HFLog.d(TAG, "收到才艺房开启消息失败") }
        )

        listenSocket(
            4373,
            TalentRoundProgressSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到才艺房进度消息 $it")
                // 仅在 roundId 非空时更新
                val roundId = it.content.content?.roundId
                // Example: a roundId of null or "" keeps the current id, while "r2" replaces it.
                if (!roundId.isNullOrEmpty()) currentRoundId = roundId
                progressFlow.emit(it)
            },
            { HFLog.d(TAG, "收到才艺房进度消息失败") }
        )

        listenSocket(
            4374,
            TalentRoundEndSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到才艺房结束消息 $it")
                // Only the status resets here; currentRoundId keeps its last value.
                talentGameStatus = TalentGameStatus.NOT_START
                endFlow.emit(it)
            },
            { HFLog.d(TAG, "收到才艺房结束消息失败") }
        )

        listenSocket(
            4375,
            TalentSeatChangeSocketInfo::class.java,
            {
                HFLog.d(TAG, "收到才艺房上/下表演位消息 $it")
                seatChangeFlow.emit(it)
            },
            { HFLog.d(TAG, "收到才艺房上/下表演位消息失败") }
        )
    }

    /**
     * 发送才艺开始指令
     *
     * @param prevRoundId 非空时作为 roundId 一并发送。
     */
    fun startTalent(prevRoundId: String = "") {
        // startTalent("r1") sends roundId "r1"; startTalent() leaves the converter's roundId as
        // constructed.
        val msg = RadioGameControlConverter(
            RoomTypeHelper.gameModeTalent, "start", ruid ?: ""
        ).apply {
            if (prevRoundId.isNotEmpty()) {
                roundId = prevRoundId
            }
        }

        // Replies only reach logging consumers, so no state in this class changes from a command
        // reply.
        TcpPipeBus.getInstance().sendTcpCmd(msg)
            .to(bindLifecycle())
            .subscribe(
                StartTalentResponseConsumer,
                StartTalentErrorConsumer
            )
    }

    /**
     * 发送结束表演指令
     */
    fun endPerform() {
        // Like startTalent with action "end", but no round id is attached.
        val msg = RadioGameControlConverter(
            RoomTypeHelper.gameModeTalent, "end", ruid ?: ""
        )

        TcpPipeBus.getInstance().sendTcpCmd(msg)
            .to(bindLifecycle())
            .subscribe(
                EndPerformResponseConsumer,
                EndPerformErrorConsumer
            )
    }

    /**
     * 发送才艺结束指令
     */
    fun overTalent() {
        // Action "over", again with no round id attached.
        val msg = RadioGameControlConverter(
            RoomTypeHelper.gameModeTalent, "over", ruid ?: ""
        )

        TcpPipeBus.getInstance().sendTcpCmd(msg)
            .to(bindLifecycle())
            .subscribe(
                OverTalentResponseConsumer,
                OverTalentErrorConsumer
            )
    }

    /**
     * 请求才艺进度
     */
    fun requestProgress() {
        // Only the progress push, not this reply, updates currentRoundId and progressInfoFlow.
        val msg = RadioGameControlConverter(
            RoomTypeHelper.gameModeTalent, "progress", ruid ?: ""
        )

        TcpPipeBus.getInstance().sendTcpCmd(msg)
            .to(bindLifecycle())
            .subscribe(
                RequestProgressResponseConsumer,
                RequestProgressErrorConsumer
            )
    }
}
