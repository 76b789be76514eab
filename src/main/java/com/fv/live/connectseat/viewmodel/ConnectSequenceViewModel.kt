/*
 * Keeps the live seat-queue screen in sync with the server: it listens for socket messages of
 * types 863, 861, 865, 866 and 867 and for two bus events, calls the repository for connect,
 * refuse, cancel, blacklist and PK actions, and publishes results through single-shot live events.
 * Its shared state is the seated-user list, the anchor list, the recent-invite list and
 * connectingInfos, the locally tracked pending invitations. refreshCallSequence merges these into
 * one call list whenever any of them changes. A successful invitation posts an InviteConnectEvent
 * that this same class receives; that adds a pending entry and starts a one-second countdown that
 * drops entries whose time runs out. Every subscriber that touches this state observes on the main
 * thread.
 */
package com.fv.live.connectseat.viewmodel

import android.annotation.SuppressLint
import com.fv.live.connectseat.bean.ConnectInvitationBean
import com.fv.live.connectseat.bean.ConnectSeat861Bean
import com.fv.live.connectseat.bean.ConnectSeat863Bean
import com.fv.live.connectseat.bean.ConnectSeat865Bean
import com.fv.live.connectseat.bean.ConnectSeat866Bean
import com.fv.live.connectseat.bean.ConnectSeat867Bean
import com.fv.live.connectseat.bean.ConnectSeatUserInfo
import com.fv.live.connectseat.bean.ConnectUserInfoBean
import com.fv.live.connectseat.bean.SeatAnchorInfo
import com.fv.live.connectseat.event.InviteConnectEvent
import com.fv.live.connectseat.param.LianMaiPkParamBean
import com.fv.live.connectseat.repository.ConnectSequenceRepository
import com.hf.baselib.event.RecentConnectInviteListEvent
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * @Description: 排麦-ViewModel
 */
class ConnectSequenceViewModel : BaseViewModel<ConnectSequenceRepository>() {

    private val tag = ConnectSequenceViewModel::class.java.simpleName

    /**
     * Holds the running countdown subscription, set in onSubscribe; startCountDown checks it so
     * only one timer runs at a time, and stopCountDown disposes it.
     */
    private var countDownDisposable: Disposable? = null

    override fun createRepository(): ConnectSequenceRepository {
        return ConnectSequenceRepository()
    }

    /**
     * Receives the invitation bean to show: type 1 for an incoming invite from message 861, type 2
     * for the user info from message 867.
     */
    val showMessageOperationDialog by lazy { HFSingleLiveEvent<ConnectInvitationBean>() }
    val addBlackUser by lazy { HFSingleLiveEvent<Boolean>() }
    val refuseConnect by lazy { HFSingleLiveEvent<ConnectSeat863Bean>() }
    /**
     * Carries the login user's own seat flag, or an empty string when the login user is not in the
     * seated list; it is set on every refresh.
     */
    val headViewState by lazy { HFSingleLiveEvent<String?>() }
    /**
     * The two PK lists receive the same list instance as callSequenceList on every refresh, so all
     * three outputs hold one object.
     */
    val pkMultiCallSequenceList by lazy { HFSingleLiveEvent<List<ConnectSeatUserInfo>>() }
    val pkTeamCallSequenceList by lazy { HFSingleLiveEvent<List<ConnectSeatUserInfo>>() }
    val callSequenceList by lazy { HFSingleLiveEvent<MutableList<ConnectSeatUserInfo>>() }
    val latelyInviteList by lazy { HFSingleLiveEvent<List<ConnectSeatUserInfo>>() }
    val connectUserList by lazy { HFSingleLiveEvent<List<ConnectSeatUserInfo>>() }
    val anchorInfoList by lazy { HFSingleLiveEvent<List<SeatAnchorInfo>>() }
    val startTeamPKSuccess by lazy { HFSingleLiveEvent<TcpResponse>() }
    val startPeoplePKSuccess by lazy { HFSingleLiveEvent<TcpResponse>() }
    /**
     * Pending outgoing invitations added from InviteConnectEvent; entries leave when the user
     * takes a seat, refuses, is cancelled, or when their time is already zero on a countdown tick.
     */
    val connectingInfos = mutableListOf<ConnectSeatUserInfo>()
    var roomUid = ""
    var isLive = false

    /**
     * Subscriptions start at construction, so socket and bus events can arrive before the screen
     * requests any data; the refresh reads nullable live values and copes with lists that are
     * still unset.
     */
    init {
        subscribeTcpMessages()
        registerBusEvents()
    }

