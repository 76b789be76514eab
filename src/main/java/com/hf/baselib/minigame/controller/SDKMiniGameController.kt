/*
 * Runs one Sud GIP mini game session: startInitSDK initializes the SDK, its success callback calls
 * loadGame, and loadGame passes the game view to an SDKMiniGameListener. App-to-game calls go
 * through the SudFSTAPPDecorator. The SudFSMMGDecorator, given to the SDK at load, forwards game
 * events into the callbacks here, which answer config and view-size requests, track game state and
 * pass start, end and close events to the listener. doInit stores the room, seat, ready and report
 * settings for a session. destroySDKGame tears the game down and resets them, and sdkInitCancelled
 * drops init results that arrive after a destroy.
 */
package com.hf.baselib.minigame.controller

import android.app.Activity
import android.text.TextUtils
import android.view.ViewTreeObserver
import com.hf.baselib.bean.RoomGameUser
import com.hf.baselib.bean.SDKMiniGameBean
import com.hf.baselib.minigame.decorator.SudFSMMGDecorator
import com.hf.baselib.minigame.decorator.SudFSMMGListener
import com.hf.baselib.minigame.decorator.SudFSTAPPDecorator
import com.hf.baselib.minigame.model.GameConfigModel
import com.hf.baselib.minigame.model.GameViewInfoModel
import com.hf.baselib.minigame.state.MGStateResponse
import com.hf.baselib.minigame.state.SudGIPMGState
import com.hf.baselib.minigame.utils.SudJsonUtils
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hjq.toast.Toaster
import tech.sud.gip.core.ISudFSMStateHandle
import tech.sud.gip.core.ISudFSTAPP
import tech.sud.gip.core.ISudListenerInitSDK
import tech.sud.gip.core.SudGIP
import tech.sud.gip.core.SudInitSDKParamModel
import tech.sud.gip.core.SudLoadMGParamModel

/**
 * A single instance is reached through instance, and the private constructor keeps callers from
 * making another, so all of them read and write the same session fields.
 */
class SDKMiniGameController private constructor() : SudFSMMGListener {
    /**
     * Receives the view, start, end and close events. It is replaced on each doInit and cleared by
     * clearListener.
     */
    var listener: SDKMiniGameListener? = null

    /**
     * Holds the handle returned by SudGIP.loadMG. It is null until a load succeeds and is set back
     * to null by destroySDKGame when a game was loaded.
     */
    var sudGame: ISudFSTAPP? = null

    var roomId: String? = null

    /**
     * Set from doInit and read when this user's own player-in event arrives. The public
     * isCaptain() instead asks the MG decorator for the captain id, so the two can disagree.
     */
    private var isCaptain: Boolean = false
    var playerList : List<RoomGameUser>?= null
    var autoReady : Boolean = true
    var isPlayer: Boolean = true
    /**
     * When true, the player joins with seat -1 and the random flag, the start button is marked
     * custom, and self-playing reports are sent.
     */
    var randomJoinSeat: Boolean = false
    var isV2 = false
    var gameId = 0L
    /**
     * reportInfoId and reportRoundId describe the round to report. selfPlayingReported and
     * reportedRoundId remember the last value actually sent, so repeats can be skipped; null means
     * nothing has been sent yet.
     */
    var reportInfoId: String? = null
    var reportRoundId: String? = null
    var selfPlayingReported: Boolean? = null
    var reportedRoundId: String? = null

    val mgDecoratorLazy = lazy { SudFSMMGDecorator() }
    val tappDecoratorLazy = lazy { SudFSTAPPDecorator() }

    /**
     * Default game-area insets in pixels: 44dp plus the status bar height at the top, 54dp at the
     * bottom and none at the sides. The object is created once and then changed in place by
     * doInit.
     */
    val gameViewRectLazy = lazy {
        GameViewInfoModel.GameViewRectModel().apply {
            left = 0
            top = DensityUtil.dip2px(44f) + AppInfoUtils.getStatusBar()
            right = 0
            bottom = DensityUtil.dip2px(54f)
        }
    }

    /**
     * One config object lasts for the controller's whole life. doInit changes its start button,
     * kick-out icon and change-seat flags, and onGetGameCfg serializes its current values.
     */
    val gameConfig: GameConfigModel = GameConfigModel().apply {
        ui.ping.hide = false
        ui.join_btn.hide = true
        ui.cancel_join_btn.hide = true
        ui.block_change_seat.custom = true
        ui.lobby_player_kickout_icon.hide = true
    }

