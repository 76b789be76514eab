/*
 * Holds the live-room co-hosting and PK state, fed by TCP socket messages that
 * `subscribeSocketMessages` routes to `onSocketMessage` on the main thread. Type 865 replaces the
 * user list and seat list, 866 rebuilds the anchor list and per-anchor view parameters, and 1570
 * only stores PK data. Both the 865 and 866 handlers end in `refreshLayoutInfo`, which merges
 * `connectUserList`, `anchorInfoList`, `seatList` and the last accepted 865 into item beans. It
 * then calls `updatePkState` to fold in PK scores and drive the PK begin, countdown and end
 * events. The two `connect*CurrentInfo` methods query the repository and repost the parsed result
 * on `HFBus`.
 */
package com.fv.live.connectseat.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import com.fv.live.connectseat.bean.ConnectPk1570Bean
import com.fv.live.connectseat.bean.ConnectPkInfoBean
import com.fv.live.connectseat.bean.ConnectSeat862Bean
import com.fv.live.connectseat.bean.ConnectSeat863Bean
import com.fv.live.connectseat.bean.ConnectSeat864Bean
import com.fv.live.connectseat.bean.ConnectSeat865Bean
import com.fv.live.connectseat.bean.ConnectSeat866Bean
import com.fv.live.connectseat.bean.ConnectSeat866Token
import com.fv.live.connectseat.bean.ConnectSeatInfoBean
import com.fv.live.connectseat.bean.ConnectSeatLayoutInfo
import com.fv.live.connectseat.bean.ConnectSeatUserInfo
import com.fv.live.connectseat.bean.LayoutSiteParams
import com.fv.live.connectseat.bean.PkShutDownBean
import com.fv.live.connectseat.bean.RoomVideoLayoutInfoBean
import com.fv.live.connectseat.bean.RoomVideoLayoutItemBean
import com.fv.live.connectseat.bean.SeatAnchorInfo
import com.fv.live.connectseat.bean.SiteUserInfoParams
import com.fv.live.connectseat.bean.ViewLayoutParams
import com.fv.live.connectseat.repository.ConnectSeatRepository
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch

class ConnectSeatViewModel : BaseViewModel<ConnectSeatRepository>() {

    private val tag = "ConnectSeatViewModel"

    /**
     * Kotlin runs this block before the property initializers declared below it, such as
     * `seatList`, `lastTm` and `zOrders`, which the handlers use. Anything that delivered a
     * message synchronously here would find them uninitialized.
     */
    init {
        subscribeSocketMessages()
    }

    var pk1570Bean: ConnectPk1570Bean? = null

    /**
     * Makes the PK end fire only once. `updatePkState` sets it on the first state-0 pass and
     * clears it when state is non-zero; `clearData` also clears it.
     */
    private var pkEndNotified: Boolean = false

    private var stopConnectBean: ConnectSeat864Bean? = null

    //判断当前是否正在连麦
    var isConnecting: Boolean = false

    /**
     * Layout after PK data is merged. When no PK bean is held it simply mirrors
     * `extraViewInfoList`.
     */
    val extraPkViewInfoList: HFSingleLiveEvent<RoomVideoLayoutInfoBean?> by lazy { HFSingleLiveEvent<RoomVideoLayoutInfoBean?>() }