    private fun subscribeTcpMessages() {
        // Only these socket types reach dispatchSocketMessage, so a new case there also needs its
        // type listed here.
        val msgTypes = listOf(
            863,
            861,
            865,
            866,
            867
        )
        TcpPipeBus.getInstance()
            .filterObservable(msgTypes)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { remoteMsg ->
                dispatchSocketMessage(remoteMsg)
            }
    }

    private fun dispatchSocketMessage(remoteMsg: RemoteMsgReceiver?) {
        // A null message is ignored.
        remoteMsg ?: return
        when (remoteMsg.typeId) {
            865 -> {
                val bean = remoteMsg.getRemoteContentValue(ConnectSeat865Bean::class.java)
                HFLog.d(
                    tag,
                    "processSocketResponse-- typeId : ${remoteMsg.typeId} bean = $bean"
                )
                // The seated-user list is replaced first, because refreshCallSequence reads it to
                // drop pending invites for users who are now seated; the recent invites are then
                // reloaded from the server.
                updateConnectUserList(bean)
                refreshCallSequence()
                getConnectRecentInfos()
            }
            866 -> {
                val bean = remoteMsg.getRemoteContentValue(ConnectSeat866Bean::class.java)
                HFLog.d(
                    tag,
                    "processSocketResponse-- typeId : ${remoteMsg.typeId} bean = $bean"
                )
                // The anchor list is stored even when the bean is null, which clears it;
                // findLoginUserBtn reads this list during the refresh.
                anchorInfoList.value = bean?.userList
                refreshCallSequence()
            }
            861 -> {
                // Invite and refuse messages are read with getRemoteMsgValue and their handlers go
                // through bean.content, while 865, 866 and 867 are read with getRemoteContentValue
                // and used directly.
                val bean = remoteMsg.getRemoteMsgValue(ConnectSeat861Bean::class.java)
                HFLog.d(
                    tag,
                    "processSocketResponse-- typeId : ${remoteMsg.typeId} bean = $bean"
                )
                handleInviteMessage(bean)
            }
            863 -> {
                val bean = remoteMsg.getRemoteMsgValue(ConnectSeat863Bean::class.java)
                HFLog.d(
                    tag,
                    "processSocketResponse-- typeId : ${remoteMsg.typeId} bean = $bean"
                )
                // The refusal removes the pending entry before the recent invites are reloaded.
                handleRefuseMessage(bean)
                getConnectRecentInfos()
            }
            867 -> {
                val bean = remoteMsg.getRemoteContentValue(ConnectSeat867Bean::class.java)
                HFLog.d(
                    tag,
                    "processSocketResponse-- typeId : ${remoteMsg.typeId} bean = $bean"
                )
                handleUserInfoMessage(bean)
            }
        }
    }

    private fun registerBusEvents() {
        HFBus
            .getInstance()
            .register(
                ConnectSequenceViewModel::class.java.simpleName,
                InviteConnectEvent::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                // Turns the invite event into a pending entry; the fixed arguments fill its
                // remaining fields, and its time field is what the countdown decrements each
                // second.
                val inviteInfo = ConnectSeatUserInfo(
                    it.uid,
                    it.rid,
                    it.alias,
                    it.picuser,
                    1,
                    "",
                    "",
                    "-1",
                    "",
                    0,
                    30,
                    "",
                    0,
                    0,
                    0,
                    0,
                    "",
                    ""
                )
                // A second event for the same user adds a second entry; startCountDown returns
                // early while a timer runs, so all entries share one timer.
                connectingInfos.add(inviteInfo)
                refreshCallSequence()
                startCountDown()
            }

        HFBus
            .getInstance()
            .register(
                ConnectSequenceViewModel::class.java.simpleName,
                RecentConnectInviteListEvent::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                // The event carries the recent invites as a JSON string in the 865 layout; a null
                // parse result or a missing userList leaves the list unchanged and skips the
                // refresh.
                val bean = JsonParseUtils.json2Obj(it.recentInvites, ConnectSeat865Bean::class.java)
                bean?.userList?.let {
                        bean1 ->
                    latelyInviteList.value = bean1
                    refreshCallSequence()
                }
            }
    }

    /**
     *  -----------------------------业务请求 START--------------------------------------
     */