    /**
     * Written only by doInit, destroySDKGame and setGameVisible; nothing inside this class sets it
     * to true.
     */
    private var gameVisible = false


    /**
     * Set by every destroySDKGame and cleared only by startInitSDK. Both init callbacks return
     * early while it is true.
     */
    var sdkInitCancelled = false

    fun clearListener() {
        listener = null
    }

    /**
     * Prepares a new session. It first tears down any loaded game without touching the view, then
     * stores the session flags and reconfigures the shared gameConfig and game rect. It loads
     * nothing itself.
     */
    fun doInit(
        playingRoomId: String? = null,
        isCaptain: Boolean = false,
        playerList: List<RoomGameUser>? = null,
        autoReady: Boolean = true,
        isPlayer: Boolean = true,
        isV2: Boolean = false,
        randomJoinSeat: Boolean = false,
        allowKickPlayer: Boolean = false,
        allowChangeSeat: Boolean = false,
        gameViewTopInsetDp: Float? = null,
        gameViewBottomInsetDp: Float? = null,
        reportGameInfoId: String? = null,
        reportGameRoundId: String? = null,
        listener: SDKMiniGameListener? = null
    ) {
        // This must run before the assignments below. A destroy with a loaded game resets roomId,
        // playerList and the flags to defaults, which would wipe the new values.
        destroySDKGame(updateView = false)
        roomId = playingRoomId
        this.isCaptain = isCaptain
        this.playerList = playerList
        this.autoReady = autoReady
        this.isPlayer = isPlayer
        this.isV2 = isV2
        this.randomJoinSeat = randomJoinSeat
        reportInfoId = reportGameInfoId
        reportRoundId = reportGameRoundId
        // 根据配置改变按钮状态
        gameConfig.ui.apply {
            start_btn.custom = randomJoinSeat  //开始游戏按钮
            start_btn.hide = false
            //游戏房间内踢人
            lobby_player_kickout_icon.hide = !allowKickPlayer
            //换座
            block_change_seat.custom = !allowChangeSeat
        }
        // A supplied top inset replaces the whole default, status bar height included; passing 60f
        // gives dip2px(60f), not 60dp plus the status bar. A null inset restores the default, so
        // insets from an earlier doInit do not carry over.
        getGameViewRect().top =
            gameViewTopInsetDp?.let { DensityUtil.dip2px(it) }
                ?: (DensityUtil.dip2px(44f) + AppInfoUtils.getStatusBar())
        getGameViewRect().bottom =
            gameViewBottomInsetDp?.let { DensityUtil.dip2px(it) } ?: DensityUtil.dip2px(54f)
        this.listener = listener
        // The game starts each session hidden until setGameVisible is called.
        gameVisible = false
        HFLog.d(
            "SUDGameTrace",
            "sdk_config" +
                " allowChangeSeat=$allowChangeSeat" +
                " allowKickPlayer=$allowKickPlayer" +
                " randomJoinSeat=$randomJoinSeat" +
                " autoReady=$autoReady" +
                " isV2=$isV2"
        )
    }

    fun getGameViewRect(): GameViewInfoModel.GameViewRectModel = gameViewRectLazy.value

    fun closeGame() {
        HFLog.d(
            "SUDGameTrace",
            "source=user_confirm action=closeGame roomId=$roomId gameId=$gameId selfIn=${isSelfInGame()}"
        )
        // The destroy runs first, so the listener has already received onUpdateGameView(null) and
        // sees cleared fields when onCloseGame arrives.
        destroySDKGame(updateView = true)
        listener?.onCloseGame()
    }

