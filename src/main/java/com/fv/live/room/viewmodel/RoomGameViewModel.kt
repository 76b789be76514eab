/*
 * Tracks the mini-game in a voice room for the UI. It turns game socket messages, keyed by type
 * number, into one-shot events and sends game HTTP requests through RoomGameRepository with
 * requestHttp. The current game is kept as an OpenRoomGameActivityEvent in openRoomGameLiveData,
 * and most handlers read that value to decide whether a message belongs to it. A SUD V2 game opens
 * in two steps: enterSudV2Game or enterExistingSudV2Game stores pendingEvent and sets
 * gameRequesting, then a later 628 message goes through openGameFromStartBean and publishes the
 * game. currentSudV2Id and currentSudV2RoundId come from the 628 and 630 messages and are sent as
 * parameters on later V2 requests.
 */
package com.fv.live.room.viewmodel

import android.text.TextUtils
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.Socket611GameInfoBean
import com.fv.live.room.repository.RoomGameRepository
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.RoomGameConfig
import com.hf.baselib.bean.RoomGameEndBean
import com.hf.baselib.bean.RoomGameEndMsgBean
import com.hf.baselib.bean.RoomGameRefuseBean
import com.hf.baselib.bean.RoomGameRefuseMsgBean
import com.hf.baselib.bean.RoomGameStartBean
import com.hf.baselib.bean.RoomGameStartMsgBean
import com.hf.baselib.bean.RoomGameUser
import com.hf.baselib.bean.SDKMiniGameBean
import com.hf.baselib.event.OpenRoomGameActivityEvent
import com.hf.baselib.event.OpenRoomGameV2Event
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import tech.sud.gip.core.ISudFSMStateHandle

class RoomGameViewModel : BaseViewModel<RoomGameRepository>() {

    val logTag = "RoomGameViewModel"

    // 打开游戏Activity
    val openRoomGameLiveData: HFSingleLiveEvent<OpenRoomGameActivityEvent> by lazy {
        HFSingleLiveEvent<OpenRoomGameActivityEvent>()
    }

    // 等待打开的 SUD V2 游戏
    private var pendingEvent: OpenRoomGameV2Event? = null
    /**
     * Set to true just before an open, join, restore or watch starts. While it is true, both enter
     * methods return without doing anything. It is cleared in the success and failure callbacks of
     * the three V2 requests, in openWatchedGame, and when a 628 message arrives.
     */
    private var gameRequesting = false
    /**
     * Holds the id that endSudV2GameFromUser last sent as an end, so a second end for the same id
     * is skipped. clearSudV2State resets it, and so does a failed end request, unless the error
     * text contains 不存在.
     */
    private var lastEndedId: String? = null

    // 当前 SUD V2 游戏的 id/roundId，作为后续请求参数
    var currentSudV2Id: String? = null
        /**
         * Only this view model writes the two ids. Other code can only read them.
         */
        private set
    var currentSudV2RoundId: String? = null
        private set

