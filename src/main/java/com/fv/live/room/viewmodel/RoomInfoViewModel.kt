/*
 * Loads live-room data (room info, rank, energy and fans lists, notice messages, new-user popup)
 * through RoomInfoRepository and publishes each result to the UI through LiveData, single-shot
 * events or shared flows. RxJava requests subscribe on the io scheduler, deliver on the main
 * thread and are bound to the lifecycle, while coroutine requests go through requestHttp. Notice
 * messages are parsed and each packed JSON object is pushed to packMsgLiveData one by one. The
 * first-recharge countdown keeps at most one cancellable job in viewModelScope and runs only after
 * config, per-day and user-flag checks pass.
 */
package com.fv.live.room.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fv.live.adsystem.ui.util.DateUtil
import com.fv.live.room.bean.MyFansListBean
import com.fv.live.room.bean.RankListBean
import com.fv.live.room.bean.RoomFansListBean
import com.fv.live.room.repository.RoomInfoRepository
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.bean.NewUserPopupBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every output channel is held in a Lazy, so each LiveData or event is created on first access
 * through its unwrapping getter and then reused for the life of the view model.
 */
class RoomInfoViewModel : BaseViewModel<RoomInfoRepository>() {
    companion object {
        /**
         * Each factory returns a new instance per call; the lazy holders below call them once, so
         * a view model owns exactly one of each.
         */
        fun createEnergyListLiveData(): MutableLiveData<List<AudienceBean>> = MutableLiveData()
        fun createFansListErrorEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()
        fun createFansListLiveData(): MutableLiveData<RoomFansListBean> = MutableLiveData()
        fun createInRoomErrorEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()

        fun createRankListErrorEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()
        fun createRankListLiveData(): MutableLiveData<RankListBean> = MutableLiveData()
        fun createRefreshRoomInfoLiveData(): HFSingleLiveEvent<NewWrapRoomInfo> =
            HFSingleLiveEvent()

        const val TAG = "RoomInfoViewModel"

        private fun createWrapRoomInfoLiveData(): MutableLiveData<NewWrapRoomInfo> =
            MutableLiveData()

        /**
         * A getter property rather than a stored value, so every read builds a new event;
         * packMsgLiveData reads it once inside lazy and keeps that single instance.
         */
        private val createPackMsgLiveData: HFSingleLiveEvent<JSONObject> get() = HFSingleLiveEvent()

        /**
         * HFKVStore key whose stored date string is compared with DateUtil.getStringYmd() to skip
         * the countdown on a day it matches.
         */
        const val SHOW_FIRST_RECHARGE_DIALOG_DATE_KEY: String = "show_first_recharge_dialog_date"

    }

    val wrapRoomInfoLiveData: Lazy<MutableLiveData<NewWrapRoomInfo>> =
        lazy { createWrapRoomInfoLiveData() }
    val refreshRoomInfoLiveData: Lazy<HFSingleLiveEvent<NewWrapRoomInfo>> =
        lazy { createRefreshRoomInfoLiveData() }
    val rankListLiveData: Lazy<MutableLiveData<RankListBean>> =
        lazy { createRankListLiveData() }
    val energyListLiveData: Lazy<MutableLiveData<List<AudienceBean>>> =
        lazy { createEnergyListLiveData() }
    val fansListLiveData: Lazy<MutableLiveData<RoomFansListBean>> =
        lazy { createFansListLiveData() }
    val inRoomErrorEvent: Lazy<HFSingleLiveEvent<String>> =
        lazy { createInRoomErrorEvent() }
    val rankListErrorEvent: Lazy<HFSingleLiveEvent<String>> =
        lazy { createRankListErrorEvent() }
    val fansListErrorEvent: Lazy<HFSingleLiveEvent<String>> =
        lazy { createFansListErrorEvent() }

    /**
     * 新用户弹窗信息
     */
    private val newUserPopFlow = MutableSharedFlow<NewUserPopupBean>()
    /**
     * Default MutableSharedFlow has no replay and no buffer, so emit suspends until active
     * collectors take the value, and a value emitted while nobody collects is lost.
     */
    private val newUserPopSharedFlow = newUserPopFlow.asSharedFlow()