    /**
     * Marks any pending init as cancelled. When a game was loaded (gameId > 0), it stops and
     * destroys the game and restores every session field to its default. With updateView set, the
     * listener is also told to drop the view.
     */
    fun destroySDKGame(updateView: Boolean) {
        HFLog.d(
            "SUDGameTrace",
            "sdk_destroy request updateView=$updateView roomId=$roomId gameId=$gameId visible=$gameVisible selfIn=${isSelfInGame()}"
        )
        // The earlier self-playing report is withdrawn before the reset below, because the reset
        // clears the flags that notifyAPPCommonSelfPlaying checks.
        if (selfPlayingReported == true) {
            notifyAPPCommonSelfPlaying(false)
        }
        // This is set even when no game is loaded, so a pending initSDK callback from startInitSDK
        // is ignored.
        sdkInitCancelled = true
        if (gameId > 0) {
            // The state listener is removed before stop and destroy, so state callbacks from the
            // teardown are not logged.
            getTappDecorator().setOnNotifyStateChangeListener(null)
            getTappDecorator().stopMG()
            getTappDecorator().destroyMG()
            getMgDecorator().destroyMG()
            sudGame = null
            gameId = 0L
            roomId = null
            gameVisible = false
            isCaptain = false
            playerList = null
            autoReady = true
            isPlayer = true
            randomJoinSeat = false
            isV2 = false
            hadPlaying = false
            reportInfoId = null
            reportRoundId = null
            selfPlayingReported = null
            reportedRoundId = null
            if (updateView) {
                listener?.onUpdateGameView(null)
            }
        }
    }

    /**
     * Looks up the logged-in user in playerList by userId. It returns 0 when the list is null or
     * empty and when no entry matches; a list holding only other users therefore gives seat 0.
     */
    fun getSelfSeatIndex(): Int {
        val currentUserId = UserInfoUtils.getLoginUid()
        val list = playerList
        if (!list.isNullOrEmpty()) {
            val self = list.find { currentUserId == it.userId }
            return self?.seatIndex ?: 0
        }
        return 0
    }

    fun getMgDecorator(): SudFSMMGDecorator = mgDecoratorLazy.value

    fun hideGame() {
        listener?.onHideGame()
    }

    fun getTappDecorator(): SudFSTAPPDecorator = tappDecoratorLazy.value

    fun isGameVisible() = gameVisible

    /**
     * Both checks read what the MG decorator learned from game callbacks, not the fields stored by
     * doInit.
     */
    fun isSelfInGame() = getMgDecorator().playerIsIn(UserInfoUtils.getLoginUid())

    fun isCaptain() = getMgDecorator().getCaptainUserId() == UserInfoUtils.getLoginUid()

    /**
     * Only the exact string "1" counts; every other value gives false.
     */
    fun isTestEnv(isTest: String) = isTest == "1"

    /**
     * Creates the game for bean.raw_id once the SDK is initialized. A destroyed activity or a
     * missing or non-positive id skips the load without telling the listener. A null result from
     * loadMG sends onDelayLoadGame instead of a view.
     */
    fun loadGame(activity: Activity, bean: SDKMiniGameBean) {
        val id = bean.raw_id ?: 0L
        if (activity.isDestroyed || id <= 0) {
            HFLog.d(
                "SUDGameTrace",
                "load_game skipped activityDestroyed=${activity.isDestroyed} gameId=$id"
            )
            return
        }
        HFLog.d(
            "SUDGameTrace",
            "load_game start roomId=$roomId gameId=$id userId=${bean.uid}"
        )
        // gameId is stored before the load call and stays set when loadMG returns null, so a later
        // destroySDKGame still runs its teardown branch.
        gameId = id
        // This must be set before loadMG, because the same decorator object is passed to the SDK
        // and forwards its callbacks to this controller.
        getMgDecorator().setSudFSMMGListener(this@SDKMiniGameController)
        //设置加载游戏参数
        sudGame = SudGIP.loadMG(
            SudLoadMGParamModel().apply {
                this.activity = activity
                userId = bean.uid
                roomId = this@SDKMiniGameController.roomId
                code = bean.code
                mgId = id
                language = "zh-CN"
            }, getMgDecorator()
        )

        // A null handle leaves sudGame null, and no tapp binding or view update happens for this
        // load.
        if (sudGame == null) {
            HFLog.d("SDKMiniGameController", "loadMG params error")
            HFLog.d(
                "SUDGameTrace",
                "load_game failure reason=params_error roomId=$roomId gameId=$id"
            )
            listener?.onDelayLoadGame()
            return
        }
        // Binds the handle to the tapp decorator. Later app-to-game calls, such as those in
        // notifySelfStatus and selfOutGame, go through it.
        getTappDecorator().setISudFSTAPP(sudGame)
        //设置方法调用监听
        getTappDecorator().setOnNotifyStateChangeListener { state, dataJson ->
            HFLog.d("SDKMiniGameController", "onNotifyStateChange state=$state dataJson=$dataJson")
            HFLog.d("SUDGameTrace", "app_state state=$state data=$dataJson")
        }
        HFLog.d("SDKMiniGameController", "call onAddGameView")
        HFLog.d("SUDGameTrace", "load_game view_ready roomId=$roomId gameId=$id")
        // The listener receives the SDK's game view to place on screen.
        listener?.onUpdateGameView(sudGame?.gameView)
    }