    @SuppressLint("CheckResult")
    fun getConnectRecentInfos() {
        // 调用接口获取最近连麦数据
        repository.connectOperationConverter(null, "connect_lately_invite_list")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                HFLog.d(tag, "-----doOnDispose---")
            }.to(bindLifecycle()).subscribe({
                HFLog.d(tag, "-----连麦邀请记录：=${it.msg}")
                // The HTTP reply uses the same user-list layout as socket message 865; with no
                // content or userList, the recent list and the call list stay as they were.
                val rsp = it.parseBy<ConnectSeat865Bean>(ConnectSeat865Bean::class.java)
                rsp?.content?.userList?.let {
                        bean -> latelyInviteList.value = bean
                    refreshCallSequence()
                }
            }, {
                // Errors are only logged, so the last recent list stays in place.
                HFLog.d(tag, "-----------邀请记录--error--" + it.message)
            })
    }

    /**
     * 发送拒绝邀请连麦指令
     */
    @SuppressLint("CheckResult")
    fun sendRefuseInvitationLianMai(uid: String?) {
        // Only the server's message is logged; no local list is changed here.
        repository.connectOperationConverter(uid, "connect_user_refuse")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }
            .to(bindLifecycle())
            .subscribe {
                HFLog.d(tag, "拒绝邀请：${it.msg}")
            }
    }

    /**
     * 发送房间添加黑名单指令
     * @param uid 用户id
     */
    @SuppressLint("CheckResult")
    fun sendRoomAddBadUser(uid: String?) {
        repository.sendRoomAddBadUserConverter(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }.to(bindLifecycle()).subscribe {
                HFLog.d(tag, "添加黑名单：${it.msg}")
                // The reply content must be a JSON object string; the blacklist event fires only
                // when flag equals the string 001, so any other flag or a non-string value sends
                // nothing.
                val jsonObject = JSONObject(it.content)
                if (jsonObject.has("flag") && "001" == jsonObject["flag"]) {
                    addBlackUser.value = true
                }
            }
    }

    /**
     * 邀请-发起方取消连麦
     */
    @SuppressLint("CheckResult")
    fun cancelInvitationLianMai(invitationUserInfo: ConnectSeatUserInfo) {
        // 请求接口取消连麦
        repository.connectOperationConverter(invitationUserInfo.uid, "connect_cancel")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }.to(bindLifecycle())
            .subscribe {
                // Removal uses equals against the object passed in and happens only after the
                // server replies, so callers must pass the instance held in connectingInfos or one
                // equal to it.
                connectingInfos.remove(invitationUserInfo)
                refreshCallSequence()
                HFLog.d(tag, "发起方取消连麦结果： ${it.msg}")
            }
    }

    /**
     * 结束连麦
     */
    @SuppressLint("CheckResult")
    fun endLianMai(uid: String?) {
        // The subscriber runs on the IO scheduler; it only logs, so it touches no live data or
        // list.
        repository.connectOperationConverter(uid, "connect_close")
            .observeOn(Schedulers.io())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }
            .to(bindLifecycle())
            .subscribe {
                HFLog.d(tag, "结束连麦：${it.msg}")
            }
    }

    @SuppressLint("CheckResult")
    fun endLianMai(uid: String?, type: String) {
        // Same as the single-argument form, but passes type through to the repository call.
        repository.connectOperationConverter(uid, "connect_close", type)
            .observeOn(Schedulers.io())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }
            .to(bindLifecycle())
            .subscribe {
                HFLog.d(tag, "结束连麦：${it.msg}")
            }
    }

    /**
     * 抱麦-频道主操作
     */
    @SuppressLint("CheckResult")
    fun connectOwnerAgreeLianMai(uid: String?) {
        HFLog.d(tag, "抱麦")
        // 请求接口连麦
        repository.connectOperationConverter(uid, "connect_owner_agree")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }.to(bindLifecycle())
            .subscribe {
                HFLog.d(tag, "抱麦结果：${it.msg}")
            }
    }

    /**
     * 抱麦-接收方操作
     */
    @SuppressLint("CheckResult")
    fun connectUserAgree(uid: String?) {
        HFLog.d(tag, "-----接收方同意连麦")
        repository.connectOperationConverter(uid, "connect_user_agree")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }.to(bindLifecycle())
            .subscribe {
                HFLog.d(tag, "接收方同意连麦结果：${it.msg}")
            }
    }

    /**
     *  -----------------------------业务请求 END------------------------------------
     */


    /**
     *  -----------------------------业务请求 START--------------------------------------
     */

    @SuppressLint("CheckResult")
    fun inviteLianMai(rid: String?) {
        // Fetches the target user's info by room id and, when it arrives non-null, sends a non-PK
        // invitation for that user; a null body stops the chain.
        repository.getConnectUserInfo(rid)
            .subscribeOn(Schedulers.io())
            // 结果回到主线程
            .observeOn(AndroidSchedulers.mainThread())
            // 绑定周期
            .to(bindLifecycle())
            .subscribe(object :
                HFHttpObserver<ConnectUserInfoBean>() {
                override fun onSucceed(bean: ConnectUserInfoBean?) {
                    sendInviteConnect(bean ?: return, false)
                }
            })
    }


    /**
     * 发送连麦邀请，成功后广播邀请事件
     */
    @SuppressLint("CheckResult")
    fun sendInviteConnect(content: ConnectUserInfoBean, isPK: Boolean) {
        // 请求接口连麦
        repository.connectOperationConverter(content.uid, "connect_invitation")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }.to(bindLifecycle())
            .subscribe {
                HFLog.d(tag, "连麦邀请 发起邀请连麦：结果 ${it.msg}")
                // A flag of 001 in the reply marks success; only then is InviteConnectEvent
                // posted, which this class's own bus subscription turns into a pending entry and a
                // running countdown.
                val json = JSONObject(it.content)
                if (json.has("flag") && "001" == json["flag"]) {
                    HFBus
                        .getInstance()
                        .postEvent(
                            InviteConnectEvent(
                                content.rid,
                                content.uid,
                                content.alias,
                                content.picuser,
                                isPK
                            )
                        )
                }
            }
    }

    /**
     *  -----------------------------业务请求 END--------------------------------------
     */


    /**
     *  -----------------------------请求接口 START--------------------------------------
     */

    /**
     * 开启多人PK
     * @param isAgain 是否是再来一局
     * @param isGemstone 是否使用宝石
     */
    @SuppressLint("CheckResult")
    fun startPeoplePK(isAgain: String, isGemstone: String = "") {
        // Every successful reply goes to startPeoplePKSuccess whatever its message, so observers
        // must read the response themselves.
        repository.startPeoplePkConverter(
            "pk_openMany",
            isAgain, isGemstone
        ).observeOn(AndroidSchedulers.mainThread()).doOnDispose {
            HFLog.d(tag, "doOnDispose")
        }.to(bindLifecycle()).subscribe {
            HFLog.d(tag, "多人PK ${it.msg}")
            startPeoplePKSuccess.value = it
        }
    }

    /**
     * 开启组队PK
     * @param ltm 当前直播ltm
     * @param red 红方数据
     * @param blue 蓝方数据
     */
    @SuppressLint("CheckResult")
    fun startTeamPK(ltm: String, red: String, blue: String, isAgain: String) {
        // As with the multi-person PK, each reply is handed to startTeamPKSuccess unchecked.
        repository.startTeamPkConverter(ltm, red, blue, isAgain)
            .observeOn(AndroidSchedulers.mainThread()).doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }.to(bindLifecycle()).subscribe {
                HFLog.d(tag, "组队PK ${it.msg}")
                startTeamPKSuccess.value = it
            }
    }


    /**
     *  -----------------------------请求接口 END--------------------------------------
     */

    /**
     * 从TCP数据中获取当前麦位上用户信息
     */
    private fun updateConnectUserList(connectSeat865Bean: ConnectSeat865Bean?) {
        // A null bean leaves the list unchanged, unlike the anchor update which clears it; a bean
        // whose userList is null sets the value to null.
        connectSeat865Bean?.let {
            connectUserList.value = connectSeat865Bean.userList
        }
    }

    // 从TCP中处理被邀请连麦信息
    fun handleInviteMessage(bean: ConnectSeat861Bean?) {
        // Only a bean with content opens the dialog, as type 1 carrying the sender's pk and random
        // values.
        bean?.content?.let {
            showInvitationDialog(
                it.alias,
                it.rid,
                it.uid,
                it.picuser,
                it.ispk,
                it.random,
                1
            )
        }
    }

    //从TCP收到拒绝信息
    fun handleRefuseMessage(bean: ConnectSeat863Bean?) {
        // The bean is published even when null; then the first pending entry with the refused uid
        // is removed, and with a null bean or content the comparison is against null.
        refuseConnect.value = bean
        val iterator = connectingInfos.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().uid == bean?.content?.uid) {
                iterator.remove()
                break
            }
        }
        refreshCallSequence()
    }

    // 从TCP中处理用户连麦信息
    fun handleUserInfoMessage(bean: ConnectSeat867Bean?) {
        // User info from message 867 opens the dialog as type 2, with no picture and zero pk and
        // random.
        bean?.userInfo?.let {
            showInvitationDialog(
                it.alias,
                it.rid,
                it.uid,
                "",
                0,
                0,
                2
            )
        }
    }

    /******************************** 处理TCP回调的方法 START *******************************/
    /**
     * 从麦位数据中获取登录用户角色
     * @return 用户角色 btn，未找到时为0
     */
    fun findLoginUserBtn(): Int {
        // Returns the btn of the first anchor entry whose uid is the login uid; with anchors A
        // (btn 2) and B (btn 1) and login uid B the result is 1, and no match or a null list gives
        // 0.
        val loginUid = UserInfoUtils.getLoginUid()
        anchorInfoList.value?.forEach {
            if (loginUid == it.uid) {
                return it.btn
            }
        }
        return 0
    }

    // ---------------------------------其他操作逻辑 ---------------------------------

    /**
     * 过滤掉已在排麦列表中的最近邀请用户
     */
    fun filterLatelyInvites(callList: MutableList<ConnectSeatUserInfo>): MutableList<ConnectSeatUserInfo> {
        // Works on a copy of the recent invites and drops each one whose uid already appears in
        // callList; recent [A, B, C] with callList [B] returns [A, C]. The live value itself is
        // not changed here.
        val list = mutableListOf<ConnectSeatUserInfo>()
        latelyInviteList.value?.let {
            list.addAll(it)
        }
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val latelyTime = iterator.next()
            for (item in callList) {
                if (item.uid == latelyTime.uid) {
                    iterator.remove()
                    break
                }
            }
        }
        return list
    }


    /**
     * 刷新排麦列表
     */
    fun refreshCallSequence() {
        // Rebuilds the call list from three sources in a fixed order: seated users other than the
        // login user, then pending invitations, then recent invites not already listed. The first
        // step removes pending entries whose user now has a seat, so such a user is not listed as
        // pending as well.
        val connectSeat865bean = connectUserList.value        // 从TCP数据中查询用户信息
        val connectSeat866bean = anchorInfoList.value         // 从TCP数据中查询主播信息

        // 已在麦位上的用户从排麦中移除
        val iterator = connectingInfos.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            connectSeat865bean?.forEach {
                if (it.uid == info.uid) {
                    iterator.remove()
                }
            }
        }

        // Example: seated [login, A], pending [B], recent [A, C] gives callList [A, B, C], with C
        // marked type 1 and the header state taken from the login user's flag.
        val callList = mutableListOf<ConnectSeatUserInfo>()
        /**
         *  系统设置状态
         */
        var sysFlag = ""

        val btn = findLoginUserBtn()
        connectSeat865bean?.let {
            for (item in it) {
                // The login user is kept out of the list; their flag becomes the header state,
                // which stays empty when they are not seated or their flag is null.
                if (item.uid == UserInfoUtils.getLoginUid()) {
                    sysFlag = item.flag ?: ""
                } else {
                    callList.add(item)
                }
            }
        }

        callList.addAll(connectingInfos) // 添加排麦中的人

        // 添加最近邀请
        val latelyInvites = filterLatelyInvites(callList)
        latelyInvites.forEach {
            it.type = 1
            callList.add(it)
        }
        // The filtered list is written back, so recent invites dropped for already being in the
        // call list stay gone until the list is reloaded from the server or the bus.
        latelyInviteList.value =latelyInvites
        headViewState.value = sysFlag

        callSequenceList.value = callList
        pkMultiCallSequenceList.value =callList
        pkTeamCallSequenceList.value = callList
        HFLog.e("筛选--connectSeat865bean", connectSeat865bean.toString())  // 上麦人
        HFLog.e("筛选--connectSeat866bean", connectSeat866bean.toString())  // 主播上麦人
        HFLog.e("筛选--connectingInfos", connectingInfos.toString())        // 正在排麦
        HFLog.e("筛选--callSequenceList", callList.toString())              // 含最近邀请
        HFLog.e("筛选--viewState", sysFlag.toString())

    }

    /**
     * 管理连接倒计时任务。它允许启动一个每秒触发的倒计时，
     * 并在倒计时的每个间隔更新相关的连接信息。
     */
    fun startCountDown() {
        // Returns at once while a timer is still running, so repeated invitations do not start a
        // second one.
        val disposable = countDownDisposable
        if (disposable != null && !disposable.isDisposed) {
            return
        }

        /**
         * CountdownInverter 将经过的秒数转换为从最大值递减的序列。
         */
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(Long.MAX_VALUE)
            .map(CountdownInverter)
            .subscribeOn(Schedulers.io()) // 在IO线程执行操作
            .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
            .to(bindLifecycle())
            .subscribe(object : Observer<Long> {
            // 当订阅开始时执行的方法
            override fun onSubscribe(d: Disposable) {
                // 倒计时功能在新的连麦信息到达时被启动。通过连麦的连接信息里面的time属性来开始计时。
                // 每秒钟会更新一次倒计时，然后刷新连接列表层，直到所有连接都被处理完。
                countDownDisposable = d
            }

            // 每当interval发出一个项时调用，处理倒计时更新逻辑
            override fun onNext(aLong: Long) {
                // 遍历连接信息列表，更新每个连接的剩余时间
                // 并移除时间为0的连接
                connectingInfos.iterator().let {
                    // Each tick removes an entry whose time is 0 and refreshes the list; otherwise
                    // its time drops by one. The first tick fires at once, so an entry starting at
                    // 2 goes 2 to 1, 1 to 0, and is removed on the third tick, about two seconds
                    // after the start.
                    while (it.hasNext()) {
                        val itemBean = it.next()
                        if (itemBean.time == 0) {
                            it.remove()
                            refreshCallSequence() // 刷新连接列表显示
                        } else {
                            itemBean.time--
                        }
                    }
                }

                // 在没有连接信息时停止倒计时
                if (connectingInfos.size == 0) {
                    // Once no pending entry is left, the timer is disposed and the recent invites
                    // are reloaded, so the next invitation starts a fresh timer.
                    stopCountDown()
                    // 获取连麦记录
                    getConnectRecentInfos()

                }
                // The emitted value, Long.MAX_VALUE minus the elapsed ticks, is only logged; the
                // countdown itself lives in each entry's time field.
                HFLog.d(tag, "onNext  时间" + aLong)
            }

            override fun onError(e: Throwable) {
                HFLog.d(tag, "onError")
            }

            override fun onComplete() {}
        })
    }

    /**
     *  @Description
     *  定义了一个单例对象CountdownInverter，它实现了Function<Long, Long>接口，
     *  用 Long.MAX_VALUE 减去输入值，得到递减的倒计时序列
     */
    object CountdownInverter : Function<Long, Long> {
        /**
         * Maps elapsed ticks to a descending value: 0 gives Long.MAX_VALUE and 3 gives
         * Long.MAX_VALUE - 3; inputs start at 0, so the subtraction never overflows.
         */
        override fun apply(v: Long): Long {
            return Long.MAX_VALUE - v
        }
    }

    /**
     * 停止当前正在进行的倒计时
     */
    fun stopCountDown() {
        val disposable = countDownDisposable
        // Does nothing when no timer was started or it is already disposed.
        if (disposable != null && !disposable.isDisposed) {
            HFLog.dToFile(tag, "结束当前倒计时")
            disposable.dispose()
        }
    }

    /******************************** 处理TCP回调的方法 END *******************************/

    fun showInvitationDialog(
        alias: String?,
        rid: String?,
        uid: String?,
        picuser: String?,
        pk: Int = 0,
        random: Int = 0,
        type: Int
    ) {
        // Fields are copied one to one except picuser, where null becomes an empty string; unlike
        // the other outputs, which are assigned through value, this one goes out through
        // postValue.
        val bean = ConnectInvitationBean()
        bean.alias = alias
        bean.rid = rid
        bean.uid = uid
        bean.type = type
        bean.ispk = pk
        bean.random = random
        bean.picuser = picuser ?: ""
        showMessageOperationDialog.postValue(bean)
    }

    /**
     * PK invitation: ispk and random must be set, because the !! operators throw when either is
     * null; the reply is only logged and no InviteConnectEvent is posted, so no pending entry or
     * countdown starts here.
     */
    fun sendInviteConnect(content: LianMaiPkParamBean) {
        // 请求接口连麦
        repository.connectOperationConverter(
            content.tuid,
            "connect_invitation",
            "",
            content.ispk!!,
            content.random!!
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }.to(bindLifecycle())
            .subscribe {
                HFLog.d(tag, "邀请PK 发起邀请连麦：结果 ${it.msg}")
            }
    }
}