    /**
     * 透传消息的LiveData
     */
    val packMsgLiveData: Lazy<HFSingleLiveEvent<JSONObject>> = lazy { createPackMsgLiveData }

    /**
     * 关注成功通知
     */
    private val followSuccessFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * extraBufferCapacity of 1 lets tryEmit in followAnchor succeed without suspending; with
     * replay 0, a signal sent while nobody collects is dropped.
     */
    private val followSuccessSharedFlow = followSuccessFlow.asSharedFlow()
    val followSuccess: SharedFlow<Unit> get() = followSuccessSharedFlow

    val fansList: MutableLiveData<RoomFansListBean> get() = fansListLiveData.value
    /**
     * Kept so getRoomInfo and disposeRoomInfo can dispose the room-info request still in flight.
     */
    var roomInfoObserver: HFHttpObserver<NewWrapRoomInfo>? = null
    val rankList: MutableLiveData<RankListBean> get() = rankListLiveData.value
    val energyList: MutableLiveData<List<AudienceBean>> get() = energyListLiveData.value
    val fansListError: HFSingleLiveEvent<String> get() = fansListErrorEvent.value
    val inRoomError: HFSingleLiveEvent<String> get() = inRoomErrorEvent.value
    val rankListError: HFSingleLiveEvent<String> get() = rankListErrorEvent.value
    val refreshRoomInfo: HFSingleLiveEvent<NewWrapRoomInfo> get() = refreshRoomInfoLiveData.value
    val wrapRoomInfo: MutableLiveData<NewWrapRoomInfo> get() = wrapRoomInfoLiveData.value

    /**
     * Replaced by startFirstRechargeCountdown and cleared by cancelFirstRechargeTimer, so only the
     * latest countdown can fire.
     */
    private var firstRechargeTimerJob: Job? = null

    override fun createRepository(): RoomInfoRepository {
        return RoomInfoRepository()
    }

    /**
     * 粉丝列表
     */
    fun getFansList(ruid: String?, tm: String) {
        // tm is passed to the repository unchanged; success fills fansList and a server error
        // fills fansListError.
        repository.getRoomFansList(ruid, tm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<RoomFansListBean>() {
                override fun onSucceed(content: RoomFansListBean?) {
                    HFLog.d(
                        TAG,
                        "--getRoomFansList---" + content?.content?.all?.size
                    )
                    // A null content is posted as-is, so observers must handle a null list bean.
                    fansList.postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    // Direct value assignment works because observeOn delivers this callback on
                    // the main thread.
                    fansListError.value = e?.message
                    HFLog.d(
                        TAG,
                        "--getRoomFansList-error--" + e?.message
                    )
                }
            })
    }

    /**
     * 获取排行榜
     */
    fun getRankList(ruid: String?) {
        // Same pipeline as getFansList, writing to rankList and rankListError instead.
        repository.getRankList(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<RankListBean>() {
                override fun onSucceed(content: RankListBean?) {
                    HFLog.d(
                        TAG,
                        "--getRankList:" + content?.content?.post?.size
                    )
                    rankList.postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    rankListError.value = e?.message
                    HFLog.d(
                        TAG,
                        "--getRankList-error--" + e?.message
                    )
                }
            })
    }