    // 游戏结束事件
    val backGameGoneLiveData: HFSingleLiveEvent<RoomGameEndBean> by lazy {
        HFSingleLiveEvent<RoomGameEndBean>()
    }
    // 游戏Dialog收起事件
    val gameDialogCancelEvent: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }
    // 游戏状态
    val gameStateLiveEvent: HFSingleLiveEvent<String> by lazy {
        HFSingleLiveEvent<String>()
    }
    // SUD V2 房间状态
    val roomGameStateLiveEvent: HFSingleLiveEvent<Socket611GameInfoBean> by lazy {
        HFSingleLiveEvent<Socket611GameInfoBean>()
    }

    val isShowPlayBtnEvent: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }
    // 半屏游戏弹窗取消事件
    val halfGameDialogCancelEvent: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    val playUrlLiveData: HFSingleLiveEvent<String> by lazy {
        HFSingleLiveEvent<String>()
    }

    val gameNativeDialogCancelEvent: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    val sudV2GameVisibilityLiveData: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    val sdkMiniGameStartLiveData: HFSingleLiveEvent<SDKMiniGameBean> by lazy {
        HFSingleLiveEvent<SDKMiniGameBean>()
    }

    /**
     * Receives the SUD state handle whenever no usable game code is obtained: either the request
     * fails or it returns an empty code. The observer can then report the failure through that
     * handle.
     */
    val sdkMiniGameStartErrorLiveData: HFSingleLiveEvent<ISudFSMStateHandle> by lazy {
        HFSingleLiveEvent<ISudFSMStateHandle>()
    }

    /**
     * Filled only by the 629 handler, with the player list of the V2 game that is currently open.
     */
    val sdkMiniGamePlayersLiveData: HFSingleLiveEvent<List<RoomGameUser>> by lazy {
        HFSingleLiveEvent<List<RoomGameUser>>()
    }

    override fun createRepository(): RoomGameRepository {
        return RoomGameRepository()
    }

    /**
     * 监听游戏相关的 socket 消息
     */
    fun observerOpenRoomGameActivity() {
        // 628 is the start message for a SUD V2 game. Every handler re-checks typeId and drops any
        // message whose type differs from the one it listens for.
        listenSocket(628, RoomGameStartMsgBean::class.java, { result ->
            if (result.typeId != 628) return@listenSocket
            HFLog.d(logTag, "receive 628 msg: $result")
            val content = result.content ?: return@listenSocket
            openGameFromStartBean(content)
        }, { error ->
            HFLog.d(logTag, "receive 628 error: $error")
        })

        listenSocket(629, RoomGameStartMsgBean::class.java, { result ->
            if (result.typeId != 629) return@listenSocket
            HFLog.d(logTag, "receive 629 msg: $result")
            // A player update is applied only when the current game is V2 and its _id equals the
            // message's _id. For example, current _id "g1" and message _id "g2" means the message
            // is dropped. A null playerList is dropped as well.
            val current = openRoomGameLiveData.value
            val start = result.content
            if (current == null || !current.isV2) return@listenSocket
            if (!TextUtils.equals(current._id, start?._id)) return@listenSocket
            val players = start?.playerList ?: return@listenSocket
            sdkMiniGamePlayersLiveData.value = players
        }, { error ->
            HFLog.d(logTag, "receive 629 error: $error")
        })

        // 626 is only logged.
        listenSocket(626, BaseMsg::class.java, { result ->
            if (result.typeId != 626) return@listenSocket
            HFLog.d(logTag, "receive 626 msg: $result")
        }, { error ->
            HFLog.d(logTag, "receive 626 error: $error")
        })

        // 观察610
        listenSocket(610, RoomGameStartMsgBean::class.java, { result ->
            if (result.typeId != 610) return@listenSocket
            HFLog.d(logTag, "receive 610 msg: $result")
            val value = result.content ?: return@listenSocket
            // A game_config.native of "1" opens a native game and passes along the start flag,
            // player data and padapi. Any other value opens a web game, and only if url is
            // non-empty. This handler differs from the 613 handler only in the fourth positional
            // argument: true here, false there.
            if (TextUtils.equals("1", value.game_config?.native)) {
                // 原生游戏
                openRoomGameLiveData.value =
                    OpenRoomGameActivityEvent(
                        null, value.game_config, true, true, true,
                        start = TextUtils.equals(value.start, "1"),
                        players = value.players,
                        from_uid = value.from_uid,
                        status = value.start,
                        playerList = value.playerList,
                        _id = value._id,
                        gid = value.gid,
                        padapi = value.game_config?.padapi
                    )
            } else {
                // 交互游戏
                if (!TextUtils.isEmpty(value.url)) {
                    openRoomGameLiveData.value =
                        OpenRoomGameActivityEvent(value.url, value.game_config, true)
                }
            }
        }, { error ->
            HFLog.d(logTag, "receive 610 error: $error")
        })

        // 观察613
        listenSocket(613, RoomGameStartMsgBean::class.java, { result ->
            if (result.typeId != 613) return@listenSocket
            HFLog.d(logTag, "receive 613 msg: $result")
            val value = result.content ?: return@listenSocket
            // Same as the 610 handler, except that the fourth positional argument of the event is
            // false.
            if (TextUtils.equals("1", value.game_config?.native)) {
                // 原生游戏
                openRoomGameLiveData.value =
                    OpenRoomGameActivityEvent(
                        null, value.game_config, true, false, true,
                        start = TextUtils.equals(value.start, "1"),
                        players = value.players,
                        from_uid = value.from_uid,
                        status = value.start,
                        playerList = value.playerList,
                        _id = value._id,
                        gid = value.gid,
                        padapi = value.game_config?.padapi
                    )
            } else {
                // 交互游戏
                if (!TextUtils.isEmpty(value.url)) {
                    openRoomGameLiveData.value =
                        OpenRoomGameActivityEvent(value.url, value.game_config, true, false)
                }
            }
        }, { error ->
            HFLog.d(logTag, "receive 613 error: $error")
        })

        // 观察611、630
        TcpPipeBus.getInstance()
            .filterObservable(arrayListOf(611, 630))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { result ->
                val value =
                    result.getRemoteContentValue(Socket611GameInfoBean::class.java)
                // 611 and 630 are read straight from TcpPipeBus instead of through listenSocket.
                // Each message is parsed on the computation scheduler, delivered on the main
                // thread and bound to this view model's lifecycle, so the LiveData writes below
                // run on the main thread.
                when (result.typeId) {
                    611 -> {
                        // op=1 且有 url 时下发游戏 url，否则下发空串
                        val isSelect = !TextUtils.isEmpty(UserInfoUtils.getLoginUid())
                                && value?.players?.contains(UserInfoUtils.getLoginUid()) == true
                        // The default is an empty string. For example, op "1", url "u" and a user
                        // who is not in players gives "u". The same user with target "half" gives
                        // "". op "0" gives "" in every case. isSelect is false when the login uid
                        // is empty.
                        var action: String? = ""
                        if (TextUtils.equals("1", value?.op) && !TextUtils.isEmpty(value?.url)) {
                            // 自己在玩家列表中且不是全屏游戏时，下发空串
                            if (isSelect && !TextUtils.equals(
                                    "full",
                                    value?.game_config?.target
                                )
                            ) {
                                // A player in a game that is not full-screen gets "" and no url.
                                gameStateLiveEvent.value = ""
                                return@subscribe
                            }
                            action = value?.url
                        }
                        gameStateLiveEvent.value = action
                    }
                    630 -> {
                        HFLog.d(
                            "SUDGameTrace",
                            "socket_630 id=${value?.id} _id=${value?._id} roundId=${value?.round_id} gid=${value?.gid} stat=${value?.stat} players=${value?.players}"
                        )
                        // Messages without a gid or an _id are ignored, and the stored ids stay as
                        // they are.
                        val gid = value?.gid
                        if (gid.isNullOrBlank()) return@subscribe

                        val id = value?._id
                        if (id.isNullOrBlank()) return@subscribe
                        // The id field is preferred and _id is the fallback. For example, id ""
                        // and _id "a1" store "a1". A blank round_id stores null.
                        currentSudV2Id = value?.id?.takeIf { it.isNotBlank() } ?: value?._id?.takeIf { it.isNotBlank() }
                        currentSudV2RoundId = value?.round_id?.takeIf { it.isNotBlank() }
                        roomGameStateLiveEvent.value = value
                    }
                }
            }

        // 观察614
        listenSocket(614, RoomGameEndMsgBean::class.java, { result ->
            if (result.typeId != 614) return@listenSocket
            HFLog.d(logTag, "receive 614 msg: $result")
            val current = openRoomGameLiveData.value
            // A 614 end is ignored while a V2 game is current. When no game is open, the end is
            // still published.
            if (current != null && current.isV2) return@listenSocket
            backGameGoneLiveData.value = result.content
        }, { error ->
            HFLog.d(logTag, "receive 614 error: $error")
        })

        // 观察631
        listenSocket(631, RoomGameEndMsgBean::class.java, { result ->
            if (result.typeId != 631) return@listenSocket
            HFLog.d(logTag, "receive 631 msg: $result")
            val current = openRoomGameLiveData.value
            val content = result.content
            HFLog.d(
                "SUDGameTrace",
                "socket_631 id=${content?._id} native=${content?.native} currentId=${current?._id} currentV2=${current?.isV2}"
            )
            // This is the reverse of 614: 631 is ignored while a non-V2 game is current. When no
            // game is open, the end is still published.
            if (current != null && !current.isV2) return@listenSocket
            // 本地正在跑 V2 时，只有命中当前 _id 才作为结束依据
            if (current != null && current.isV2 && !TextUtils.equals(current._id, content?._id)) return@listenSocket
            backGameGoneLiveData.value = content
        }, { error ->
            HFLog.d(logTag, "receive 631 error: $error")
        })

        // 观察612
        listenSocket(612, RoomGameRefuseMsgBean::class.java, { result ->
            if (result.typeId != 612) return@listenSocket
            HFLog.d(logTag, "receive 612 msg: $result")
            val content: RoomGameRefuseBean? = result.content
            // The server's refusal text is shown only when it is non-empty.
            if (!content?.msg.isNullOrEmpty()) {
                Toaster.show(content?.msg.orEmpty())
            }
        }, { error ->
            HFLog.d(logTag, "receive 612 error: $error")
        })
    }

    /**
     * 游戏开始/结束
     */
    fun gameStartOrEnd(act: String, source: String = "unspecified") {
        // Does nothing when no game is open.
        openRoomGameLiveData.value?.let { event ->
            HFLog.d(
                "SUDGameTrace",
                "game_action received act=$act source=$source id=${event._id} gid=${event.gid} isV2=${event.isV2}"
            )
            if (event.isV2) {
                // An automatic end for a V2 game is never sent from here. A V2 end goes only
                // through endSudV2GameFromUser.
                if (act == "end") {
                    HFLog.d("SUDGameTrace", "game_action skipped reason=end_requires_user_action source=$source id=${event._id}")
                    return
                }
                // V2 游戏中只有玩家可以触发 start
                if (act == "start" && !event.isPlayer) {
                    HFLog.d("SUDGameTrace", "game_action skipped reason=watcher act=$act source=$source id=${event._id}")
                    return
                }
                // changeSudV2GameState also rejects any act other than "start" or "end".
                changeSudV2GameState(event, act, source)
                return
            }
            // Web games (non-native) send nothing.
            if (!event.isNative) return
            requestHttp({
                repository.gameStartOrEnd(event._id, act, event.padapi)
            }, {
                HFLog.d("SUDGameTrace", "game_action success act=$act source=$source id=${event._id}")
            }, {
                // 请求失败开始游戏界面也不能关闭
                if (act == "start") {
                    // Replaces the current event with one built from _id alone, and sets
                    // halfGameDialogCancelEvent to false through postValue.
                    openRoomGameLiveData.value =
                        OpenRoomGameActivityEvent(_id = event._id.orEmpty())
                    // 请求失败时重置按钮禁用状态
                    halfGameDialogCancelEvent.postValue(false)
                }
                HFLog.d("SUDGameTrace", "game_action failed act=$act source=$source id=${event._id} error=${it.errorMessage}")
            })
        }
    }

    /**
     * 获取原生游戏配置
     * @param event 游戏信息
     */
    fun getNativeGameConfig(event: OpenRoomGameActivityEvent) {
        // On a non-null response, republishes the game as a native game that is not being played.
        // It keeps only gameConfig, _id and gid from the input and takes padapi from the response.
        // Failures are ignored.
        requestHttp({
            repository.getMiniGameConfig(event.gid)
        }, {
            if (it != null) {
                this@RoomGameViewModel.openRoomGameLiveData.value =
                    OpenRoomGameActivityEvent(
                        null,
                        event.gameConfig,
                        isPlay = false,
                        isNative = true,
                        _id = event._id,
                        gid = event.gid,
                        padapi = it.padapi
                    )
            }
        }, {
        })
    }

    /**
     * 请求网络：获取游戏地址.
     * @param uid 用户uid.
     */
    fun getPlayUrl(uid: String?) {
        requestHttp({
            repository.getPlayUrl(uid)
        }, {
            // An empty or missing url publishes nothing.
            if (!it?.url.isNullOrEmpty()) {
                playUrlLiveData.value = it?.url
            }
        })
    }

    /**
     * 请求网络：接受游戏邀请.
     */
    fun acceptInvite(trid: String?, uid: String?, map: HashMap<String, String?>?) {
        requestHttp({
            repository.acceptInvite(trid, uid, map)
        }, {
        }, {
            // Only failures give feedback, through a toast of the error message. Success does
            // nothing here.
            Toaster.show(it.errorMessage)
        })
    }

    /**
     * 请求网络：拒绝游戏邀请.
     * @param uid 用户uid.
     * @param map 参数
     */
    fun refuseInvite(trid: String?, uid: String?, map: HashMap<String, String?>?) {
        // Both outcomes of refusing are ignored.
        requestHttp({
            repository.refuseInvite(trid, uid, map)
        }, {
        })
    }

    /**
     * 请求网络：恢复游戏.
     */
    fun restoreGame(id: String?) {
        requestHttp({
            repository.restoreGame(id)
        }, {
        })
    }

    /**
     * 请求网络：获取观战地址.
     * @param uid 用户uid.
     */
    fun getWatchUrl(uid: String?) {
        requestHttp({
            repository.getWatchUrl(uid)
        }, {
            // The watch view opens only when both the url and game_config.target are non-empty.
            if (!it?.url.isNullOrEmpty() && !it?.game_config?.target.isNullOrEmpty()) {
                openRoomGameLiveData.value =
                    OpenRoomGameActivityEvent(
                        it?.url, it?.game_config, isPlay = false, isObserver = true
                    )
            }
        }, {
        })
    }

    /**
     * 发起麻将游戏邀请
     * @param traceId 游戏类型.
     * @param uid 用户uid.
     */
    fun inviteMaJiang(traceId: String?, uid: String?) {
        // Invites go through the same repository call as acceptInvite, with act "invite" and a
        // fixed mahjong padapi.
        val params = hashMapOf(
            "trid" to traceId,
            "act" to "invite",
            "type" to "voice",
            "padapi" to "interaction-sud-mahjong.php"
        )
        requestHttp({
            repository.acceptInvite(traceId, uid, params)
        }, {
        })
    }

    /**
     * 用户主动退出时结束 SUD V2 游戏
     */
    fun endSudV2GameFromUser(source: String) {
        val event = openRoomGameLiveData.value
        if (event == null || !event.isV2) {
            HFLog.d("SUDGameTrace", "game_action skipped reason=not_v2_user_exit source=$source")
            return
        }
        // The id is chosen the same way as in changeSudV2GameState: the socket-supplied id first,
        // then the event's _id.
        val id = currentSudV2Id?.takeIf { it.isNotBlank() }
            ?: event._id?.takeIf { it.isNotBlank() }
        if (id.isNullOrBlank()) {
            HFLog.d("SUDGameTrace", "game_action skipped reason=missing_id act=end source=$source gid=${event.gid}")
            return
        }
        if (lastEndedId == id) {
            HFLog.d("SUDGameTrace", "game_action skipped reason=duplicate_user_end source=$source id=$id gid=${event.gid}")
            return
        }
        // The id is recorded before the request is sent, so repeated exits for the same game are
        // skipped while the request is in flight. changeSudV2GameState clears the record again
        // when an end fails.
        lastEndedId = id
        changeSudV2GameState(event, "end", source)
    }

    /**
     * 进入正在进行的 SUD V2 游戏：已是玩家则恢复，游戏进行中则观战，否则加入。
     */
    fun enterExistingSudV2Game(roomUid: String?, event: OpenRoomGameV2Event, players: Collection<String>?, stat: String?, gameId: String?) {
        // The checks run in order: game id, room id, then a request already in flight. The first
        // two show a toast. A busy state returns silently.
        val gid = event.gid?.takeIf { it.isNotBlank() }
        val ruid = roomUid?.takeIf { it.isNotBlank() }
        if (gid == null) {
            Toaster.show("游戏信息异常")
            return
        }
        if (ruid == null) {
            Toaster.show("房间信息异常")
            return
        }
        if (gameRequesting) {
            return
        }
        pendingEvent = event
        gameRequesting = true
        // Membership decides the path before stat does. For example, players ["7"] with login uid
        // "7" restores, whatever stat is. A non-member with stat "1" watches. Anyone else joins.
        // Unlike enterSudV2Game, the stored ids are not cleared, so they go out as parameters.
        when {
            players?.contains(UserInfoUtils.getLoginUid()) == true -> restoreSudV2Game(gid, ruid)
            stat == "1" -> openWatchedGame(event, gid, gameId, players)
            else -> joinSudV2Game(gid, ruid)
        }
    }

    /**
     * 打开新的 SUD V2 游戏
     */
    fun enterSudV2Game(ruid: String?, event: OpenRoomGameV2Event) {
        val gid = event.gid?.takeIf { it.isNotBlank() }
        if (gid == null) {
            Toaster.show("游戏信息异常")
            return
        }
        if (ruid.isNullOrBlank()) {
            Toaster.show("房间信息异常")
            return
        }
        if (gameRequesting) {
            return
        }
        // The stored ids are cleared first, so the open request goes out with a null id and
        // roundId.
        clearSudV2State()
        pendingEvent = event
        gameRequesting = true
        openSudV2Game(gid, ruid)
    }

    /**
     * Success only clears gameRequesting. The game itself is published later, by
     * openGameFromStartBean, when a 628 message arrives.
     */
    private fun openSudV2Game(gid: String, ruid: String) {
        requestHttp({
            repository.openSudV2Game(gid, ruid, currentSudV2Id, currentSudV2RoundId)
        }, {
            gameRequesting = false
        }, {
            gameRequesting = false
            showErrorToast(it.errorMessage)
        })
    }

    /**
     * Works like openSudV2Game but calls the join endpoint with the current ids.
     */
    private fun joinSudV2Game(gid: String, ruid: String) {
        requestHttp({
            repository.joinSudV2Game(gid, ruid, currentSudV2Id, currentSudV2RoundId)
        }, {
            gameRequesting = false
        }, {
            gameRequesting = false
            showErrorToast(it.errorMessage)
        })
    }

    /**
     * Works like openSudV2Game but calls the restore endpoint, used when the user is already in
     * players.
     */
    private fun restoreSudV2Game(gid: String, ruid: String) {
        requestHttp({
            repository.restoreSudV2Game(gid, ruid, currentSudV2Id, currentSudV2RoundId)
        }, {
            gameRequesting = false
        }, {
            gameRequesting = false
            showErrorToast(it.errorMessage)
        })
    }

    /**
     * Sends a start or end for the V2 game. The id from socket 630 or 628 is preferred, with the
     * event's _id as the fallback.
     */
    private fun changeSudV2GameState(event: OpenRoomGameActivityEvent, act: String, source: String) {
        val id = currentSudV2Id?.takeIf { it.isNotBlank() } ?: event._id?.takeIf { it.isNotBlank() }
        if (id.isNullOrBlank()) {
            HFLog.d("SUDGameTrace", "game_action skipped reason=missing_id act=$act source=$source gid=${event.gid}")
            return
        }
        if (act != "start" && act != "end") {
            HFLog.d("SUDGameTrace", "game_action skipped reason=unsupported act=$act source=$source id=$id")
            return
        }
        HFLog.d("SUDGameTrace", "game_action request act=$act source=$source id=$id gid=${event.gid}")
        requestHttp({
            repository.changeSudV2GameState(event.gid, id, currentSudV2RoundId, act)
        }, {
            HFLog.d("SUDGameTrace", "game_action success act=$act source=$source id=$id gid=${event.gid}")
        }, {
            // When an end fails, lastEndedId is reset so the user can try again. This is skipped
            // when the error mentions 不存在; in that case the id stays recorded and later ends for
            // it are skipped.
            if (act == "end" && it.errorMessage?.contains("不存在") != true) {
                lastEndedId = null
            }
            HFLog.d("SUDGameTrace", "game_action failed act=$act source=$source id=$id error=${it.errorMessage}")
            showErrorToast(it.errorMessage)
        })
    }

    /**
     * Opens the game as an observer without any HTTP request, using a full-screen V2 event built
     * locally. A blank gameId aborts the watch and shows a toast.
     */
    private fun openWatchedGame(event: OpenRoomGameV2Event, gid: String, gameId: String?, players: Collection<String>?) {
        // 用户未参与但 stat=1，走观察者路径
        val realId = gameId?.takeIf { it.isNotBlank() }
        if (realId == null) {
            gameRequesting = false
            pendingEvent = null
            Toaster.show("游戏信息异常")
            return
        }
        HFLog.d("SUDGameTrace", "watch_game open id=$realId gid=$gid players=$players")
        // Both branches clear the busy flag and the pending event, because no 628 message will
        // follow to clear them.
        gameRequesting = false
        pendingEvent = null
        // When the event has a blank native flag, it defaults to "1", which makes the game native.
        val nativeFlag = event.native?.takeIf { it.isNotBlank() } ?: "1"
        val gameConfig = RoomGameConfig(
            gid = gid,
            target = "full",
            native = nativeFlag
        )
        this@RoomGameViewModel.openRoomGameLiveData.value =
            OpenRoomGameActivityEvent(
                url = null,
                gameConfig = gameConfig,
                isPlay = false,
                isObserver = true,
                isNative = true,
                start = false,
                players = players?.toMutableList(),
                _id = realId,
                gid = gid,
                isV2 = true
            )
    }

    private fun showErrorToast(message: String?) {
        // Blank messages show no toast.
        if (!message.isNullOrBlank()) {
            Toaster.show(message)
        }
    }

    /**
     * pendingEvent is left unchanged here, but enterSudV2Game sets it right after this call.
     */
    private fun clearSudV2State() {
        currentSudV2Id = null
        currentSudV2RoundId = null
        lastEndedId = null
    }

    /**
     * Handles every 628 message, not only one answering a pending request. It always publishes a
     * V2 game.
     */
    private fun openGameFromStartBean(value: RoomGameStartBean) {
        gameRequesting = false
        // 记录当前 id/roundId，供后续 HTTP 入参使用
        currentSudV2Id = value.id?.takeIf { it.isNotBlank() } ?: value._id?.takeIf { it.isNotBlank() }
        currentSudV2RoundId = value.round_id?.takeIf { it.isNotBlank() }

        // The pending event is used only when its gid matches the message's gid. Either way it is
        // cleared.
        val event = pendingEvent?.takeIf { it.gid == value.gid }
        pendingEvent = null

        val sourceConfig = value.game_config ?: RoomGameConfig()
        // gid falls back to the message's gid, and target is always "full". native falls back to
        // the pending event's flag. For example, config native "" with pending native "1" gives
        // isNative true. With no matching pending event, native is null and isNative is false.
        val resolvedConfig = sourceConfig.copy(
            gid = sourceConfig.gid?.takeIf { it.isNotBlank() } ?: value.gid,
            target = "full",
            native = sourceConfig.native?.takeIf { it.isNotBlank() } ?: event?.native
        )

        openRoomGameLiveData.value =
            OpenRoomGameActivityEvent(
                url = value.url,
                gameConfig = resolvedConfig,
                isPlay = true,
                isObserver = true,
                isNative = TextUtils.equals(resolvedConfig.native, "1"),
                start = TextUtils.equals(value.start, "1"),
                players = value.players,
                from_uid = value.from_uid,
                status = value.start,
                playerList = value.playerList,
                _id = value._id,
                gid = value.gid,
                isV2 = true
            )
    }

    /**
     * Fetches a game code. A V2 game uses the V2 endpoint with the stored id and roundId. Other
     * games use padapi. A missing game or a non-native game does nothing.
     */
    fun startSDKMiniGame(updateCode: Boolean, handle: ISudFSMStateHandle?) {
        val current = openRoomGameLiveData.value
        if (current == null || !current.isNative) {
            HFLog.d(logTag, "startSDKMiniGame: 游戏配置信息异常")
            return
        }
        requestHttp({
            if (current.isV2) {
                repository.getSudV2Code(current.gid, current.isPlayer, currentSudV2Id, currentSudV2RoundId)
            } else {
                repository.miniGameGetCode(current.gid, current.padapi, current.isPlayer)
            }
        }, {
            val code = it?.code.orEmpty()
            // Copies the code onto whatever event is current when the response arrives, even an
            // empty code. The snapshot taken at the start of the call is not used.
            this@RoomGameViewModel.openRoomGameLiveData.value?.let { event ->
                this@RoomGameViewModel.openRoomGameLiveData.value = event.copy(code = code)
            }
            // An empty code is treated the same as a request failure.
            if (TextUtils.isEmpty(code)) {
                sdkMiniGameStartErrorLiveData.value = handle
                return@requestHttp
            }
            applySDKMiniGameBean(it, updateCode, handle, this@RoomGameViewModel)
        }, {
            HFLog.d(logTag, "miniGameGetCode error: ${it.errorMessage}")
            sdkMiniGameStartErrorLiveData.value = handle
        })
    }

    /**
     * A null mic entry does nothing. A seat without mini_game, or with a non-native game, asks for
     * a watch url by uid. A native game ("1") loads its config as an observer.
     */
    fun watchMiniGame(micBean: RadioMICListBean.RadioMICContentBean?) {
        if (micBean == null) return
        val miniGame = micBean.mini_game
        if (miniGame == null) {
            getWatchUrl(micBean.uid)
            return
        }
        if (TextUtils.equals(miniGame.native, "1")) {
            getNativeGameConfig(
                OpenRoomGameActivityEvent(
                    null,
                    gameConfig = RoomGameConfig(
                        gid = miniGame.gid,
                        target = "full"
                    ),
                    isPlay = false,
                    isObserver = true,
                    isNative = true,
                    _id = miniGame._id,
                    gid = miniGame.gid,
                    padapi = miniGame.padapi
                )
            )
            return
        }
        getWatchUrl(micBean.uid)
    }

    companion object
}