    /**
     * Builds the answer to the game's view-info request from the given pixel size and the shared
     * game rect, then returns it through the handle with ret_code 0. A null handle sends nothing.
     */
    fun notifyGameViewInfo(
        sudFSMStateHandle: ISudFSMStateHandle?,
        widthPixels: Int,
        heightPixels: Int
    ) {
        val gameViewInfo = GameViewInfoModel().apply {
            ret_code = 0
            view_size.width = widthPixels
            view_size.height = heightPixels
            view_game_rect = getGameViewRect()
        }
        val json = SudJsonUtils.toJson(gameViewInfo)
        HFLog.d("SDKMiniGameController", "notifyGameViewInfo: $json")
        sudFSMStateHandle?.success(json)
    }


    /**
     * Tells the game whether this user is playing the current report round, and only for
     * random-seat players. Trace for round r1: true is sent and stored; a second true for r1 is
     * skipped as a duplicate; false is sent; a second false is skipped because the last sent value
     * was not true. True for a new round r2 is then sent again.
     */
    fun notifyAPPCommonSelfPlaying(isPlaying: Boolean) {
        if (randomJoinSeat && isPlayer) {
            // A null round id is sent and stored as an empty one, so two null round ids count as
            // the same round.
            val roundId = reportRoundId.orEmpty()
            if (isPlaying.not() && selfPlayingReported != true) {
                HFLog.d(
                    "SUDGameTrace",
                    "app_self_playing skipped reason=not_playing id=$reportInfoId roundId=$roundId"
                )
                return
            }
            // A skip needs both the value and the round to match, so the same value in a new round
            // is sent again.
            if (selfPlayingReported == isPlaying && reportedRoundId == roundId) {
                HFLog.d(
                    "SUDGameTrace",
                    "app_self_playing skipped reason=duplicate playing=$isPlaying id=$reportInfoId roundId=$roundId"
                )
                return
            }
            HFLog.d(
                "SUDGameTrace",
                "app_self_playing report playing=$isPlaying id=$reportInfoId roundId=$roundId"
            )
            getTappDecorator().notifyAPPCommonSelfPlaying(isPlaying, roundId, "round_id")
            // These are recorded only after the call. onGameMGCommonAPPCommonSelfXResp clears them
            // if the game rejects the report.
            selfPlayingReported = isPlaying
            reportedRoundId = roundId
        }
    }


    fun getGameView() = sudGame?.gameView

    /**
     * Hands the state handle to the listener. updateCode and updateCodeError are the methods here
     * that answer such a handle.
     */
    override fun onExpireCode(sudFSMStateHandle: ISudFSMStateHandle?, dataJson: String?) {
        HFLog.d("SDKMiniGameController", "onExpireCode $dataJson")
        listener?.onUpdateCode(sudFSMStateHandle)
    }

    override fun onGameDestroyed() {
        HFLog.d("SDKMiniGameController", "onGameDestroyed")
        HFLog.d(
            "SUDGameTrace",
            "sdk_game_destroyed roomId=$roomId gameId=$gameId selfIn=${isSelfInGame()}"
        )
    }

    /**
     * retMsg is an Int and is logged as progress.
     */
    override fun onGameLoadingProgress(loadStage: Int, retCode: Int, retMsg: Int) {
        HFLog.d(
            "SUDGameTrace",
            "loading stage=$loadStage retCode=$retCode progress=$retMsg roomId=$roomId gameId=$gameId"
        )
    }

    override fun onGameLog(log: String?) {
        HFLog.d("SUDGameTrace", "sdk_log=$log")
    }

