/*
 * Keeps the seat state of a voice room and feeds it to the UI through LiveData. Socket messages
 * arrive through registerSocket and, once registerRoomPkSocket is called, through the PK
 * subscription as well. They run on the main thread into processSocketMessage, which replaces the
 * seat, volume, gift and PK state held in plain lists and fields. getResultMicList then adds
 * charm, PK, volume, hat and border data to the seat entries, and notifyMicChange posts the
 * result. updateMicList also starts or stops publishing, the five-minute mic heartbeat and the
 * statistics events by comparing the user's apply/on-mic state before and after each seat list.
 * The send* methods issue TCP commands bound to the view model's lifecycle, and onRtcVolumeUpdate
 * plus isSeatSpeaking track who is talking, falling back to socket volumes.
 */
package com.fv.live.room.viewmodel

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.fv.live.room.R
import com.fv.live.room.bean.CharmRankBean
import com.fv.live.room.bean.MicRoomNameBean
import com.fv.live.room.bean.RadioConnect922InfoItemBean
import com.fv.live.room.bean.RadioConnectPk923Bean
import com.fv.live.room.bean.RadioConnectPk924Bean
import com.fv.live.room.bean.RadioConnectPk925Bean
import com.fv.live.room.bean.RadioConnectSeat920Bean
import com.fv.live.room.bean.RadioConnectSeat921Bean
import com.fv.live.room.bean.RadioConnectSeatPk922Bean
import com.fv.live.room.bean.RadioGiftListBean
import com.fv.live.room.bean.RadioGiftListContentBean
import com.fv.live.room.bean.RadioLoveUserBean
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMicCharmBean
import com.fv.live.room.bean.RadioPkTokenResult
import com.fv.live.room.bean.RadioPlayIntroBean
import com.fv.live.room.bean.RadioStartVolumeTimerEvent
import com.fv.live.room.bean.RadioVolumeBean
import com.fv.live.room.bean.RoomNameInfoSocketBean
import com.fv.live.room.bean.TeamFightResultBean
import com.fv.live.room.bean.VoiceRoomInviteListBean
import com.fv.live.room.bean.VoiceRoomInviteUserBean
import com.fv.live.room.convert.GetRoomNameInfoNewConverter
import com.fv.live.room.convert.MakeVoiceAgreeCommandConverter
import com.fv.live.room.convert.MakeVoiceChangeSoundCommandConverter
import com.fv.live.room.convert.MakeVoiceCloseCommandConverter
import com.fv.live.room.convert.MakeVoiceGetTokenCommandConverter
import com.fv.live.room.convert.MakeVoiceInviteAgreeCommandConverter
import com.fv.live.room.convert.MakeVoiceInviteRefuseCommandConverter
import com.fv.live.room.convert.MakeVoiceInviteStartCommandConverter
import com.fv.live.room.convert.MakeVoiceListCommandConverter
import com.fv.live.room.convert.MakeVoiceRefuseCommandConverter
import com.fv.live.room.convert.MakeVoiceRequestCommandConverter
import com.fv.live.room.convert.MakeVoiceSeatChangeCommandConverter
import com.fv.live.room.convert.MakeVoiceStartCommandConverter
import com.fv.live.room.convert.MakeVoiceVolumeAllCommandConverter
import com.fv.live.room.convert.RadioGameConverter
import com.fv.live.room.event.GetRoomNameInfoEvent
import com.fv.live.room.repository.PublishRepository
import com.fv.live.room.repository.RoomInfoRepository
import com.fv.live.room.util.RoomTypeHelper
import com.hf.baselib.audio.VoiceToneAudioCoordinator
import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.InviteSeatBean
import com.hf.baselib.bean.InviteSeatResultBean
import com.hf.baselib.bean.RadioChannelKey
import com.hf.baselib.bean.RoomNameInfoBean
import com.hf.baselib.bean.VoiceNote
import com.hf.baselib.bean.VoiceRoomWatchMode
import com.hf.baselib.extend.toSafeInt
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.volcanoengine.event.RadioSeatStatisticEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.tools.bindLifecycle as bindViewModelLifecycle
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import com.v6.core.sdk.V6ManyAudioManager
import com.v6.core.sdk.bean.ChannelKey
import com.v6.core.sdk.bean.RadioMICBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * 展示语音房内座位的 ViewModel
 */
open class RadioRoomSeatViewModel : BaseViewModel<RoomInfoRepository>() {

    // ========== LiveData ==========
    val micList: MutableLiveData<List<RadioMICListBean.RadioMICContentBean>> by lazy {
        MutableLiveData<List<RadioMICListBean.RadioMICContentBean>>()
    }

    /**
     * Relation lines from the latest 905 seat list; an absent list is posted as an empty list,
     * never null.
     */
    val relationLineList: MutableLiveData<List<RadioMICListBean.RelationLineBean>> by lazy {
        MutableLiveData<List<RadioMICListBean.RelationLineBean>>()
    }

    val bossMic: MutableLiveData<RadioMICListBean.RadioMICContentBean> by lazy {
        MutableLiveData<RadioMICListBean.RadioMICContentBean>()
    }

    /**
     * Latest gift-list content from 908/4908. It is replaced only when its contents change, and it
     * supplies nickType for seats and the boss seat, plus the charm rank in normal mode.
     */
    val dynamicHeadUrlList: ArrayList<RadioGiftListContentBean> by lazy { ArrayList<RadioGiftListContentBean>() }

    val loveGameUserList: ArrayList<RadioLoveUserBean> by lazy { ArrayList<RadioLoveUserBean>() }