    /**
     * Skips null, empty and the literal "fail" reply, then reads flag and content; only flag "001"
     * is handled. A content like "[{…},{…}]" dispatches two objects in array order, and any other
     * content is parsed as one object. A parse error is caught and printed, and objects already
     * dispatched before it stay dispatched.
     */
    private fun handleNoticeMessage(result: String?) {
        if (result == null || result.isEmpty() || TextUtils.equals("fail", result)) {
            return
        }

        try {
            val jsonObject = JSONObject(result)
            val flag = jsonObject.optString("flag")
            val content = jsonObject.optString("content")

            if (TextUtils.equals("001", flag)) {
                if (JsonParseUtils.isJsonArray(content)) {
                    val jsonArray = JSONArray(content)
                    val len = jsonArray.length()
                    for (i in 0..<len) {
                        dispatchPackMsg(jsonArray.getJSONObject(i))
                    }
                } else {
                    dispatchPackMsg(JSONObject(content))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the value synchronously on the main thread, so each object in a batch reaches current
     * observers as its own update instead of being merged as postValue could.
     */
    private fun dispatchPackMsg(objectStr: JSONObject) {
        HFLog.dToFile(
            "PackSocketTracker",
            "--processMsgFromNotice---$objectStr"
        )
        getPackMsgLiveData().value = objectStr
    }

    /**
     * Safe to call with no timer running; the pending delay is cancelled before
     * sendFirstRechargePop is reached.
     */
    fun cancelFirstRechargeTimer() {
        firstRechargeTimerJob?.cancel()
        firstRechargeTimerJob = null
        HFLog.d("Lujie", "cancelFirstRechargeTimer---")
    }

    /**
     * runCatching turns a non-numeric followPopTm into null, and null makes
     * startFirstRechargeCountdown return without starting anything; "30" becomes 30 seconds.
     */
    fun checkFollowCanShowFirstRechargeDialog(ruid: String?) {
        // 使用 runCatching 将可能发生异常的字符串转换为 Long
        val countDownTime = runCatching {
            GetAppInfoRepository.getAppConfigInfo()?.fastVoiceFirstRechargeData?.followPopTm?.toLong()
        }.getOrNull()

        startFirstRechargeCountdown(countDownTime, ruid)
    }

    /**
     * Same as the follow path but reads seatPopTm from the same config block.
     */
    fun checkSeatCanShowFirstRechargeDialog(ruid: String?) {
        // 使用 runCatching 将可能发生异常的字符串转换为 Long
        val countDownTime = runCatching {
            GetAppInfoRepository.getAppConfigInfo()?.fastVoiceFirstRechargeData?.seatPopTm?.toLong()
        }.getOrNull()

        startFirstRechargeCountdown(countDownTime, ruid)
    }

    fun disposeRoomInfo() {
        roomInfoObserver?.dispose()
    }

    /**
     * Fire-and-forget: both the success and error handlers are empty.
     */
    fun doRoomCallback(callback: String) {
        requestHttp({ repository.doRoomCallback(callback) },
            { },
            { _ -> })
    }

    fun followAnchor(uid: String) {
        // Only a successful follow emits on followSuccess; failures are swallowed by the empty
        // error handler.
        requestHttp({ repository.followAnchor(uid) },
            {
                followSuccessFlow.tryEmit(Unit)
            },
            { _ -> })
    }

    /**
     * Uses a plain Observer instead of HFHttpObserver, so errors are only written to the file log
     * and never reach the UI.
     */
    fun getMsgRoomInSys(key: String) {
        HFLog.dToFile(
            "PackSocketTracker",
            "--getMsgRoomInSys---"
        )
        repository.getMsgRoomInSys(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    HFLog.dToFile(
                        "PackSocketTracker",
                        "-----getMsgRoomInSys------ onSubscribe---"
                    )
                    // Registers the subscription with the base view model so it is disposed along
                    // with its other subscriptions.
                    addDisposable(d)
                }

                override fun onNext(t: String) {
                    HFLog.dToFile(
                        "PackSocketTracker",
                        "-----getMsgRoomInSys------ onNext---$t"
                    )
                    // Runs on the main thread because of observeOn, which dispatchPackMsg relies
                    // on for direct value assignment.
                    handleNoticeMessage(t)
                }

                override fun onError(e: Throwable) {
                    HFLog.dToFile(
                        "PackSocketTracker",
                        "-----getMsgRoomInSys------ onError---$e"
                    )
                }

                override fun onComplete() {
                    HFLog.dToFile(
                        "PackSocketTracker",
                        "-----getMsgRoomInSys------ onComplete---"
                    )
                }
            })
    }

    /**
     * 本周粉丝贡献榜
     */
    fun getMyFansRank(ruid: String?) {
        // Posts fansListWeek into energyList, the same LiveData getRoomEnergyList writes, so
        // whichever response arrives last is what observers see.
        repository.getMyFansRank(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MyFansListBean>() {
                override fun onSucceed(content: MyFansListBean?) {
                    energyList.postValue(content?.fansListWeek)
                }
            })
    }

    fun getNewUserPopFlow(): SharedFlow<NewUserPopupBean> {
        return newUserPopSharedFlow
    }

    /**
     * The emit happens inside requestHttp's success callback and suspends until collectors of
     * getNewUserPopFlow receive the bean.
     */
    fun getNewUserPopInfo(ruid: String?) {
        requestHttp(
            request = { repository.getNewUserPopInfo(ruid) },
            success = { bean -> newUserPopFlow.emit(bean) }
        )
    }

    fun getPackMsgLiveData(): HFSingleLiveEvent<JSONObject> {
        return packMsgLiveData.value
    }

    /**
     * 能量榜
     */
    fun getRoomEnergyList(ruid: String?) {
        repository.getRoomEnergyList(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<RankListBean>() {
                override fun onSucceed(content: RankListBean?) {
                    HFLog.d(
                        TAG,
                        "--getRoomEnergyList:" + content?.content?.post?.size
                    )
                    energyList.postValue(content?.content?.post)
                }
            })
    }

    /**
     * Disposes the previous observer before creating a new one, so a slower earlier response
     * cannot overwrite a newer room.
     */
    fun getRoomInfo(ruid: String?, rid: String?, isRefresh: Boolean) {
        roomInfoObserver?.dispose()
        roomInfoObserver = object : HFHttpObserver<NewWrapRoomInfo>() {
            override fun onSucceed(content: NewWrapRoomInfo?) {
                HFLog.d(TAG, "--getRoomInfo---$content")
                wrapRoomInfo.postValue(content)

                // wrapRoomInfo is posted on every success; refreshRoomInfo gets the same content
                // only when isRefresh is true.
                if (isRefresh) refreshRoomInfo.postValue(content)
            }

            override fun onServiceError(e: HFServerException?) {
                super.onServiceError(e)
                inRoomError.postValue(e?.message)
            }
        }

        repository.getRoomInfo(ruid, rid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(roomInfoObserver!!)
    }

    /**
     * Checks run in order: positive countdown, stored date not equal to today, and user first-pay
     * flag equal to "0"; only then is the old job cancelled and a new one launched on the IO
     * dispatcher.
     */
    fun startFirstRechargeCountdown(countDownTime: Long?, ruid: String?) {
        if (countDownTime == null || countDownTime <= 0) return

        val stringYmd = DateUtil.getStringYmd()
        val timerDate = HFKVStore.getString(
            SHOW_FIRST_RECHARGE_DIALOG_DATE_KEY, ""
        )

        // 已经在当天展示过首充弹窗，则当天不再展示，直接返回，不进行读倒计时
        if (TextUtils.equals(timerDate ?: "", stringYmd)) return

        // A missing login user gives null, which is not "0", so the countdown is skipped.
        if (UserInfoUtils.getLoginUserBean()?.isFastVoiceFirstPay != "0") return
        // 取消上一个定时任务
        firstRechargeTimerJob?.cancel()
        firstRechargeTimerJob = viewModelScope.launch(Dispatchers.IO) {
            HFLog.d("Lujie", "checkCanShowFirstRechargeDialog---$countDownTime")
            // The config value is in seconds: 45 becomes a 45000 ms delay.
            delay(countDownTime * 1000)
            HFLog.d("Lujie", "checkCanShowFirstRechargeDialog---\$1")
            // runCatching keeps a failing request from throwing out of the launched coroutine.
            val result = runCatching { repository.sendFirstRechargePop(ruid) }
            HFLog.d("Lujie", "checkCanShowFirstRechargeDialog---$result")
            val isSuccess = result.isSuccess

            if (isSuccess) {

            }
        }

    }

    /**
     * Sends the popup request at once without any countdown or date and flag checks; the result is
     * ignored.
     */
    fun sendFirstRechargePop(ruid: String?) {
        requestHttp({ repository.sendFirstRechargePop(ruid) },
            { },
            { _ -> })
    }

    /**
     * Stores the bean only on the repository; nothing is posted to wrapRoomInfo, so observers are
     * not notified.
     */
    fun setWrapRoomInfo(wrapRoomInfo: NewWrapRoomInfo?) {
        repository.wrapRoomInfo = wrapRoomInfo
    }

}