    /**
     * Logs every self-command response. For a rejected self-playing report (non-zero resultCode or
     * isPlaying false), it clears the remembered report, so notifyAPPCommonSelfPlaying will send
     * the next value even if it equals the last one.
     */
    override fun onGameMGCommonAPPCommonSelfXResp(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonAPPCommonSelfXResp?
    ) {
        super.onGameMGCommonAPPCommonSelfXResp(sudFSMStateHandle, mgCommon)
        HFLog.d(
            "SDKMiniGameController",
            "onGameMGCommonAPPCommonSelfXResp state=${mgCommon?.state} resultCode=${mgCommon?.resultCode} isIn=${mgCommon?.isIn} isReady=${mgCommon?.isReady} isPlaying=${mgCommon?.isPlaying}"
        )
        HFLog.d(
            "SUDGameTrace",
            "app_state_error state=${mgCommon?.state} resultCode=${mgCommon?.resultCode} isIn=${mgCommon?.isIn} isReady=${mgCommon?.isReady} isPlaying=${mgCommon?.isPlaying}"
        )
        if (mgCommon?.state == "app_common_self_playing" &&
            (mgCommon.resultCode != 0 || !mgCommon.isPlaying)
        ) {
            HFLog.d(
                "SUDGameTrace",
                "app_self_playing reset reason=game_rejected resultCode=${mgCommon.resultCode} isPlaying=${mgCommon.isPlaying} id=$reportInfoId roundId=$reportRoundId"
            )
            selfPlayingReported = null
            reportedRoundId = null
        }
    }

    override fun onGameMGCommonGameNetworkState(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonGameNetworkState?
    ) {
        super.onGameMGCommonGameNetworkState(sudFSMStateHandle, mgCommon)
        HFLog.d("SDKMiniGameController", "onGameMGCommonGameNetworkState")
    }

    //是否播放调用onGameEnd方法
    private var hadPlaying = false

    /**
     * Turns game states into start and end events using the private hadPlaying flag. The flag is
     * set on state 2, cleared on the next state 0 and reset by destroySDKGame. A state 0 with no
     * earlier 2 fires nothing, so an idle game at load produces no end event.
     */
    override fun onGameMGCommonGameState(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonGameState?
    ) {
        super.onGameMGCommonGameState(sudFSMStateHandle, mgCommon)
        HFLog.d("SDKMiniGameController", "onGameMGCommonGameState gameState=${mgCommon?.gameState}")
        HFLog.d(
            "SUDGameTrace",
            "game_state state=${mgCommon?.gameState} hadPlaying=$hadPlaying selfIn=${isSelfInGame()} captain=${isCaptain()} roomId=$roomId gameId=$gameId"
        )
        //游戏状态：0空闲；2游戏中
        if (mgCommon?.gameState == 2) { //变为游戏中
            hadPlaying = true
            HFLog.d("SDKMiniGameController", "onCaptainStartGame")
            // isCaptain() asks the MG decorator, so only the client the game names as captain
            // sends onGameStart.
            if (isCaptain()) {
                //队长通知小程序开始游戏
                listener?.onGameStart()
            }
        } else if (mgCommon?.gameState == 0 && hadPlaying) {
            hadPlaying = false
            HFLog.d("SDKMiniGameController", "onGameEnd")
            // In V2 mode every client gets onGameEnd and none gets onGameClose. Otherwise only the
            // captain gets onGameEnd and any client not in the game gets onGameClose, so a captain
            // who is out of the game gets both.
            if (isV2) {
                listener?.onGameEnd()
            } else {
                //队长通知小程序游戏结束
                if (isCaptain()) {
                    listener?.onGameEnd()
                }
                //玩家如果不在游戏中，退出游戏画面
                if (isSelfInGame().not()) {
                    listener?.onGameClose()
                }
            }
        }
    }

    override fun onGameMGCommonSelfClickCancelJoinBtn(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonSelfClickCancelJoinBtn?
    ) {
        super.onGameMGCommonSelfClickCancelJoinBtn(sudFSMStateHandle, mgCommon)
        HFLog.d("SDKMiniGameController", "onGameMGCommonSelfClickCancelJoinBtn")
    }

    override fun onGameMGCommonSelfClickGameSettleAgainBtn(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonSelfClickGameSettleAgainBtn?
    ) {
        super.onGameMGCommonSelfClickGameSettleAgainBtn(sudFSMStateHandle, mgCommon)
        HFLog.d("SDKMiniGameController", "onGameMGCommonSelfClickGameSettleAgainBtn")
    }