    //倒计时退出
    val pkGameCountDown by lazy { HFSingleLiveEvent<PkShutDownBean?>() }
    //结束pk挑战状态
    val stopPkGame: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent<Boolean>() }
    //pk的结果
    val pkResultValue: HFSingleLiveEvent<RoomVideoLayoutInfoBean?> by lazy { HFSingleLiveEvent<RoomVideoLayoutInfoBean?>() }
    //pk开始状态
    val pkBeginValue: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent<Boolean>() }

    val extraViewInfoList: HFSingleLiveEvent<RoomVideoLayoutInfoBean?> by lazy { HFSingleLiveEvent<RoomVideoLayoutInfoBean?>() }

    val connectSeat862Bean by lazy { HFSingleLiveEvent<ConnectSeat862Bean?>() }
    val connect865Bean by lazy { HFSingleLiveEvent<ConnectSeat865Bean?>() }

    //最近一次865消息的时间，用于丢弃顺序混乱的旧消息
    private var lastTm = ""

    //是否有flag为1的连麦用户
    val connectUserIsNullOrEmpty by lazy { HFSingleLiveEvent<Boolean>() }

    val anchorInfoList: HFSingleLiveEvent<List<SeatAnchorInfo>?> by lazy { HFSingleLiveEvent<List<SeatAnchorInfo>?>() }
    //可以更新865布局
    val updatePKSeat by lazy { HFSingleLiveEvent<RoomVideoLayoutInfoBean?>() }
    //停止连线状态
    val stopConnectStatus by lazy { HFSingleLiveEvent<Boolean>() }
    //显示视频操作view
    val videoControlViewVisibleStatus by lazy { HFSingleLiveEvent<Boolean>() }

    //连麦的用户列表
    val connectUserList by lazy { HFSingleLiveEvent<List<ConnectSeatUserInfo>?>() }

    //连麦的用户数量
    var mCurUserCount: Int = -1

    //房主的uid
    var mRoomUid: String = ""

    //更新用户数量
    val changeUserCount: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent<Boolean>() }

    //可以进行布局的人员列表
    val connectSelectBgInfoList by lazy { HFSingleLiveEvent<RoomVideoLayoutInfoBean?>() }

    val updateAnchorSeat by lazy { HFSingleLiveEvent<Boolean>() }

    /**
     * Replaced on every accepted 865; `refreshLayoutInfo` attaches entries to users by matching
     * `seat`.
     */
    private val seatList = mutableListOf<ConnectSeatLayoutInfo>()

    private fun computeSeatHeight(width: Int): Int {
        // Integer arithmetic, so a width of 1080 gives 1080*4/5 = 864.
        return width * 4 / 5
    }

    val changeSoundStatus by lazy { HFSingleLiveEvent<Boolean>() }


    /**
     * 判断pk倒计时是否进行中
     */
    fun isPkShutDownActive(): Boolean {
        // A null event value counts as no active countdown.
        return pkGameCountDown.value?.state ?: false
    }


    /**
     * 刷新页面数据
     */
    fun refreshLayoutInfo() {
        // With no users both layout events are cleared, but the PK update still runs so a pending
        // PK end is handled; `updatePKSeat` is left as it was.
        if (connectUserList.value.isNullOrEmpty()) {
            extraViewInfoList.value = null
            connectSelectBgInfoList.value = null
            updatePkState()
            return
        }
        val connectUserInfoList = connectUserList.value
        val anchorInfoList = anchorInfoList.value
        val extraInfoList = mutableListOf<RoomVideoLayoutItemBean>()
        var isMyselfManager = false
        var curLayoutId = -1
        var showSound = true
        // Without a login uid the manager lookup is skipped, leaving isMyselfManager false,
        // showSound true and curLayoutId -1.
        val loginUid = if (UserInfoUtils.isLogin()) UserInfoUtils.getLoginUid() else ""
        if (!loginUid.isNullOrEmpty()) {
            val anchorInfoBean = anchorInfoList?.firstOrNull {
                loginUid == it.uid
            }
            anchorInfoBean?.let {
                //是否设置成了房管
                isMyselfManager = it.btn == 1
                // Voice controls follow the same btn flag, so a matched anchor without btn 1 hides
                // them. Only an unmatched or logged-out user keeps them visible.
                showSound = it.btn == 1
                //当前的布局id
                curLayoutId = it.layout
                // Posted only when the login user appears in the anchor list.
                changeSoundStatus.value = it.sound == 1
            }
            HFLog.i(tag, "isMyselfManager -- $isMyselfManager")
            HFLog.i(tag, "curLayoutId -- $curLayoutId")
            // For managers, each anchor's owner flag is copied onto the first user with the same
            // non-empty uid. This mutates the objects held in connectUserList in place.
            if (isMyselfManager) {
                anchorInfoList?.let {
                    it.forEach { anchor ->
                        connectUserInfoList?.let { users ->
                            for (user in users) {
                                if (!user.uid.isNullOrEmpty() && user.uid == anchor.uid) {
                                    //同步房管信息
                                    user.owner = anchor.owner
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        connectUserInfoList?.forEach { user ->
            val itemInfo = RoomVideoLayoutItemBean()
            itemInfo.uid = user.uid
            itemInfo.isShowBtn = isMyselfManager
            // Managers can change the seat of every user except those whose owner is 1.
            itemInfo.isShowChangeSeat = isMyselfManager && user.owner != 1
            itemInfo.isShowVoice = showSound
            itemInfo.userName = user.alias
            itemInfo.isShowRoomOwner = user.uid == mRoomUid
            itemInfo.seat = user.seat
            itemInfo.sound = user.sound
            itemInfo.fuid = user.fuid
            itemInfo.role = user.role
            // Taken from the last 865 that passed the age check; it falls back to 0 when none has
            // been accepted yet.
            itemInfo.layout = "${connect865Bean.value?.layout ?: 0}"
            itemInfo.userCount = connect865Bean.value?.userCount ?: 0

            // Every seat entry is scanned, so the last match wins. A user with no matching seat
            // keeps the bean's default layoutInfo.
            seatList.forEach {
                if (it.seat == user.seat) {
                    itemInfo.layoutInfo = it
                }
            }
            extraInfoList.add(itemInfo)
        }
        // The three events get separate wrappers but share the same extraInfoList and item
        // objects, so PK fields written later by updatePkResultInfo show through all of them.
        extraViewInfoList.value = RoomVideoLayoutInfoBean(isMyselfManager, mCurUserCount, curLayoutId, extraInfoList)
        connectSelectBgInfoList.value = RoomVideoLayoutInfoBean(isMyselfManager, mCurUserCount, curLayoutId, extraInfoList)
        updatePKSeat.value = RoomVideoLayoutInfoBean(isMyselfManager, mCurUserCount, curLayoutId, extraInfoList)
        updatePkState()
    }

    /**
     * Called at the end of every refresh, so PK data stored from a 1570 only takes effect when the
     * next 865 or 866 arrives.
     */
    private fun updatePkState() {
        val pkInfo = pk1570Bean
        if (null == pkInfo) {
            extraPkViewInfoList.value = extraViewInfoList.value
            return
        }
        //同步pk数据到布局信息
        updatePkResultInfo()
        // State 0 ends the PK. Clearing pk1570Bean sends later refreshes down the no-PK path, and
        // the flag keeps the end event from repeating.
        if (pkInfo.state == 0) {
            //只做一次关闭操作
            if (!pkEndNotified) {
                pk1570Bean = null
                pkEndNotified = true
                stopPkGame.value = true
                pkResultValue.postValue(extraPkViewInfoList.value)
            }
        } else {
            stopPkGame.value = false
            pkEndNotified = false

            //pk刚开始, 设置标志外发
            if (pkInfo.isBegin == 1) {
                pkGameCountDown.value = null //重置倒计时
                pkBeginValue.value = true
            }

            //开始倒计时的业务逻辑
            if (pkInfo.ltm in 1..11 && !isPkShutDownActive()) {
                pkGameCountDown.value = PkShutDownBean(pkInfo.ltm.toLong(), true)
            }
        }
    }

    /**
     * Matches items to PK users by uid and copies nums, isWin, group and sofa. Items with no match
     * are reset to 0/null, so users no longer in the PK lose stale scores.
     */
    private fun updatePkResultInfo() {
        val extraInfoBean = extraViewInfoList.value
        if (extraInfoBean != null) {
            val itemList = extraInfoBean.itemList
            itemList?.let {
                for (extraViewInfoItemBean in itemList) {
                    var hasUser: Boolean = false
                    pk1570Bean?.userlist?.forEach {
                        if (extraViewInfoItemBean.uid == it.uid) {
                            extraViewInfoItemBean.nums = it.nums
                            extraViewInfoItemBean.isWin = it.isWin
                            extraViewInfoItemBean.group = it.group
                            extraViewInfoItemBean.sofa = it.sofa
                            hasUser = true
                        }
                    }
                    if (!hasUser) {
                        extraViewInfoItemBean.nums = 0
                        extraViewInfoItemBean.isWin = 0
                        extraViewInfoItemBean.group = null
                        extraViewInfoItemBean.sofa = null
                    }
                }
            }
        }
        // Published even when the layout is null, which clears the PK view as well.
        extraPkViewInfoList.value = extraInfoBean
    }

    /**
     * Dispatches on typeId; a null receiver is ignored. 862 and 864 also set and clear
     * `isConnecting`.
     */
    fun onSocketMessage(remoteMsgReceiver: RemoteMsgReceiver?) {
        if (remoteMsgReceiver == null) return
        if (remoteMsgReceiver.typeId == 0) {

        } else if (remoteMsgReceiver.typeId == 862) {
            isConnecting = true
            val connectSeat862Data = remoteMsgReceiver.getRemoteContentValue(ConnectSeat862Bean::class.java)
            HFLog.e(tag, "processSocketResponse-- typeId : ${remoteMsgReceiver.typeId} bean = $connectSeat862Data")
            connectSeat862Bean.value = connectSeat862Data
        } else if (remoteMsgReceiver.typeId == 863) {
            val connectSeat863Data = remoteMsgReceiver.getRemoteMsgValue(ConnectSeat863Bean::class.java)
            HFLog.e(tag, "processSocketResponse-- typeId : ${remoteMsgReceiver.typeId} bean = $connectSeat863Data")
        } else if (remoteMsgReceiver.typeId == 864) {//停止连线通知
            isConnecting = false
            val connectSeat864Data = remoteMsgReceiver.getRemoteContentValue(ConnectSeat864Bean::class.java)
            HFLog.e(tag, "processSocketResponse-- typeId : ${remoteMsgReceiver.typeId} bean = $connectSeat864Data")
            handleSeat864(connectSeat864Data)
        } else if (remoteMsgReceiver.typeId == 865) {
            val connectUserInfo865Data = remoteMsgReceiver.getRemoteContentValue(ConnectSeat865Bean::class.java)
            HFLog.e(tag, "processSocketResponse-- typeId : ${remoteMsgReceiver.typeId} bean = $connectUserInfo865Data")
            // handleSeat865 stores it only after its age check passes, so a dropped 865 keeps
            // the layout and userCount that refreshLayoutInfo reads.
            handleSeat865(connectUserInfo865Data)
        } else if (remoteMsgReceiver.typeId == 866) {//连线配置
            val bean = remoteMsgReceiver.getRemoteContentValue(ConnectSeat866Bean::class.java)
            HFLog.e(tag, "processSocketResponse-- typeId : ${remoteMsgReceiver.typeId} bean = $bean")
            val rtcCode = bean?.rtcMode
            updateConnectState(bean?.userList)
            handleSeat866(bean)
        } else if (remoteMsgReceiver.typeId == 1570) {
            // Only stored here; the layout and PK events update on the next refresh.
            val statusBean = remoteMsgReceiver.getRemoteContentValue(ConnectPk1570Bean::class.java)
            HFLog.e(tag, "processSocketResponse-- typeId : ${remoteMsgReceiver.typeId} bean = $statusBean")
            //更新pk状态
            pk1570Bean = statusBean
        }
    }

    /**
     * Only these six type ids reach onSocketMessage. bindLifecycle ties disposal of the
     * subscription to the ViewModel lifecycle.
     */
    private fun subscribeSocketMessages() {
        TcpPipeBus.getInstance().filterObservable(listOf(862, 863, 864, 865, 866, 1570))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle())
                .subscribe { onSocketMessage(it) }
    }

    /**
     * Position and size are the screen width times the anchor's width and x, and the seat height
     * times its height and y. Stream settings come from the 866 bean, with a null userList
     * replaced by an empty list.
     */
    private fun buildViewLayoutParams(info: SeatAnchorInfo, width: Int, height: Int, connectSeat866Bean: ConnectSeat866Bean): ViewLayoutParams {
        val viewLayoutParams = ViewLayoutParams(
                LayoutSiteParams(width * info.width, height * info.height, width * info.x, height * info.y, info.zorder),
                SiteUserInfoParams(
                        info.uid,
                        info.flvtitle,
                        info.btn,
                        info.owner,
                        info.layout,
                        info.sound,
                        info.bitrate,
                        info.cid,
                        info.token,
                        info.streamName,
                        info.uploadip,
                        info.isSupportClientMix,
                        connectSeat866Bean.framerate,
                        connectSeat866Bean.width,
                        connectSeat866Bean.height,
                        connectSeat866Bean.userList ?: arrayListOf(),
                        connectSeat866Bean.bitrate
                )
        )
        if (mRoomUid.isNotEmpty() && mRoomUid == info.uid) {
        } else {
        }
        viewLayoutParams.bitrate = info.bitrate
        return viewLayoutParams
    }

    /**
     * RTC的模式由服务器返回的值来决定
     */
    private var rtcMode: String = "0"
    /**
     * Cleared and rebuilt on each handleSeat866, with one entry per anchor in the 866 user list.
     */
    val viewLayoutParams = ArrayList<ViewLayoutParams>()
    /**
     * 根据866的用户列表判断自己是否正在连麦
     */
    fun updateConnectState(userList: List<SeatAnchorInfo>?) {
        // Only ever sets isConnecting to true; it is reset to false by a 864 message.
        viewModelScope.launch {
            val uid = UserInfoUtils.getLoginUid()
            userList?.forEach {
                if (it.uid == uid) {
                    isConnecting = true
                }
            }
        }
    }


    val liveVideoControlViewVisibleStatus by lazy { HFSingleLiveEvent<Boolean>() }

    /**
     * Distinct anchor zorder values from the last 866, sorted ascending.
     */
    val zOrders = mutableListOf<Int>()
    override fun createRepository(): ConnectSeatRepository {
        return ConnectSeatRepository()
    }

    /**
     * 清除数据
     */
    fun clearData() {
        pk1570Bean = null
        pkGameCountDown.value = null
        pkEndNotified = false
    }

    /**
     * 获取当前连麦信息
     */
    fun connectCurrentInfo() {
        // On success the message is parsed into ConnectSeatInfoBean and posted on HFBus; failures
        // are only logged.
        repository.connectOperationConverter(null, "connect_info")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(this::logConnectInfoDispose)
                .to(bindLifecycle())
                .subscribe {
                    HFLog.d(tag, "--获取当前连麦信息---${it.msg}")
                    if (it.isSucceed) {
                        val bean = JsonParseUtils.json2Obj(it.msg, ConnectSeatInfoBean::class.java)
                        HFBus.getInstance().postEvent(bean)
                    }
                }
    }

    private fun logConnectInfoDispose() {
        HFLog.d(tag, "--获取当前连麦信息--doOnDispose-")
    }

    /**
     * 获取当前pk信息
     */
    fun connectPkCurrentInfo() {
        // Same flow as connectCurrentInfo, but parses ConnectPkInfoBean.
        repository.connectOperationConverter(null, "pk_isPking")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(this::logPkInfoDispose)
                .to(bindLifecycle())
                .subscribe {
                    HFLog.d(tag, "--获取当前pk信息---${it.msg}")
                    if (it.isSucceed) {
                        val bean = JsonParseUtils.json2Obj(it.msg, ConnectPkInfoBean::class.java)
                        HFBus.getInstance().postEvent(bean)
                    }
                }
    }

    private fun logPkInfoDispose() {
        HFLog.d(tag, "--获取当前pk信息--doOnDispose-")
    }

    /**
     * Clears anchors even for a null bean but does not refresh the layout. The stop event fires
     * only for a non-null bean.
     */
    fun handleSeat864(bean: ConnectSeat864Bean?) {
        anchorInfoList.value = null
        bean?.apply {
            stopConnectBean = bean
            stopConnectStatus.value = true
        }
    }

    fun handleSeat865(bean: ConnectSeat865Bean?) {
        if (bean == null) return

        // Timestamps must strictly increase once one is stored. With lastTm "100", a tm of "100"
        // or empty is dropped and "101" is accepted; the first message is always accepted.
        if (!TextUtils.isEmpty(lastTm) && (TextUtils.isEmpty(bean.tm) || bean.tm.toLong() <= lastTm.toLong())) {
            HFLog.e(tag, "丢弃865位置信息${bean.tm}")
            return
        }
        HFLog.e(tag, "更新865位置信息${bean.tm}")
        lastTm = bean.tm
        connect865Bean.value = bean
        // Video controls are shown only when the user list is non-empty.
        videoControlViewVisibleStatus.value = !(bean.userList == null || bean.userList!!.isEmpty())
        // Counts users whose flag equals the string "1". For example, two such users give 2 > 0,
        // which is true; a null list gives 0 > 0, which is false.
        connectUserIsNullOrEmpty.value = bean.userList?.filter { "1" == it.flag }?.count() ?: 0 > 0
        connectUserList.value = bean.userList
        //更新用户数量信息
        mCurUserCount = bean.userCount
        changeUserCount.value = true

        // Cleared first, so a null or empty seatList leaves no seats.
        seatList.clear()
        bean.seatList?.let { seatLists ->
            if (seatLists.isNotEmpty()) {
                seatList.addAll(seatLists)
            }
        }
        refreshLayoutInfo()
    }

    fun handleSeat866(seat866Bean: ConnectSeat866Bean?) {
        // If the window service is unavailable, nothing is changed and no refresh happens.
        val manager = ContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return
        val width = manager.defaultDisplay.width
        val height = computeSeatHeight(width)
        viewLayoutParams.clear()

        val zOrderTemp = mutableSetOf<Int>()
        seat866Bean?.let {
            //自己的token，下发给所有连麦用户
            var token: ConnectSeat866Token? = null
            it.userList?.forEach {
                if (TextUtils.equals(it.uid, UserInfoUtils.getLoginUid())) {
                    token = it.token
                }
            }
            it.userList?.forEach {
                it.token = token
                zOrderTemp.add(it.zorder)
                viewLayoutParams.add(buildViewLayoutParams(it, width, height, seat866Bean))
            }
            // An empty rtcMode falls back to "0".
            rtcMode = if (!TextUtils.isEmpty(it.rtcMode)) it.rtcMode else "0"
            anchorInfoList.value = seat866Bean.userList
        }

        // Runs even for a null bean, emptying zOrders while anchorInfoList keeps its old value.
        // The set removes duplicates, so zorders 2, 1, 2 become [1, 2].
        this@ConnectSeatViewModel.zOrders.clear()
        this@ConnectSeatViewModel.zOrders.addAll(zOrderTemp.toMutableList())
        this@ConnectSeatViewModel.zOrders.sort()
        //更新连麦信息
        updateAnchorSeat.value = true

        refreshLayoutInfo()
    }

    /**
     * Returns "0" when rtcMode is empty, otherwise the value taken from the last 866.
     */
    val rtcProviderType: String
        get() {
            if (TextUtils.isEmpty(rtcMode)) return "0"
            return rtcMode
        }
}