    val showVoiceCall: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent<Boolean>() }

    val pkSubscribeInfoLiveData: HFSingleLiveEvent<List<String>> by lazy {
        HFSingleLiveEvent<List<String>>()
    }

    val pkProgressLiveData: HFSingleLiveEvent<RadioConnectSeatPk922Bean> by lazy {
        HFSingleLiveEvent<RadioConnectSeatPk922Bean>()
    }

    val pkEnd: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent<Boolean>() }

    val playIntroBean: MutableLiveData<VoiceNote> by lazy { MutableLiveData<VoiceNote>() }
    // ========== 麦位资源 ==========
    val allMicList: ArrayList<RadioMICListBean.RadioMICContentBean> by lazy {
        ArrayList<RadioMICListBean.RadioMICContentBean>()
    }
    /**
     * Entries with flag "2" from the latest seat list, plus the compere when the compere's uid is
     * set and its flag is "2". It is the source for seat placement, silence checks and the extra
     * audio sources.
     */
    val onlineMICList: ArrayList<RadioMICListBean.RadioMICContentBean> by lazy {
        ArrayList<RadioMICListBean.RadioMICContentBean>()
    }
    /**
     * Entries with flag "1" from the latest seat list; isMyselfOnApply searches it for the login
     * user.
     */
    val applyingMICList: ArrayList<RadioMICListBean.RadioMICContentBean> by lazy {
        ArrayList<RadioMICListBean.RadioMICContentBean>()
    }
    /**
     * Seat slots indexed by seatToIndex, always holding mSeatSize entries with slot 0 for seat 99.
     * Empty seats are blank beans rather than nulls, so callers can index it without null checks.
     */
    val seatMicList: ArrayList<RadioMICListBean.RadioMICContentBean> by lazy {
        ArrayList<RadioMICListBean.RadioMICContentBean>()
    }
    /**
     * Latest per-seat socket volumes from message 906, replaced as a whole each time.
     * getSeatVolume and updateBossMic read the last entry for a seat.
     */
    val volumeList: ArrayList<RadioVolumeBean.RadioVolumeContentBean> by lazy {
        ArrayList<RadioVolumeBean.RadioVolumeContentBean>()
    }
    /**
     * Per-uid charm numbers read by fillCharm outside love mode. It is filled by
     * updateMicCharmList or rebuilt from the gift list.
     */
    val micCharmNumList: ArrayList<RadioMicCharmBean> by lazy { ArrayList<RadioMicCharmBean>() }

    /**
     * Posted true at the end of every updateMicList run, whatever changed.
     */
    val micChange: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val radioPkInviteLiveData: HFSingleLiveEvent<RadioConnectSeat920Bean> by lazy {
        HFSingleLiveEvent<RadioConnectSeat920Bean>()
    }
    val radioPkRefuseLiveData: HFSingleLiveEvent<RadioConnectSeat921Bean> by lazy {
        HFSingleLiveEvent<RadioConnectSeat921Bean>()
    }
    /**
     * Result of getPkToken's HTTP call, set directly, so getPkToken must be called on the main
     * thread.
     */
    val pkTokenLiveData: HFSingleLiveEvent<RadioPkTokenResult> by lazy { HFSingleLiveEvent<RadioPkTokenResult>() }
    val inviteCandidateListLiveData: HFSingleLiveEvent<List<VoiceRoomInviteUserBean>> by lazy {
        HFSingleLiveEvent<List<VoiceRoomInviteUserBean>>()
    }
    /**
     * Carries the invited uid after a successful sendVoiceInviteStart.
     */
    val inviteStartSuccessLiveData: HFSingleLiveEvent<String> by lazy {
        HFSingleLiveEvent<String>()
    }
    // ========== 说话状态管理 ==========
    private val speakingStateMap = HashMap<String, SpeakingState>()
    /**
     * Holds only the uids whose speaking flag flipped in one RTC volume callback, not the full set
     * of speakers.
     */
    val seatSpeakingChanged: MutableLiveData<Set<String>> by lazy { MutableLiveData<Set<String>>() }

    /**
     * The running heartbeat coroutine, or null. startMicHeartbeat checks it so that only one loop
     * runs.
     */
    private var micHeartbeatJob: Job? = null

    /**
     * Set from message 1845 or setRoomNameInfoBean; getRoomNameInfo dereferences its value with
     * !!, so one of those must have run first.
     */
    val roomNameBean: HFSingleLiveEvent<MicRoomNameBean> by lazy { HFSingleLiveEvent<MicRoomNameBean>() }
    /**
     * Posts the seat count without the compere slot: for wheatNum 8 it posts 8 while mSeatSize
     * becomes 9.
     */
    val seatSizeChanged: HFSingleLiveEvent<Int> by lazy { HFSingleLiveEvent<Int>() }
    /**
     * Role flags consulted by isCompereRole, isRoomManager and isRoomOwner; while null, all three
     * return false.
     */
    private var authKey: AuthKeyBean? = null

    // ========== PK 相关字段 ==========
    private var pkRuid: String? = ""
    var rid: String? = ""
    /**
     * Own room uid. processPkInfo matches it against the PK info keys, and both it and rid must be
     * non-blank before the heartbeat can send.
     */
    var ruid: String? = ""
    /**
     * Set when a seat list removes the user from the mic without a preceding self-initiated leave.
     */
    var takeOffMicTime: Long = 0 // 被下麦时间
    /**
     * Start of the current on-mic stay; the stay event computes whole seconds from it.
     */
    var startOnMicTime : Long = 0 // 上麦
    /**
     * Non-zero only between a self-initiated leave in sendVoiceRefuseCommand and the next seat
     * list. That seat list then sends no forced-leave event and resets this field to 0.
     */
    var startLeaveMicTime : Long = 0
    /**
     * Set when a mic request succeeds and reset to 0 once the apply ends as success, failure or
     * cancel, so each application is reported once.
     */
    var startApplyMicTime : Long = 0 // 申请上麦

    /**
     * While null, isAudioRtmpMode treats the room as rtmp. Its delay fields are in seconds.
     */
    private var voiceRoomWatchMode: VoiceRoomWatchMode? = null

    /**
     * True while a cross-room PK is active. processPkInfo sets it and endPkMode clears it; it
     * stays null until the first PK message.
     */
    val pkModeStatus: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent<Boolean>() }
    /**
     * This room's own entry from the latest 922 info map. Its users give per-seat PK values and
     * MVP flags, and its iswin decides isPkWon.
     */
    private var pkInfoItem: RadioConnect922InfoItemBean? = null
    /**
     * PK state string from message 922; "3" together with iswin "1" counts as won, and
     * endPkMode/releasePkMode reset it to "0".
     */
    private var pkState: String? = ""

    /**
     * Game mode that chooses the charm source in fillCharm, the hat and border logic in
     * getResultMicList, and whether gift lists rebuild the charm rank.
     */
    var mGameType: String = RoomTypeHelper.gameModeNormal
    /**
     * Replaced wholesale by updateHatUrlList; it is read only while mGameType is the hat mode.
     */
    var hatUrlList = HashMap<String, String>() // 帽子王模式下 uid -> 帽子地址

    /**
     * When set and the game mode is PK, its win side selects which seats get its borderFail value
     * in getResultMicList.
     */
    var teamFightResultBean: TeamFightResultBean? = null
    /**
     * Rebuilt by rebuildCharmRank from gift entries whose uid is currently online, in gift-list
     * order.
     */
    var mCharmRank: ArrayList<CharmRankBean> = ArrayList()

    // ========== 房间型麦位状态 ==========
    val defaultSeatNum: Int = 8
    /**
     * The entry with seat "88" from the latest content list. When no such entry exists, a blank
     * bean with seat "88" takes its place, so after the first seat list it is never null.
     */
    var bossMicBean: RadioMICListBean.RadioMICContentBean? = null
        private set
    /**
     * Every assignment also tells VoiceToneAudioCoordinator whether this view model occupies it:
     * true only for a non-blank uid. Resetting it to null in updateMicList therefore releases the
     * claim before the new list is scanned.
     */
    var myselfMICBean: RadioMICListBean.RadioMICContentBean? = null
        set(value) {
            field = value
            VoiceToneAudioCoordinator.setOccupied(this, !value?.uid.isNullOrBlank())
        }
    /**
     * Total slot count including the compere slot, i.e. wheatNum + 1. It is 0 until the first seat
     * list or setSeatSize.
     */
    var mSeatSize = 0

    /**
     * Address parsed by parseRtmpAddress in sendVoiceStart and sent with the start command.
     */
    var uploadip: String = ""

    /**
     * The base socket types are subscribed at construction; the PK types need an explicit
     * registerRoomPkSocket call.
     */
    init {
        registerSocket()
    }

    override fun createRepository(): RoomInfoRepository? = RoomInfoRepository()

    // ========== Socket 响应注册 ==========

    fun registerSocket() {
        // Messages are filtered on a computation thread and delivered on the main thread, which is
        // why the PK handlers below can use setValue; the subscription ends with the lifecycle
        // bound by bindLifecycle.
        HFLog.d(TAG, "registerSocket")
        val mSocketMsgType = listOf(905, 906, 907, 908, 4908, 1845, 2035, 2036)
        TcpPipeBus.getInstance().filterObservable(mSocketMsgType)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(Consumer { it: RemoteMsgReceiver ->
                    processSocketMessage(it)
            })
    }

    /**
     * Subscribes the PK message types, which share processSocketMessage with the base types.
     * Calling it twice would deliver each PK message twice.
     */
    fun registerRoomPkSocket() {
        val pkMsgType = listOf(920, 921, 922, 923, 924, 925)
        TcpPipeBus.getInstance().filterObservable(pkMsgType)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(Consumer { it: RemoteMsgReceiver ->
                processSocketMessage(it)
            })
    }

    /**
     * A message whose bean cannot be parsed ends the branch early through the ?: return, leaving
     * the earlier state in place. Types 920 to 925 reach here only after registerRoomPkSocket.
     */
    @Throws(JSONException::class)
    private fun processSocketMessage(rec: RemoteMsgReceiver) {
        when (rec.typeId ?: "") {
            905 -> {
                val micListBean = rec.getRemoteMsgValue(RadioMICListBean::class.java) ?: return
                HFLog.d(TAG, "processSocketResponse TYPEID_905  = " + micListBean.compere)
                updateMicList(micListBean)
                notifyMicChange()
            }
            906 -> {
                val volumeMode = rec.getRemoteMsgValue(RadioVolumeBean::class.java) ?: return
                val volumeList = volumeMode.content ?: return
                HFLog.d(TAG, "processSocketResponse TYPEID_906  = $volumeList")
                // The whole volume list is replaced rather than merged, so seats missing from this
                // message lose their volume.
                this.volumeList.clear()
                this.volumeList.addAll(volumeList)
                notifyMicChange()
         }
            907 -> {
                val playIntroBean = rec.getRemoteMsgValue(RadioPlayIntroBean::class.java) ?: return
                val bean = playIntroBean.content ?: return
                HFLog.d(TAG, "processSocketResponse TYPEID_907  = $bean")
                this.playIntroBean.postValue(bean)
            }
            908,
            4908 -> {
                val voiceGiftList = rec.getRemoteMsgValue(RadioGiftListBean::class.java)?.content
                HFLog.d(TAG, "processSocketResponse TYPEID_908  = ${voiceGiftList}")
                // checkListNeedUpdate ignores order, so a reordered but otherwise equal gift list
                // causes no rebuild and no UI post.
                if (voiceGiftList != null && checkListNeedUpdate(this.dynamicHeadUrlList, voiceGiftList)) {
                    this.dynamicHeadUrlList.clear()
                    this.dynamicHeadUrlList.addAll(voiceGiftList)
                    // 普通模式下按礼物榜重建魅力榜
                    if (mGameType == RoomTypeHelper.gameModeNormal) {
                        rebuildCharmRank(voiceGiftList)
                    }
                    notifyMicChange()
                }
            }
            1845 -> {
                val roomNameInfo = rec.getRemoteContentValue(RoomNameInfoBean::class.java)
                HFLog.d(TAG, "processSocketResponse TYPEID_1845  = ${roomNameInfo}")
                setRoomNameInfoBean(roomNameInfo)
            }
            2035 -> {
                val bean = rec.getRemoteContentValue(InviteSeatBean::class.java)
                HFLog.d(TAG, "processSocketResponse TYPEID_2035  = ${bean}")
                // Invite events are forwarded to HFBus unchanged; a null bean is dropped.
                bean?.let { HFBus.getInstance().postEvent(it) }
            }
            2036 -> {
                val bean = rec.getRemoteContentValue(InviteSeatResultBean::class.java)
                HFLog.d(TAG, "processSocketResponse TYPEID_2036  = ${bean}")
                bean?.let { HFBus.getInstance().postEvent(it) }
            }
            920 -> {
                val bean = rec.getRemoteContentValue(RadioConnectSeat920Bean::class.java)
                HFLog.e(TAG, "processSocketResponse-- typeId : ${rec.typeId} bean = ${bean}")
                this.radioPkInviteLiveData.setValue(bean)
            }
            921 -> {
                val bean = rec.getRemoteContentValue(RadioConnectSeat921Bean::class.java)
                HFLog.e(TAG, "processSocketResponse-- typeId : ${rec.typeId} bean = ${bean}")
                this.radioPkRefuseLiveData.setValue(bean)
            }
            922 -> {
                val bean = rec.getRemoteContentValue(RadioConnectSeatPk922Bean::class.java)
                HFLog.e(TAG, "processSocketResponse-- typeId : ${rec.typeId} bean = ${bean}")
                // The 922 message drives all PK state: it is the only place pkRuid, pkInfoItem and
                // pkState are filled.
                this.processPkInfo(bean)
            }
            923 -> {
                val bean = rec.getRemoteContentValue(RadioConnectPk923Bean::class.java)
                HFLog.e(TAG, "processSocketResponse-- typeId : ${rec.typeId} bean = ${bean}")
            }
            924 -> {
                val bean = rec.getRemoteContentValue(RadioConnectPk924Bean::class.java)
                HFLog.e(TAG, "processSocketResponse-- typeId : ${rec.typeId} bean = ${bean}")
                // PK state is cleared before pkEnd fires, so observers reacting to pkEnd already
                // see isInCrossRoomPkMode() return false.
                endPkMode()
                pkEnd.setValue(true)
            }
            925 -> {
                val bean = rec.getRemoteContentValue(RadioConnectPk925Bean::class.java)
                HFLog.e(TAG, "processSocketResponse-- typeId : ${rec.typeId} bean = ${bean}")
                processPkSubscribe(bean)
            }

        }
    }


    // ========== 麦位列表处理 ==========

    @Throws(JSONException::class)
    fun updateMicList(radioMICListBean: RadioMICListBean) {
        // The apply and on-mic checks run before the lists and myselfMICBean are rebuilt, so they
        // describe the previous seat list; the same checks after the rebuild reveal transitions.
        relationLineList.postValue(radioMICListBean.relationLineList ?: emptyList())

        val myselfOnApply = isMyselfOnApply()
        val myselfOnMic = isMyselfOnMic()

        // wheatNum is the number of regular seats; one more slot is added for the compere.
        // Example: wheatNum "8" gives addOwner 9, and seatMicList is rebuilt with 9 blank slots
        // only when that differs from the current mSeatSize.
        val wheatNum = radioMICListBean.wheatNum.toSafeInt(defaultSeatNum)
        val addOwner = wheatNum + 1

        if (addOwner != this.mSeatSize) {
            this.mSeatSize = addOwner
            seatMicList.clear()
            for (i in 0 until this.mSeatSize) seatMicList.add(RadioMICListBean.RadioMICContentBean())
            seatSizeChanged.postValue(mSeatSize - 1)
        }

        // allMicList keeps the compere (when it has a uid) and all content entries whatever their
        // flag, unlike onlineMICList.
        allMicList.clear()
        if (radioMICListBean.compere?.uid?.isNotEmpty() == true) {
            HFLog.d(TAG, "compere ${radioMICListBean.compere.alias}")
            allMicList.add(radioMICListBean.compere)
        }
        allMicList.addAll(radioMICListBean.content)

        bossMicBean =
            radioMICListBean.content?.firstOrNull { it.seat == "88" }
                ?: RadioMICListBean.RadioMICContentBean().apply {
                    seat = "88"
                }

        this.onlineMICList.clear()
        this.applyingMICList.clear()
        // Clearing myself first means the user counts as on mic only if this list places them on a
        // flag-"2" seat or as an online compere.
        myselfMICBean = null

        if (radioMICListBean.compere != null && radioMICListBean.compere.uid?.isNotEmpty() == true
            && "2" == radioMICListBean.compere.flag
        ) {
            this.onlineMICList.add(radioMICListBean.compere)
            if (radioMICListBean.compere.uid == UserInfoUtils.getLoginUid()) {
                myselfMICBean = radioMICListBean.compere
            }
        }
        radioMICListBean.content?.forEach {
            HFLog.d(TAG, "content forEach : ${it.flag} -- ${it.alias} -- ${it.seat}")
            when (it.flag) {
                "1" -> this.applyingMICList.add(it)
                "2" -> {
                    this.onlineMICList.add(it)
                    if (it.uid == UserInfoUtils.getLoginUid()) {
                        myselfMICBean = it
                    }
                }
            }
        }

        // Slots are filled only after onlineMICList and myselfMICBean are final, because the fill
        // marks the user's own new seat as closable.
        fillResultByOnlineList()

        // This branch runs for every seat list while the user is on mic. The heartbeat guard
        // prevents a second loop, and startPublish is called each time. The apply-success event is
        // sent only when the user was applying in the previous list. Example: applying at
        // 10:00:00.000 and seated at 10:00:12.400 reports 12 seconds.
        if (isMyselfOnMic()) {
            startMicHeartbeat()   // 启动麦位心跳
            startPublish()
            // 启动音量定时器
            val isReport = "1" == this.myselfMICBean!!.report
            HFBus.getInstance().postEvent(RadioStartVolumeTimerEvent(isReport))
            if (startApplyMicTime > 0) {
                if (myselfOnApply) {
                    val timeInSec = (System.currentTimeMillis() - startApplyMicTime) / 1000
                    HFLog.d(TAG, "waitTimeInSec:$timeInSec")
                    V6StatisticProxy.sendV6StatisticsEvent(
                        RadioSeatStatisticEvent.micApplyEvent(
                            this.rid,
                            timeInSec.toString(),
                            "success"
                        )
                    )
                }
                V6StatisticProxy.sendV6StatisticsEvent(
                    RadioSeatStatisticEvent.micOnEvent(rid, mSeatSize.toString(), "主动申请")
                )
                startApplyMicTime = 0
            }
            // startOnMicTime is stamped only on the transition onto the mic, so later seat lists
            // do not restart the stay timer.
            if (!myselfOnMic) {
                startOnMicTime = System.currentTimeMillis()
            }
        } else {
            stopMicHeartbeat() // 取消心跳协程，停止上报麦位信息
            HFLog.d(
                TAG, "[RTC声波]parseMicList不在麦上" +
                        "，isAudioRtmpMode=${isAudioRtmpMode()}" +
                        " mVoiceRoomWatchMode=$voiceRoomWatchMode" +
                        " 即将调用stopPublish(autoSwitchAudience=${!isAudioRtmpMode()})"
            )
            // Publishing stops on every seat list without the user on mic. The audience switch is
            // requested only outside rtmp mode, and the extra sources are refreshed from the new
            // online list.
            stopPublish(autoSwitchAudience = !isAudioRtmpMode())
            // 更新额外音频源列表
            V6ManyAudioManager.updateExtraSource(buildExtraSourceList())
            // 根据 watchMode 开启或关闭音量监测
            refreshAudioVolumeMonitor()
            // An application counts as failed when the user was applying before, is no longer
            // applying, and is not on mic, since this is the not-on-mic branch.
            if (myselfOnApply) {
                if (!isMyselfOnApply() && startApplyMicTime > 0) {
                    val timeInSec = (System.currentTimeMillis() - startApplyMicTime) / 1000
                    V6StatisticProxy.sendV6StatisticsEvent(
                        RadioSeatStatisticEvent.micApplyEvent(
                            this.rid,
                            timeInSec.toString(),
                            "fail"
                        )
                    )
                    startApplyMicTime = 0
                }
            }
            // A leave with startLeaveMicTime still 0 was not started by sendVoiceRefuseCommand, so
            // it is reported as forced. The stay event is sent for both kinds of leave.
            if (myselfOnMic) {
                if (!isMyselfOnMic() && startLeaveMicTime <= 0) {
                    V6StatisticProxy.sendV6StatisticsEvent(
                        RadioSeatStatisticEvent.micLeaveEvent(
                            this.rid,
                            mSeatSize.toString(),
                            "被抱下麦"
                        )
                    )
                    takeOffMicTime = System.currentTimeMillis()
                }
                startLeaveMicTime = 0

                val timeInSec = (System.currentTimeMillis() - this.startOnMicTime) / 1000
                V6StatisticProxy.sendV6StatisticsEvent(
                    RadioSeatStatisticEvent.micStayEvent(
                        this.rid,
                        mSeatSize.toString(),
                        timeInSec.toString()
                    )
                )
            }
        }
        micChange.postValue(true)
    }

    /**
     * Only the 922 info entry keyed by this room's ruid becomes pkInfoItem; any other key becomes
     * pkRuid, the last one iterated winning if there are several. Listening to the other side is
     * enabled only when this room's subscribe list contains pkRuid.
     */
    fun processPkInfo(bean: RadioConnectSeatPk922Bean?) {
        bean ?: return
        val map = bean.info
        HFLog.d(TAG, "processPkInfo : 自己房间=$ruid 对方房间=$pkRuid")
        var subscribeList: List<String>? = null
        map.forEach {
            if (TextUtils.equals(it.key, ruid)) {
                pkInfoItem = it.value
                pkState = bean.state
                subscribeList = it.value.subscribe
            } else {
                pkRuid = it.key
            }
        }
        val isEnable = subscribeList?.contains(pkRuid) ?: false
        // The PK audio mode starts when the user is on mic or the room is not in rtmp mode;
        // releasePkMode stops it under the same condition.
        if (isMyselfOnMic() || !isAudioRtmpMode()) {
            V6ManyAudioManager.startPkMode()
        }
        V6ManyAudioManager.canListenPkOtherSideVolume(isEnable)
        // pkModeStatus is set only on the switch into PK, so repeated 922 messages do not re-emit
        // true.
        if (this.pkModeStatus.value == null || this.pkModeStatus.value == false) {
            this.pkModeStatus.value = true
        }
        pkProgressLiveData.setValue(bean)
        // The refresh lets getResultMicList copy the new PK values and MVP flags onto the seats.
        notifyMicChange()
    }

    /**
     * Posts the subscribe list of a 925 message, or null when the bean is null.
     */
    fun processPkSubscribe(bean: RadioConnectPk925Bean?) {
        this.pkSubscribeInfoLiveData.setValue(bean?.subscribe)
    }

    // ========== PK 核心逻辑 ==========
    fun endPkMode() {
        // Unlike releasePkMode, this also flips pkModeStatus to false and always stops the PK
        // audio mode, whatever the mic or watch mode.
        this.pkModeStatus.value = false;
        this.pkRuid = null
        this.pkInfoItem = null
        this.pkState = "0"
        V6ManyAudioManager.stopPkMode()
        clearPkChannelKey()
    }

    /**
     * Clearing the PK channel key goes with every PK teardown: both endPkMode and releasePkMode
     * call it.
     */
    fun clearPkChannelKey() {
        V6ManyAudioManager.setPkChannelKey(null)
    }

    // ========== 麦位列表转换 ==========
    /**
     * 从服务端返回中取出 <uploadip> 标签内的地址，带端口时只保留冒号前的部分。
     *
     * @param result 服务端返回内容
     * @return 解析后的推流地址
     */
    private fun parseRtmpAddress(result: String): String {

        // The offset 10 is the length of "<uploadip>". If a port follows, only the part before the
        // first colon is kept. Example: "<uploadip>host:1935</uploadip>" gives "host". "host:"
        // splits into a single element after trailing empties are dropped, so it stays unchanged.
        var rtmpAddress = result.substring(
            result.indexOf("<uploadip>") + 10, result.indexOf("</uploadip>")
        )
        HFLog.eToFile("", "rtmpAddress : $rtmpAddress")
        if (rtmpAddress.contains(":")) {
            val split = rtmpAddress.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (split.size >= 2) {
                rtmpAddress = split.get(0)
            }
        }
        return rtmpAddress
    }


    // ========== RTC 音量回调处理 ==========

    /**
     * RTC 原始音量回调。
     *
     * @param volumeMap uid 为 key，音量为 value（0=静音, >0=有声音）
     */
    fun onRtcVolumeUpdate(volumeMap: Map<String, String>) {
        // An empty map changes nothing and posts nothing, so earlier speaking states stay until
        // their 500 ms freshness runs out in isSeatSpeaking.
        if (volumeMap.isEmpty()) return

        HFLog.d(TAG, "[RTC声波]收到TRTC音量回调 volumeMap=$volumeMap")

        val now = SystemClock.elapsedRealtime()
        val updatedSet = LinkedHashSet<String>()

        for ((uid, volumeStr) in volumeMap) {
            if (uid.isEmpty()) continue
            // A volume that is not a number counts as 0, i.e. silence.
            val volume = volumeStr.toIntOrNull() ?: 0
            val state = speakingStateMap.getOrPut(uid) { SpeakingState() }
            state.lastUpdateTime = now

            if (volume > 0) {
                state.lastVoiceTime = now
                if (!state.speaking) {
                    state.speaking = true
                    updatedSet.add(uid)
                    HFLog.d(TAG, "[RTC声波]uid=$uid 开始说话 volume=$volume（RTC判定）")
                }
            } else {
                // volume=0 持续 ≥ 800ms 确认停止说话
                if (state.speaking && (now - state.lastVoiceTime) >= 800L) {
                    state.speaking = false
                    updatedSet.add(uid)
                    HFLog.d(TAG, "[RTC声波]uid=$uid 停止说话（静音超过800ms，RTC判定）")
                }
            }
        }

        // Only uids whose speaking flag flipped are posted; when nothing flipped, observers get no
        // update.
        if (updatedSet.isNotEmpty()) {
            seatSpeakingChanged.postValue(updatedSet)
        }
    }

    // ========== 心跳 ==========

    fun startMicHeartbeat() {
        // Returns early while a loop is already running. It also returns when rid, ruid or the
        // user's seat is missing, so updateRoomContext retries once the room ids are known.
        if (micHeartbeatJob?.isActive == true) return
        if (!canSendMicHeartbeat()) return
        micHeartbeatJob = viewModelScope.launch {
            // The first heartbeat is sent at once, then every 300000 ms. The loop ends by itself
            // after the user leaves the mic, or when stopMicHeartbeat cancels it during the delay.
            while (isActive && isMyselfOnMic()) {
                sendMicHeartbeat()
                // 每 5 分钟上报一次
                delay(300000L)
            }
        }
    }

    /**
     * Cancels the loop and forgets the job, so the next startMicHeartbeat can launch a fresh one.
     */
    fun stopMicHeartbeat() {
        micHeartbeatJob?.cancel()
        micHeartbeatJob = null
    }

    /**
     * Requires an on-mic user with a non-blank seat and non-blank rid and ruid. The loop and each
     * single send check this again.
     */
    fun canSendMicHeartbeat(): Boolean {
        if (!isMyselfOnMic()) return false
        if (rid.isNullOrBlank() || ruid.isNullOrBlank()) return false
        val myseat = myselfMICBean?.seat
        if (myseat.isNullOrBlank()) return false
        return true
    }

    /**
     * Any exception from building or sending the event is logged and swallowed, so the heartbeat
     * loop continues.
     */
    fun sendMicHeartbeat() {
        if (!canSendMicHeartbeat()) return
        try {
            val seat = myselfMICBean?.seat ?: return
            V6StatisticProxy.sendV6StatisticsEvent(
                RadioSeatStatisticEvent.micHeartbeatEvent(rid.orEmpty(), ruid.orEmpty(), seat)
            )
        } catch (e: Exception) {
            HFLog.e(TAG, "sendMicHeartbeat error: $e")
        }
    }

    // ========== Socket 指令发送 ==========

    fun sendVoiceGetToken() {
        // Fire-and-forget: the response and errors are only logged.
        TcpPipeBus.getInstance().sendTcpCmd(MakeVoiceGetTokenCommandConverter())
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceGetChannelKey---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * An empty volume map sends no command.
     */
    fun sendVoiceVolumes(volumes: HashMap<String, String>) {
        if (volumes.isNotEmpty()) {
            TcpPipeBus.getInstance().sendTcpCmd(MakeVoiceVolumeAllCommandConverter(volumes))
                .doOnDispose { HFLog.d(TAG, "doOnDispose") }
                .doFinally { HFLog.d(TAG, "sendVoiceVolumes---doFinally") }
                .to(bindLifecycle())
                .subscribe(
                    Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                    Consumer<Throwable> { throwable -> throwable.printStackTrace() }
                )
        }
    }

    /**
     * A successful response records startApplyMicTime, which starts the apply timer used by
     * updateMicList and sendVoiceRefuseCommand. Either outcome shows the server message when it is
     * non-empty.
     */
    fun sendVoiceRequest(seat: String? = null, isPaiPai: String? = null, sex: String? = null) {
        HFLog.d(TAG, "sendVoiceRequest seat=$seat sex=$sex")
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceRequestCommandConverter().apply {
                this.seat = seat
                this.isPaiPai = isPaiPai
                this.sex = sex
            })
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceRequest---doFinally") }
            .to(bindLifecycle())
            .subscribe(Consumer<TcpResponse> { response ->
                    HFLog.d(TAG, "response:$response")
                    if (response.isSucceed) {
                        startApplyMicTime = System.currentTimeMillis()
                        if (!response.msg.isNullOrEmpty()) {
                            Toaster.show(response.msg)
                        }
                    } else {
                        if (!response.msg.isNullOrEmpty()) {
                            Toaster.show(response.msg)
                        }
                    }
            }, Consumer<Throwable> { throwable -> throwable.printStackTrace() })
    }

    /**
     * When tuid is the login user, the statistics are sent before the command. A pending
     * application is reported as cancelled with its wait in seconds. An on-mic user gets a
     * self-initiated leave and startLeaveMicTime is set, so the next seat list does not report a
     * forced leave.
     */
    fun sendVoiceRefuseCommand(tuid: String?) {
        HFLog.d(TAG, "sendVoiceRequest")
        if (isMyselfOnApply() && tuid == UserInfoUtils.getLoginUid() && startApplyMicTime > 0) {
            val timeInSec = (System.currentTimeMillis() - startApplyMicTime) / 1000
            startApplyMicTime = 0
            V6StatisticProxy.sendV6StatisticsEvent(
                RadioSeatStatisticEvent.micApplyCancelEvent(rid, timeInSec.toString())
            )
        }
        if (isMyselfOnMic() && tuid == UserInfoUtils.getLoginUid()) {
            startLeaveMicTime = System.currentTimeMillis()
            V6StatisticProxy.sendV6StatisticsEvent(
                RadioSeatStatisticEvent.micLeaveEvent(
                    this.rid,
                    mSeatSize.toString(),
                    "主动点击下麦"
                )
            )
        }
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceRefuseCommandConverter(tuid ?: ""))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceRefuseCommand---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * Two steps: the live address is fetched and parsed first, and only its result is stored in
     * uploadip and sent with the start command. If the address request fails, no start command
     * goes out.
     */
    fun sendVoiceStart(type: String?, seat: String?, channel: String?, ppType: String? = "", sound: String? = null) {
        var radioLiveRepository = PublishRepository()
        radioLiveRepository.getLiveAddress(type ?: "")
            .flatMap<String> { result: String -> Observable.just(parseRtmpAddress(result)) }
            .to(bindLifecycle())
            .subscribe(Consumer<String>{
                uploadip = it
                TcpPipeBus.getInstance()
                    .sendTcpCmd(
                        MakeVoiceStartCommandConverter(type, seat, channel, uploadip, sound).apply { isPaiPai = ppType }
                    )
                    .doOnDispose { HFLog.d(TAG, "doOnDispose") }
                    .doFinally {
                        HFLog.d(TAG, "MakeVoiceStartCommandConverter---doFinally")
                    }
                    .to((bindLifecycle()))
                    .subscribe(
                        Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                        Consumer<Throwable> { throwable -> throwable.printStackTrace() }
                    )
            }, Consumer<Throwable> { throwable -> throwable.printStackTrace() })
    }

    /**
     * Fire-and-forget close command for the given user and seat; the result is only logged.
     */
    fun sendVoiceClose(tuid: String?, seat: String?) {
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceCloseCommandConverter(tuid, seat))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceClose---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * The shared InviteSeatResponseConsumer toasts success, a default taken-seat text on failure
     * without a message, or the server message.
     */
    fun sendVoiceInviteAgree(seat: String?, inviteId: String?) {
        HFLog.d(TAG, "sendVoiceInviteAgree seat=$seat inviteId=$inviteId")
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceInviteAgreeCommandConverter(seat, inviteId))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceInviteAgree---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                InviteSeatResponseConsumer,
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    fun sendVoiceInviteRefuse(inviteId: String?) {
        HFLog.d(TAG, "sendVoiceInviteRefuse inviteId=$inviteId")
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceInviteRefuseCommandConverter(inviteId))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceInviteRefuse---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * On success the invited uid is posted so the UI can react. On failure a toast appears only
     * when the server sent a message.
     */
    fun sendVoiceInviteStart(type: String?, tuid: String?, seat: String?) {
        HFLog.d(TAG, "sendVoiceInviteStart type=$type tuid=$tuid seat=$seat")
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceInviteStartCommandConverter(type, tuid, seat))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceInviteStart---doFinally") }
            .to(bindLifecycle())
            .subscribe(Consumer<TcpResponse> { response ->
                HFLog.d(TAG, "response:$response")
                if (response.isSucceed) {
                    Toaster.show(R.string.invite_seat_start_sent)
                    inviteStartSuccessLiveData.postValue(tuid)
                } else {
                    if(!response.msg.isNullOrEmpty()){
                        Toaster.show(response.msg)
                    }
                }
            }, Consumer<Throwable> { throwable -> throwable.printStackTrace() })
    }

    /**
     * Agrees to the given user's mic request; a null tuid is sent as an empty string.
     */
    fun sendVoiceAgreeCommand(tuid: String?) {
        HFLog.d(TAG, "sendVoiceRequest")
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceAgreeCommandConverter(tuid ?: ""))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceAgreeCommand---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * Passes the seat, state and target user through unchanged; the result is only logged.
     */
    fun sendVoiceChangeSound(seat: String?, state: String?, tuid: String?) {
        HFLog.d(TAG, "sendVoiceRequest")
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceChangeSoundCommandConverter(seat, state, tuid))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceChangeSound---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * Requests a move to the given seat; the result is only logged.
     */
    fun sendVoiceSeatChange(seat: String?) {
        HFLog.d(TAG, "sendVoiceSeatChange seat=$seat")
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceSeatChangeCommandConverter(seat))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceSeatChange---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * Asks for the given game mode's progress in room rid with the fixed action "progress".
     */
    fun getVoiceGameProgress(gameMode: String, rid: String) {
        TcpPipeBus.getInstance()
            .sendTcpCmd(RadioGameConverter(gameMode, "progress", rid))
            .doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "getVoiceGameProgress---doFinally") }
            .to(bindLifecycle())
            .subscribe(
                Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * Only a response consumer is given here, with the view model itself passed to
     * bindViewModelLifecycle.
     */
    fun getVoiceList() {
        HFLog.d(TAG, "getVoiceList")
        TcpPipeBus.getInstance()
            .sendTcpCmd(MakeVoiceListCommandConverter())
            .to(bindViewModelLifecycle(this))
            .subscribe(Consumer<TcpResponse> { response -> HFLog.d(TAG, "response:$response") })
    }

    /**
     * Users already seated are removed using the uids of getResultMicList, which also refreshes
     * the seat beans. An HTTP failure posts an empty list, so observers always get an answer.
     */
    fun getInviteSeatCandidateList(roomId: String?) {
        requestHttp(
            { repository.getVoiceRoomInviteList(roomId) },
            { bean: VoiceRoomInviteListBean ->
                // 已在麦位上的用户不作为邀请候选
                val onSeatUids = getResultMicList().mapNotNull { it.uid }.toSet()
                inviteCandidateListLiveData.value =
                    bean.list?.filter { !onSeatUids.contains(it.uid) } ?: emptyList()
            },
            { _: HFHttpException ->
                inviteCandidateListLiveData.value = emptyList()
            }
        )
    }

    /**
     * Does nothing but log while pkRuid is null or empty, i.e. before a 922 message named the
     * other room or after a PK teardown.
     */
    fun getPkToken() {
        if (!pkRuid.isNullOrEmpty()) {
            HFLog.d("RadioTRTCHandler", "获取PK 房间需要的进入新PK房间的token pkRuid=$pkRuid")
            requestHttp(
                { repository.getPkToken(pkRuid!!) },
                { result: RadioPkTokenResult ->
                    HFLog.d("RadioTRTCHandler", "getToken success")
                    pkTokenLiveData.value = result
                },
                { t: HFHttpException -> onPkTokenError(t) }
            )
            return
        }
        HFLog.d("RadioTRTCHandler", "获取PK 房间需要的进入新PK房间的token pkRuid 为空")
    }


    /**
     * The delay applies only in rtmp mode, in milliseconds: video_delay 3 gives 3000. A missing
     * watch mode counts as rtmp with delay 0.
     */
    fun audiencePlayerDelayMilliSeconds(): Long {
        if (isAudioRtmpMode()) {
            return (this.voiceRoomWatchMode?.video_delay ?: 0) * 1000L
        }
        return 0L
    }

    /**
     * Sound delay applies only to a listener in rtmp mode who is not on mic. Example: sound_delay
     * 2 gives 2000 ms, and 0 ms once the user is seated.
     */
    fun audienceSoundDelayMilliSeconds(): Long {
        return if (isAudioRtmpMode() && !isMyselfOnMic()) {
            (this.voiceRoomWatchMode?.sound_delay ?: 0) * 1000L
        } else {
            0L
        }
    }

    /**
     * Online entries are placed into a fresh list of mSeatSize blanks by seatToIndex, e.g. seat
     * "99" goes to slot 0 and seat "3" to slot 3. An index at or beyond mSeatSize drops the entry.
     * seatMicList must already hold mSeatSize slots.
     */
    fun fillResultByOnlineList() {
        try {
            val targetList = ArrayList<RadioMICListBean.RadioMICContentBean>()
            for (i in 0 until this.mSeatSize) {
                targetList.add(RadioMICListBean.RadioMICContentBean())
            }

            for (bean in onlineMICList) {
                val result = seatToIndex(bean.seat)
                if (result < targetList.size) {
                    targetList[result] = bean
                }
            }
            for (i in 0 until mSeatSize) {
                val channel = targetList[i]
                val mic = seatMicList[i]
                // When a slot keeps the same user, the existing bean is updated in place rather
                // than replaced. A seat with sound "0" has its volumes forced to "0".
                if (!TextUtils.isEmpty(channel.uid) && channel.uid == mic.uid) {
                    mic.channel = channel.channel
                    mic.uploadip = channel.uploadip
                    mic.flvtitle = channel.flvtitle
                    mic.uid = channel.uid
                    mic.rid = channel.rid
                    mic.alias = channel.alias
                    mic.nickType = channel.nickType
                    mic.picuser = channel.picuser
                    mic.flag = channel.flag
                    mic.seat = channel.seat
                    mic.sound = channel.sound
                    mic.network = channel.network
                    mic.utype = channel.utype
                    if ("0" == channel.sound) {
                        mic.volume = "0"
                        mic.locatVolume = "0"
                    }
                    mic.avatarHeadType = channel.avatarHeadType
                    mic.avatar_border = channel.avatar_border
                    mic.micHaloLottieUrl = channel.micHaloLottieUrl
                    mic.mini_game = channel.mini_game
                    mic.sud_game = channel.sud_game
                } else {
                    // A new bean for a slot replaces the old one, and the user's own new seat is
                    // marked closable.
                    if (!channel.uid.isNullOrEmpty() && channel.uid == UserInfoUtils.getLoginUid()) {
                        channel.setCanClose(true)
                    }
                    seatMicList[i] = channel
                }
            }
        } catch (e: Exception) {
            HFLog.eToFile("fillResultByOnlineList", e.message)
        }
    }

    /** 麦位号转为列表下标，主持位 99 对应 0 */
    fun seatToIndex(seat: String): Int {
        // Seat strings must be numeric; a non-numeric seat throws NumberFormatException.
        val index = seat.toInt()
        if (99 == index) return 0
        return when {
            RoomTypeHelper.gameModeLove == mGameType || "optionalMicNumber" == mGameType -> index
            RoomTypeHelper.dynamicLayout == mGameType -> index
            else -> index
        }
    }


    /**
     * Returning to normal mode drops the game's charm numbers and rebuilds them from the current
     * gift list, so seats show gift-based charm again.
     */
    fun gameEnd() {
        mGameType = RoomTypeHelper.gameModeNormal
        this.micCharmNumList.clear()
        rebuildCharmRank(dynamicHeadUrlList)
        notifyMicChange()
    }
    /**
     * True for compere, manager or owner, since isCompereRole already covers the manager and owner
     * flags.
     */
    fun canManageMicSeat(): Boolean = isCompereRole() || isRoomManager()

    /**
     * Returns seatMicList itself, after writing the derived fields into its beans in place. Empty
     * seats are skipped. Volume, hat url and borderFail are reset first, so stale values vanish
     * when their source no longer has an entry.
     */
    fun getResultMicList(): List<RadioMICListBean.RadioMICContentBean> {
        val list: List<RadioMICListBean.RadioMICContentBean> = seatMicList
        list.forEach { bean ->
            if (!bean.uid.isNullOrEmpty()) {

                // 头像框
                this.dynamicHeadUrlList.forEach { hatBean ->
                   if (bean.uid == hatBean.uid) {
                        bean.nickType = hatBean.nickType
                    }
                }
                // 魅力值及心动游戏信息
                fillCharm(bean)
                // A seat is MVP only when the PK is won and that user's rank is 1; otherwise the
                // flag is cleared while the PK value is still copied.
                if (this.pkInfoItem != null) {
                    val win = isPkWon(pkState)
                    this.pkInfoItem?.users?.forEach {
                        if (bean.uid == it.uid) {
                            bean.pkValue = it.num.toString()
                            bean.setPkMvp(if (win) it.rank == 1 else false)
                        }
                    }
                }
                bean.volume = ""
                volumeList.forEach {
                    if (it.seat?.equals(bean.seat) == true) {
                        bean.volume = it.volume
                        if (bean.uid?.isNotEmpty() == true && bean.uid == UserInfoUtils.getLoginUid()) {
                            bean.locatVolume = it.volume
                        }
                    }
                }
                bean.hatKingHatUrl = ""
                if (mGameType == RoomTypeHelper.gameModeHat) {
                    hatUrlList.forEach {
                        if (bean.uid == it.key) {
                                bean.hatKingHatUrl = it.value
                        }
                    }
                }
                bean.borderFail = ""
                // In PK mode a "left" win gives borderFail to seats 3, 4, 7 and 8, and a "right"
                // win to seats 1, 2, 5 and 6.
                if (mGameType == RoomTypeHelper.gameModePk && teamFightResultBean != null) {
                    teamFightResultBean?.run {
                        when (win) {
                            "left" -> {
                                if (isLeftWinSeat(bean.seat)) bean.borderFail = borderFail
                            }
                            "right" -> {
                                if (isRightWinSeat(bean.seat)) bean.borderFail = borderFail
                            }
                        }
                    }
                }
            }
        }
        return list
    }
    /**
     * The room-name response and the current roomNameBean value are combined into a
     * GetRoomNameInfoEvent on HFBus. roomNameBean must already hold a value because it is read
     * with !!.
     */
    fun getRoomNameInfo() {
        TcpPipeBus.getInstance().sendTcpCmd(
            GetRoomNameInfoNewConverter(false)
        ).doOnDispose { HFLog.d(TAG, "doOnDispose") }
            .doFinally { HFLog.d(TAG, "sendVoiceVolumes---doFinally") }.to(bindLifecycle())
            .subscribe(
                Consumer { response: TcpResponse ->
                    HFLog.d(TAG, "response:$response")
                    val socketResponseBean =
                        response.parseBy<RoomNameInfoSocketBean>(RoomNameInfoSocketBean::class.java)
                    HFBus.getInstance().postEvent(
                        GetRoomNameInfoEvent(
                            socketResponseBean.content as RoomNameInfoSocketBean,
                            roomNameBean.value!!
                        )
                    )
                },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() }
            )
    }
    /**
     * A missing watch mode counts as rtmp; otherwise only mode "rtmp" does.
     */
    fun isAudioRtmpMode(): Boolean {
        val watchMode = this.voiceRoomWatchMode ?: return true
        return TextUtils.equals(watchMode.mode, "rtmp")
    }
    /**
     * False before the first seat list, when bossMicBean is still null; after that, true when the
     * seat-88 entry has no uid.
     */
    fun isBossSeatEmpty(): Boolean {
        val boss = bossMicBean ?: return false
        return boss.uid.isNullOrEmpty()
    }
    fun isCompereRole(): Boolean =
        authKey?.let { it.isCompereRole || it.isRoomManager || it.isRoomOwner } ?: false
    fun isInCrossRoomPkMode(): Boolean = this.pkModeStatus.value ?: false
    /**
     * True only when the login user sits on seat "99" among the online entries.
     */
    fun isMySelfCompere(): Boolean {
        val loginUid = UserInfoUtils.getLoginUid()
        if (onlineMICList.isEmpty()) return false
        onlineMICList.forEach {
            if (loginUid == it.uid && "99" == it.seat) return true
        }
        return false
    }

    /**
     * The user's apply entry counts only if it carries a non-empty alias.
     */
    fun isMyselfOnApply(): Boolean {
        val mine = applyingMICList.find {
            it.uid == UserInfoUtils.getLoginUid()
        }
        return !mine?.alias.isNullOrEmpty()
    }
    /**
     * Depends entirely on myselfMICBean, which updateMicList resets and recomputes on each seat
     * list.
     */
    fun isMyselfOnMic(): Boolean {
        myselfMICBean ?: return false
        return !TextUtils.isEmpty(myselfMICBean?.uid)
    }
    fun isMyselfOnMicOrManager(): Boolean = canManageMicSeat() || isMyselfOnMic()
    fun isRoomManager(): Boolean = authKey?.let { it.isRoomManager || it.isRoomOwner } ?: false
    fun isRoomOwner(): Boolean = authKey?.let { it.isRoomOwner } ?: false

    /**
     * A seat known to have sound "0" is never speaking. Otherwise an RTC state updated within the
     * last 500 ms wins. Older or missing states fall back to socket volume "1". Example: an RTC
     * state last touched 600 ms ago is ignored in favour of getSeatVolume.
     */
    fun isSeatSpeaking(seat: String?, uid: String?): Boolean {
        if (!uid.isNullOrEmpty() && isUidSilenced(uid)) {
            HFLog.d(TAG, "[RTC声波]isSeatSpeaking uid=$uid seat=$seat 已闭麦，强制speaking=false")
            return false
        }
        if (!uid.isNullOrEmpty()) {
            val state = speakingStateMap[uid]
            // RTC 状态 500ms 内有效，否则回退到 socket 音量
            if (state != null && SystemClock.elapsedRealtime() - state.lastUpdateTime <= 500L) {
                HFLog.d(
                    TAG, "[RTC声波]isSeatSpeaking uid=$uid seat=$seat 来源=RTC" +
                            " speaking=${state.speaking}"
                )
                return state.speaking
            }
        }
        val fallback = (getSeatVolume(seat) == "1")
        HFLog.d(TAG, "[RTC声波]isSeatSpeaking uid=$uid seat=$seat 来源=SOCKET兜底 speaking=$fallback")
        return fallback
    }

    /**
     * The boss seat is refreshed before the seat list is posted, and both use the current volume,
     * gift and charm data.
     */
    fun notifyMicChange() { updateBossMic(); micList.postValue(getResultMicList()) }
    /**
     * Releases the VoiceToneAudioCoordinator claim and stops the heartbeat before the base class
     * clears.
     */
    public override fun onCleared() {
        VoiceToneAudioCoordinator.setOccupied(this, false)
        stopMicHeartbeat(); super.onCleared()
    }

    /**
     * Does nothing while the user is on mic. Otherwise RTC volume monitoring is enabled only
     * outside rtmp mode, which is where onRtcVolumeUpdate gets its data.
     */
    fun refreshAudioVolumeMonitor() {
        if (isMyselfOnMic()) return
        HFLog.d(TAG, "[RTC声波]refreshAudioVolumeMonitor isAudioRtmpMode=${isAudioRtmpMode()}")
        V6ManyAudioManager.enableAudioVolumeMonitor(!isAudioRtmpMode())
    }
    fun setAuthKey(authKeyBean: AuthKeyBean?) { this.authKey = authKeyBean; HFLog.d(TAG, "setAuthKey:$authKeyBean") }
    fun getAuthKeyBean(): AuthKeyBean? = authKey
    fun setAuthKeyBean(authKeyBean: AuthKeyBean?) { this.authKey = authKeyBean }
    /**
     * A token, when present, decides the fields, and the uid then comes from UserInfoUtils rather
     * than the payload. Without a token the channelKey, channel, expire and uid are copied from
     * the bean. A null channel changes nothing.
     */
    fun setChannelKey(channel: RadioChannelKey?) {
        channel ?: return
        V6ManyAudioManager.setChannelKey(ChannelKey().also {
            if (channel.token != null) {
                it.channel = channel.token.channel
                it.token = channel.token.token
                it.appId = channel.token.appId
                it.uid = UserInfoUtils.getUserOrVisitorId()
            } else {
                it.channelKey = channel.channelKey
                it.channel = channel.channel
                it.expire = channel.expire
                it.uid = channel.uid
            }
        })
    }

    /**
     * For a listener not on mic, the new mode is applied at once: publishing stops, with the
     * audience switch only outside rtmp, and volume monitoring is re-evaluated.
     */
    fun setVoiceRoomWatchMode(voiceRoomWatchMode: VoiceRoomWatchMode?) {
        this.voiceRoomWatchMode = voiceRoomWatchMode
        if (!isMyselfOnMic()) {
            stopPublish(!isAudioRtmpMode())
            refreshAudioVolumeMonitor()
        }
    }

    fun showVoiceCallDialog() {
        showVoiceCall.postValue(true)
    }

    /**
     * Copies the user's seat data into a RadioMICBean and starts publishing with all online users
     * as extra sources. The mic's sound flag "1" enables sound. myselfMICBean must be non-null,
     * because isPrivateMic is read with !!. Errors from the audio manager are printed and ignored.
     */
    fun startPublish() {
        HFLog.d(TAG, "startPublish $myselfMICBean")
        val bean = RadioMICBean()
        bean.uid = myselfMICBean?.uid
        bean.channel = myselfMICBean?.channel
        bean.uploadip = myselfMICBean?.uploadip
        bean.flvtitle = myselfMICBean?.flvtitle
        bean.sound = myselfMICBean?.sound
        bean.isPrivateMic = myselfMICBean?.isPrivateMic!!
        try {
            V6ManyAudioManager.startPublish(bean, buildExtraSourceList())
            V6ManyAudioManager.setSoundEnabled("1" == bean.sound)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the map reference without posting; the next notifyMicChange shows the hats.
     */
    fun updateHatUrlList(hatUrlList: HashMap<String, String>) { this.hatUrlList = hatUrlList }
    /**
     * Unlike hat updates, new charm numbers trigger a seat refresh at once.
     */
    fun updateMicCharmList(list: List<RadioMicCharmBean>) {
        this.micCharmNumList.clear(); this.micCharmNumList.addAll(list)
        notifyMicChange()
    }

    /**
     * Converts the socket bean into a MicRoomNameBean and sets it on the main thread with
     * setValue; a null bean is ignored.
     */
    fun setRoomNameInfoBean(bean: RoomNameInfoBean?) {
        bean ?: return
        val micRoomNameBean = MicRoomNameBean().apply {
            alias = bean.alias; uid = bean.uid.toString(); userIcon = bean.picuser; seat = bean.seat
        }
        this.roomNameBean.value = micRoomNameBean
    }
    /**
     * size counts regular seats, so one is added for the compere slot. Slots are rebuilt blank and
     * refilled from the online list, if one exists.
     */
    fun setSeatSize(size: Int) {
        this.mSeatSize = size + 1
        val isEmpty = onlineMICList.isEmpty()
        seatMicList.clear()
        for (i in 0 until this.mSeatSize) seatMicList.add(RadioMICListBean.RadioMICContentBean())
        if (!isEmpty) fillResultByOnlineList()
    }
    /**
     * Storing the room ids first matters because the heartbeat refuses to start while either is
     * blank.
     */
    fun updateRoomContext(rUid: String?, rid: String?) {
        this.ruid = rUid; this.rid = rid; startMicHeartbeat()
    }
    /**
     * Per-uid RTC state: the current flag, the last callback time and the last non-zero volume
     * time, all in elapsedRealtime milliseconds.
     */
    class SpeakingState { var speaking = false; var lastUpdateTime = 0L; var lastVoiceTime = 0L }

    companion object {
        const val TAG = "RadioRoomSeatViewModel"
    }

    /**
     * Seats without a uid are left untouched. Charm defaults to "0". In love mode an empty user
     * list clears sex, and a matching user supplies choice, sex, contribution as charm, and
     * isHead. In other modes the last matching charm entry wins.
     */
    fun fillCharm(micBean: RadioMICListBean.RadioMICContentBean) {
        if (micBean.uid.isNullOrEmpty()) return
        micBean.charm = "0"
        if (mGameType == RoomTypeHelper.gameModeLove) {
            if (loveGameUserList.isEmpty()) {
                micBean.sex = ""
                return
            }
            loveGameUserList.forEach {
                if (micBean.uid == it.uid) {
                    micBean.choice = it.choice
                    micBean.sex = it.sex
                    micBean.charm = it.contribution
                    micBean.isHead = it.isHead
                    return
                }
            }
        } else {
            micCharmNumList.forEach {
                if (micBean.uid == it.uid) { micBean.charm = it.num }
            }
        }
    }
    /**
     * Seats 3, 4, 7 and 8 form the left side for the PK border.
     */
    fun isLeftWinSeat(setNum: String?): Boolean = "3" == setNum || "4" == setNum || "7" == setNum || "8" == setNum
    /**
     * Won means state "3" together with iswin "1" on this room's PK entry; a null pkInfoItem
     * always gives false.
     */
    fun isPkWon(pkTempStatus: String?): Boolean {
        if (TextUtils.equals("3", pkTempStatus) && TextUtils.equals(pkInfoItem?.iswin, "1")) return true
        return false
    }
    /**
     * Seats 1, 2, 5 and 6 form the right side for the PK border.
     */
    fun isRightWinSeat(setNum: String?): Boolean = "1" == setNum || "2" == setNum || "5" == setNum || "6" == setNum
    /**
     * A uid counts as silenced only when it is online with sound "0"; a uid not seated is never
     * silenced.
     */
    fun isUidSilenced(uid: String): Boolean {
        if (onlineMICList.isEmpty()) return false
        for (item in onlineMICList) {
            if (item.uid == uid && item.sound == "0") return true
        }
        return false
    }
    /**
     * Both lists are cleared first. Each gift entry becomes a charm entry, and duplicates are
     * skipped by RadioMicCharmBean equality. Only givers currently online also enter mCharmRank,
     * with their avatar and alias.
     */
    fun rebuildCharmRank(giftList: List<RadioGiftListContentBean>) {
        this.micCharmNumList.clear(); this.mCharmRank.clear()
        giftList.forEach { content ->
            val charmBean = RadioMicCharmBean(content.num, content.uid)
            if (!this.micCharmNumList.contains(charmBean)) this.micCharmNumList.add(charmBean)
            val micBean = onlineMICList.find { it.uid == charmBean.uid }
            micBean ?: return@forEach
            this.mCharmRank.add(CharmRankBean(micBean.uid, micBean.picuser, micBean.alias, content.num))
        }
    }

    /**
     * Compares as sets of elements, ignoring order: [a, b] and [b, a] give false. Different sizes
     * or an element missing from either side give true.
     */
    fun <T> checkListNeedUpdate(list1: List<T>, list2: List<T>): Boolean {
        if (list1.size != list2.size) return true
        if (!list1.containsAll(list2) || !list2.containsAll(list1)) return true
        return false
    }

    /**
     * Copies each online entry's stream fields into a new RadioMICBean, so the audio manager gets
     * its own objects rather than the seat beans.
     */
    fun buildExtraSourceList(): ArrayList<RadioMICBean> {
        return ArrayList<RadioMICBean>().apply {
            onlineMICList.forEach { bean ->
                add(RadioMICBean().apply {
                    uid = bean.uid; channel = bean.channel; uploadip = bean.uploadip
                    flvtitle = bean.flvtitle; sound = bean.sound
                    isPrivateMic = bean.isPrivateMic
                })
            }
        }
    }

    /**
     * 按麦位号取最近一次的音量值
     */
    fun getSeatVolume(seat: String?): String? {
        // When a seat appears more than once, the last entry in volumeList wins; a null or empty
        // seat gives null.
        if (seat.isNullOrEmpty()) return null
        return volumeList.findLast { it.seat == seat }?.volume
    }

    /**
     * Clears the PK data without touching pkModeStatus. The PK audio mode is stopped only under
     * the condition processPkInfo used to start it.
     */
    fun releasePkMode() {
        pkRuid = null; pkInfoItem = null; pkState = "0"
        if (isMyselfOnMic() || !isAudioRtmpMode()) {
            V6ManyAudioManager.stopPkMode()
        }
        clearPkChannelKey()
    }

    /**
     * Every stop also posts a volume-timer event with false, so the volume timer stops along with
     * publishing.
     */
    fun stopPublish(autoSwitchAudience: Boolean) {
        HFLog.d(TAG, "stopPublish")
        V6ManyAudioManager.stopPublish(autoSwitchAudience)
        HFBus.getInstance().postEvent(RadioStartVolumeTimerEvent(false))
    }
    /**
     * Rebuilds the seat-88 bean's volume, nickType and charm from current data, then posts it. It
     * does nothing before the first seat list.
     */
    fun updateBossMic() {
        val boss = this.bossMicBean ?: return
        boss.volume = ""
        volumeList.forEach {
            if ("88" == it.seat) boss.volume = it.volume
        }
        if (boss.uid?.isNotEmpty() == true) {
            this.dynamicHeadUrlList.forEach {
                if (boss.uid == it.uid) boss.nickType = it.nickType
            }
        }
        fillCharm(boss)
        bossMic.postValue(boss)
    }

    /**
     * Shows the HTTP error message as a toast; pkTokenLiveData is not set on failure.
     */
    private fun onPkTokenError(t: HFHttpException) {
        Toaster.show(t.message)
    }

    /**
     * Logs every response but toasts only failures that carry a non-empty message.
     */
    object ResponseToastConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
            if (!response.isSucceed && !response.msg.isNullOrEmpty()) {
                Toaster.show(response.msg)
            }
        }
    }

    object ThrowableLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ThrowableDebugConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object VoiceGameProgressLogConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "getVoiceGameProgress response:$response")
        }
    }

    object VoiceGameProgressErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "getVoiceGameProgress throwable:$throwable")
        }
    }

    object ThrowableStackTraceConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    object VoiceListLogConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "----getVoiceList---" + response.msg)
        }
    }

    object ResponseLogConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableWarnConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseDebugConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableReportConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseTraceConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseInfoConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableInfoConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseNoticeConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableNoticeConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    /**
     * Used by sendVoiceInviteAgree: success shows the agree text, failure without a message the
     * seat-taken text, and any other failure the server message.
     */
    object InviteSeatResponseConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
            val msg = response.msg
            if (response.isSucceed) {
                Toaster.show(R.string.invite_seat_agree_success)
            } else if (msg.isNullOrEmpty()) {
                Toaster.show(R.string.invite_seat_taken)
            } else {
                Toaster.show(msg)
            }
        }
    }

    object ThrowableTraceLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseAuditConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableAuditConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ThrowableWarningConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseMonitorConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableMonitorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ThrowableAlertConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }


    /**
     * Private holder with its own toast and log consumers, which behave like the public
     * ResponseToastConsumer and ThrowableLogConsumer.
     */
    private object ResponseHandlers {
        object ResponseToastConsumer : Consumer<TcpResponse> {
            override fun accept(response: TcpResponse) {
                HFLog.d(TAG, "response:$response")
                if (!response.isSucceed && !response.msg.isNullOrEmpty()) {
                    Toaster.show(response.msg)
                }
            }
        }

        object ThrowableLogConsumer : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                HFLog.d(TAG, "throwable:$throwable")
            }
        }

    }
}