    override fun onGameMGCommonSelfClickGameSettleCloseBtn(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonSelfClickGameSettleCloseBtn?
    ) {
        super.onGameMGCommonSelfClickGameSettleCloseBtn(sudFSMStateHandle, mgCommon)
        HFLog.d("SDKMiniGameController", "onGameMGCommonSelfClickGameSettleCloseBtn")
    }

    override fun onGameMGCommonSelfClickJoinBtn(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonSelfClickJoinBtn?
    ) {
        super.onGameMGCommonSelfClickJoinBtn(sudFSMStateHandle, mgCommon)
        HFLog.d("SDKMiniGameController", "onGameMGCommonSelfClickJoinBtn")
    }

    override fun onGameMGCommonSelfClickReadyBtn(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonSelfClickReadyBtn?
    ) {
        super.onGameMGCommonSelfClickReadyBtn(sudFSMStateHandle, mgCommon)
        HFLog.d("SDKMiniGameController", "onGameMGCommonSelfClickReadyBtn")
    }

    override fun onGameMGCommonSelfClickStartBtn(
        sudFSMStateHandle: ISudFSMStateHandle?,
        mgCommon: SudGIPMGState.MGCommonSelfClickStartBtn?
    ) {
        super.onGameMGCommonSelfClickStartBtn(sudFSMStateHandle, mgCommon)
        HFLog.d("SDKMiniGameController", "onGameMGCommonSelfClickStartBtn")
        // The listener is told first. A self-playing true report follows only when randomJoinSeat
        // and isPlayer both hold.
        listener?.onGameStartButtonClick()
        notifyAPPCommonSelfPlaying(true)
    }

    /**
     * Sends this user's join, ready and background-music commands when the SDK reports the game
     * started.
     */
    override fun onGameStarted() {
        HFLog.d("SDKMiniGameController", "onGameStarted")
        HFLog.d("SUDGameTrace", "sdk_game_started roomId=$roomId gameId=$gameId")
        notifySelfStatus()
    }

    /**
     * Answers with gameConfig as it stands when the request arrives.
     */
    override fun onGetGameCfg(sudFSMStateHandle: ISudFSMStateHandle?, dataJson: String?) {
        HFLog.d("SDKMiniGameController", "onGetGameCfg $dataJson")
        sudFSMStateHandle?.success(SudJsonUtils.toJson(gameConfig))
    }

    /**
     * Answers at once when the view already has a measured size; otherwise it waits for the next
     * global layout. A null view, or a view still at zero size after that layout, leaves the
     * request unanswered.
     */
    override fun onGetGameViewInfo(sudFSMStateHandle: ISudFSMStateHandle?, dataJson: String?) {
        HFLog.d("SDKMiniGameController", "onGetGameViewInfo $dataJson")
        val view = getGameView()
        val width = view?.measuredWidth ?: 0
        val height = view?.measuredHeight ?: 0
        if (width > 0 && height > 0) {
            notifyGameViewInfo(sudFSMStateHandle, width, height)
            return
        }
        val viewTreeObserver = view?.viewTreeObserver ?: return
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so it runs for one layout pass and cannot
                // answer the same handle twice.
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val measuredWidth = view.measuredWidth
                val measuredHeight = view.measuredHeight
                if (measuredWidth > 0 && measuredHeight > 0) {
                    notifyGameViewInfo(sudFSMStateHandle, measuredWidth, measuredHeight)
                }
            }
        })
    }

    override fun onPlayerMGCommonPlayerChangeSeat(
        sudFSMStateHandle: ISudFSMStateHandle?,
        userId: String?,
        mgCommon: SudGIPMGState.MGCommonPlayerChangeSeat?
    ) {
        super.onPlayerMGCommonPlayerChangeSeat(sudFSMStateHandle, userId, mgCommon)
        HFLog.d(
            "SUDGameTrace",
            "player_change_seat userId=$userId preSeat=${mgCommon?.preSeatIndex} currentSeat=${mgCommon?.currentSeatIndex} self=${
                TextUtils.equals(
                    userId,
                    UserInfoUtils.getLoginUid()
                )
            }"
        )
    }

    /**
     * Events for other users are only logged. When the logged-in user's own join arrives and the
     * doInit captain flag is set, the app tells the game this user is captain.
     */
    override fun onPlayerMGCommonPlayerIn(
        sudFSMStateHandle: ISudFSMStateHandle?,
        userId: String?,
        mgCommon: SudGIPMGState.MGCommonPlayerIn?
    ) {
        super.onPlayerMGCommonPlayerIn(sudFSMStateHandle, userId, mgCommon)

        HFLog.d(
            "SDKMiniGameController",
            "onPlayerMGCommonPlayerIn  isCaptain= $isCaptain   userId= $userId   isIn = ${mgCommon?.isIn}"
        )
        HFLog.d(
            "SUDGameTrace",
            "player_in userId=$userId isIn=${mgCommon?.isIn} reason=${mgCommon?.reason} kickUid=${mgCommon?.kickUID} self=${
                TextUtils.equals(
                    userId,
                    UserInfoUtils.getLoginUid()
                )
            }"
        )
        if (
            mgCommon?.isIn == true &&
            TextUtils.equals(userId, UserInfoUtils.getLoginUid()) &&
            isCaptain
        ) {
            //设置自己是队长
            getTappDecorator().notifyAPPCommonSelfCaptain(UserInfoUtils.getLoginUid())
        }
    }

    override fun onPlayerMGCommonPlayerPlaying(
        sudFSMStateHandle: ISudFSMStateHandle?,
        userId: String?,
        mgCommon: SudGIPMGState.MGCommonPlayerPlaying?
    ) {
        super.onPlayerMGCommonPlayerPlaying(sudFSMStateHandle, userId, mgCommon)
        HFLog.d(
            "SUDGameTrace",
            "player_playing userId=$userId playing=${mgCommon?.isPlaying} roundId=${mgCommon?.gameRoundId} reason=${mgCommon?.reason} self=${
                TextUtils.equals(
                    userId,
                    UserInfoUtils.getLoginUid()
                )
            }"
        )
    }

    override fun onPlayerMGCommonPlayerReady(
        sudFSMStateHandle: ISudFSMStateHandle?,
        userId: String?,
        mgCommon: SudGIPMGState.MGCommonPlayerReady?
    ) {
        super.onPlayerMGCommonPlayerReady(sudFSMStateHandle, userId, mgCommon)
        HFLog.d(
            "SUDGameTrace",
            "player_ready userId=$userId ready=${mgCommon?.isReady} self=${
                TextUtils.equals(
                    userId,
                    UserInfoUtils.getLoginUid()
                )
            }"
        )
    }

    override fun onPlayerStateChange(
        sudFSMStateHandle: ISudFSMStateHandle?,
        userId: String?,
        state: String?,
        dataJson: String?
    ): Boolean {
        HFLog.d("SDKMiniGameController", "onPlayerStateChange state=$state")
        // Only logs and returns the superclass result unchanged.
        return super.onPlayerStateChange(sudFSMStateHandle, userId, state, dataJson)
    }


    /**
     * Pause and resume are passed straight to the tapp decorator.
     */
    fun onPause() {
        getTappDecorator().pauseMG()
    }

    fun onResume() {
        getTappDecorator().playMG()
    }

    /**
     * Joins only when isPlayer holds and the MG decorator reports state 0. With randomJoinSeat the
     * seat is -1 with the random flag; otherwise the seat comes from getSelfSeatIndex. Auto ready
     * is sent whether or not isPlayer is set, and background music is always turned off.
     */
    fun notifySelfStatus() {
        if (isPlayer) {
            if (getMgDecorator().getGameState() == 0) {    //空闲状态下
                val pos = if (randomJoinSeat) -1 else getSelfSeatIndex()
                HFLog.d("SDKMiniGameController", "notifyAPPCommonSelfIn seatIndex=$pos isRandom=$randomJoinSeat")
                getTappDecorator().notifyAPPCommonSelfIn(true, pos, randomJoinSeat, 1)
            }
        }
        if (autoReady) { //自动准备
            HFLog.d("SDKMiniGameController", "notifyAPPCommonSelfReady isReady=true")
            getTappDecorator().notifyAPPCommonSelfReady(true)
        }

        //关闭自动播放BGM
        getTappDecorator().notifyAPPCommonOpenBgMusic(false)
    }

    /**
     * Does nothing when the MG decorator says the user is not in the game. Otherwise it withdraws
     * any self-playing report, cancels ready, then leaves the seat from getSelfSeatIndex without
     * the random flag.
     */
    fun selfOutGame() {
        HFLog.d("SDKMiniGameController", "selfOutGame  ${isSelfInGame()}")
        if (isSelfInGame()) { //如果在游戏中 先退出游戏 退出游戏时取消准备
            notifyAPPCommonSelfPlaying(false)
            getTappDecorator().notifyAPPCommonSelfReady(false)
            getTappDecorator().notifyAPPCommonSelfIn(false, getSelfSeatIndex(), false ,1)
        }
    }

    fun setGameVisible(isVisible: Boolean) {
        gameVisible = isVisible
    }

    /**
     * Initializes the SDK with the bean's app key, app id, user id and test flag. Success
     * continues into loadGame with the same activity and bean. Failure sends onDelayLoadGame and
     * shows a toast only in the test environment.
     */
    fun startInitSDK(
        content: SDKMiniGameBean,
        activity: Activity
    ) {
        HFLog.d(
            "SUDGameTrace",
            "sdk_init start roomId=$roomId gameId=${content.raw_id} userId=${content.uid} testEnv=${content.isTestEnv.orEmpty()}"
        )
        // Cleared here so this init's callbacks can run. A destroySDKGame before they arrive sets
        // the flag again, and they return early.
        sdkInitCancelled = false
        //appKey 和 appId
        val sudSDKInitModel = SudInitSDKParamModel()
        sudSDKInitModel.appKey = content.app_key
        sudSDKInitModel.appId = content.app_id
        sudSDKInitModel.isTestEnv = isTestEnv(content.isTestEnv.orEmpty())
        sudSDKInitModel.userId = content.uid
        sudSDKInitModel.context = activity

        SudGIP.initSDK(sudSDKInitModel, object : ISudListenerInitSDK {
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                if (sdkInitCancelled) return
                HFLog.d("SDKMiniGameController", "startInitSDK onFailure $errorCode $errorMessage")
                HFLog.d("SUDGameTrace", "sdk_init failure roomId=$roomId gameId=${content.raw_id} code=$errorCode message=$errorMessage")
                if (isTestEnv(content.isTestEnv.orEmpty())) {
                    Toaster.show("initSDK onFailure:$errorMessage($errorCode)")
                }
                listener?.onDelayLoadGame()
            }

            override fun onSuccess() {
                if (sdkInitCancelled) return
                HFLog.d("SDKMiniGameController", "startInitSDK onSuccess")
                HFLog.d("SUDGameTrace", "sdk_init success roomId=$roomId gameId=${content.raw_id}")
                loadGame(activity, content)
            }
        })
    }


    /**
     * Passes the new code to the game through the tapp decorator, then answers the expire-code
     * handle with ret_code 0.
     */
    fun updateCode(SudFSMStateHandle: ISudFSMStateHandle?, code: String?) {
        val mgStateResponse = MGStateResponse()
        mgStateResponse.ret_code = 0
        getTappDecorator().updateCode(code, null)
        SudFSMStateHandle?.success(SudJsonUtils.toJson(mgStateResponse))
    }

    /**
     * Failure is reported in the response body as ret_code -1, while the handle's success method
     * is still used.
     */
    fun updateCodeError(sudFSMStateHandle: ISudFSMStateHandle?) {
        val mgStateResponse = MGStateResponse().apply {
            ret_code = -1
        }
        sudFSMStateHandle?.success(SudJsonUtils.toJson(mgStateResponse))
    }

    /**
     * Only replaces the list. notifySelfStatus and selfOutGame read it when they run, through
     * getSelfSeatIndex.
     */
    fun updatePlayerList(players: List<RoomGameUser>?) {
        playerList = players
    }

    /**
     * Blank ids are stored as null. The round id feeds the duplicate check in
     * notifyAPPCommonSelfPlaying, so a new round lets the same playing value be sent again.
     */
    fun updateSudV2ReportInfo(id: String?, roundId: String?) {
        reportInfoId = id?.takeIf { it.isNotBlank() }
        reportRoundId = roundId?.takeIf { it.isNotBlank() }
        HFLog.d("SUDGameTrace", "report_info_update id=$reportInfoId roundId=$reportRoundId")
    }

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so the controller is built on
         * first access and only once.
         */
        val instance: SDKMiniGameController by lazy { SDKMiniGameController() }
    }
}
