/*
 * Backs a live-room screen by loading room info, plugin config, gift-prop and ad lists and
 * post-live recommendations through the repository, using RxJava chains bound to the lifecycle and
 * the requestHttp coroutine helper, and publishing results through LiveData, single-shot events
 * and SharedFlows. It also turns pass-through socket payloads into JSON records and keeps per-room
 * chat clear timestamps so that only newer clears are announced. Socket type 4386 feeds a rotating
 * ASR recommendation display. That display only reacts while startAsrRecommend has been called and
 * stopAsrRecommend has not. A batch id ties each shown message to the batch the UI may later
 * consume.
 */
package com.fv.live.room.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fv.live.room.bean.AsrRecommendDisplayState
import com.fv.live.room.bean.AsrRecommendSocketBean
import com.fv.live.room.bean.LiveEndRecommendContent
import com.fv.live.room.bean.RoomChatClearContent
import com.fv.live.room.bean.RoomChatClearEvent
import com.fv.live.room.event.ClearCharmSuccessEvent
import com.fv.live.room.event.RadioRoomPwdChangeEvent
import com.fv.live.room.repository.RoomControlRepository
import com.hf.baselib.R
import com.hf.baselib.bean.BoxAppendPropsBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.RoomPluginBean
import com.hf.baselib.bean.WrapRoomInfo
import com.hf.baselib.net.coroutine.dealServerException
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class RoomControlViewModel : BaseViewModel<RoomControlRepository>() {
    private val tag = "RoomControlViewModel"

    override fun createRepository(): RoomControlRepository {
        return RoomControlRepository()
    }

    /**
     * 房间状态提示
     */
    val inRoomError by lazy { createInRoomError() }
    private fun createInRoomError() = MutableLiveData<String>()

    /**
     * 房间验证密码提示
     */
    private val needInputPwdFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1)
    /**
     * Replay 1 lets a collector that subscribes after getRoomInfo emits still receive the latest
     * value.
     */
    val needInputPwd: SharedFlow<Boolean> = needInputPwdFlow
    val socketInit by lazy { createSocketInitLiveData() }
    private fun createSocketInitLiveData() = MutableLiveData<Boolean>()


    /**
     * 消息透传
     */

    val packMsgLiveData: HFSingleLiveEvent<JSONObject> by lazy { createPackMsgLiveData() }
    private fun createPackMsgLiveData() = HFSingleLiveEvent<JSONObject>()
    /**
     * Fetches pending pass-through messages for key on the IO scheduler and delivers each string
     * on the main thread to dispatchPackMessage. Errors are only logged.
     */
    fun getMsgRoomInSys(key: String) {
        HFLog.dToFile("PackSocketTracker","--getMsgRoomInSys---")
        repository.getMsgRoomInSys(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    HFLog.dToFile("PackSocketTracker","-----getMsgRoomInSys------ onSubscribe---")
                    // Hands the subscription to the base view model's disposable tracking.
                    addDisposable(d)
                }

                override fun onNext(t: String) {
                    HFLog.dToFile("PackSocketTracker","-----getMsgRoomInSys------ onNext---$t")
                    dispatchPackMessage(t)
                }

                override fun onError(e: Throwable) {
                    HFLog.dToFile("PackSocketTracker","-----getMsgRoomInSys------ onError---$e")
                }

                override fun onComplete() {
                    HFLog.dToFile("PackSocketTracker","-----getMsgRoomInSys------ onComplete---")
                }
            })
    }
    /**
     * Expects a root object with "flag" and "content". Only flag "001" is processed, and content
     * may be a JSON array string or a single object string. For example
     * {"flag":"001","content":"[{..},{..}]"} posts two records in array order. Null, empty or
     * literal "fail" input is ignored. A parse error stops the loop, but records already posted
     * stay posted.
     */
    fun dispatchPackMessage(result: String?) {
        if (result.isNullOrEmpty() || TextUtils.equals("fail", result)) return
        try {
            val objectRoot = JSONObject(result)
            val flag = objectRoot.optString("flag")
            val content = objectRoot.optString("content")
            // Any other flag is dropped without logging.
            if (TextUtils.equals("001", flag)) {
                if (JsonParseUtils.isJsonArray(content)) {
                    val array = JSONArray(content)
                    val length = array.length()
                    for (i in 0 until length) {
                        val record = array.getJSONObject(i)
                        postPackMessage(record)
                    }
                } else {
                    val record = JSONObject(content)
                    postPackMessage(record)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the LiveData value setter, which rejects calls off the main thread. Public callers of
     * dispatchPackMessage must therefore already be on the main thread, as getMsgRoomInSys is.
     */
    private fun postPackMessage(objectStr: JSONObject) {
        HFLog.dToFile("PackSocketTracker","------$objectStr")
        packMsgLiveData.value = objectStr
    }

    companion object {
        private const val ASR_TAG = "ASR4386"
    }

    /**
     * Starts as a display state built with default arguments, before any batch arrives.
     */
    private val asrRecommendStateData = MutableLiveData(AsrRecommendDisplayState())
    val asrRecommendState: LiveData<AsrRecommendDisplayState> = asrRecommendStateData
    /**
     * Rotation coroutine for the current batch, cancelled whenever a batch is replaced, consumed
     * or reset.
     */
    private var asrJob: Job? = null
    /**
     * Monotonic id source. handleAsrRecommend pre-increments it for each batch, and invalidating
     * resets bump it too.
     */
    private var asrBatchCounter = 0L
    /**
     * Id of the batch still allowed to update the display and be consumed; null when there is
     * none.
     */
    private var currentAsrBatchId: Long? = null
    /**
     * Gates both the socket listener and the rotation loop.
     */
    private var asrRunning = false

    /**
     * The invalidating reset bumps the counter, so any batch id the UI held from before no longer
     * matches.
     */
    fun startAsrRecommend() {
        asrRunning = true
        resetAsrBatch(true)
        HFLog.dToFile(ASR_TAG, "start")
    }

    fun stopAsrRecommend() {
        asrRunning = false
        resetAsrBatch(true)
        HFLog.dToFile(ASR_TAG, "stop")
    }

    /**
     * Called by the UI once it has used a batch. A mismatched id is ignored. After batch 5 is
     * handled, consume(5) resets without bumping the counter, so the empty state still carries
     * batchId 5 and currentAsrBatchId becomes null. A second consume(5) is then ignored as stale.
     */
    fun consumeAsrRecommend(batchId: Long) {
        if (currentAsrBatchId != batchId) {
            HFLog.dToFile(
                ASR_TAG,
                "ignore stale consume batch=$batchId current=$currentAsrBatchId"
            )
            return
        }
        resetAsrBatch(false)
        HFLog.dToFile(ASR_TAG, "consume batch=$batchId")
    }

    /**
     * 房间信息
     */
    val wrapRoomInfo by lazy { createWrapRoomInfoLiveData() }
    private fun createWrapRoomInfoLiveData() = MutableLiveData<WrapRoomInfo>()

    val wrapLiveRoomInfo by lazy { createWrapLiveRoomInfo() }
    private fun createWrapLiveRoomInfo() = MutableLiveData<NewWrapRoomInfo>()
/******************************房间配置*******************************/
    val wrapLiveRoomPlugin by lazy { createWrapLiveRoomPlugin() }
    private fun createWrapLiveRoomPlugin() = MutableLiveData<RoomPluginBean>()
/************************锁屏回调**********************************/
    val wrapLiveBoxGiftPropLock by lazy { createWrapLiveBoxGiftPropLockEvent() }
    private fun createWrapLiveBoxGiftPropLockEvent() = HFSingleLiveEvent<List<BoxAppendPropsBean>>()
/*****************************直播结束回调********************************/
    val stopLiveRecommend by lazy { createStopLiveRecommendEvent() }
    private fun createStopLiveRecommendEvent() = HFSingleLiveEvent<List<LiveEndRecommendContent>>()
/***************************直播间广告回调*************************************/
    val wrapLiveBoxGiftAd by lazy { createWrapLiveBoxGiftAdEvent() }
    private fun createWrapLiveBoxGiftAdEvent() = HFSingleLiveEvent<List<BoxAppendPropsBean>>()


    /**
     * Latest clear timestamp per room id, kept for the ViewModel's life with one entry per
     * distinct ruid.
     */
    private val roomChatClearTimes = linkedMapOf<String, Long>()
    /**
     * No replay. An event emitted while nothing collects is not kept for later collectors.
     */
    private val roomChatClearFlow = MutableSharedFlow<RoomChatClearEvent>(extraBufferCapacity = 1)
    val roomChatClearEvent: SharedFlow<RoomChatClearEvent> = roomChatClearFlow.asSharedFlow()
    /**
     * Guards against overlapping clearRoomChat requests. Both callbacks reset it.
     */
    private var roomChatClearing = false

    /**
     * Listens for socket type 4386 for the whole ViewModel life. Beans are handled only when
     * typeId is 4386 and asrRunning is true; otherwise they are dropped.
     */
    init {
        listenSocket(
            4386,
            AsrRecommendSocketBean::class.java,
            success = { bean ->
                if (bean.typeId == 4386 && asrRunning) {
                    handleAsrRecommend(bean)
                }
            },
            onError = { exception ->
                HFLog.e(ASR_TAG, "socket observe error: ${exception.message}")
            })
    }

    /**
     * Null when ruid is null or no clear has been recorded for it.
     */
    fun getRoomChatClearTm(ruid: String?): Long? {
        return ruid?.let { roomChatClearTimes[it] }
    }

    /**
     * Passes the content's own ruid as the expected one, so only the positivity and
     * newer-timestamp checks apply. The Boolean result is discarded.
     */
    fun handleRoomChatClear(content: RoomChatClearContent?) {
        applyRoomChatClear(content, content?.ruid?.toString())
    }

    /**
     * Returns false when ruid or clearTm is missing or not positive, or when expectedRuid is blank
     * or different. It returns true for valid content even when it is not newer. With 100 stored,
     * clearTm 90 changes nothing and still returns true. clearTm 120 stores 120 and emits an
     * event.
     */
    fun applyRoomChatClear(content: RoomChatClearContent?, expectedRuid: String?): Boolean {
        val ruid = content?.ruid?.takeIf { it > 0 }?.toString() ?: return false
        val clearTm = content.clearTm?.takeIf { it > 0 } ?: return false
        if (expectedRuid.isNullOrBlank() || ruid != expectedRuid) {
            return false
        }
        // A room with no entry counts as 0, so its first positive clear is always recorded.
        if (clearTm > (roomChatClearTimes[ruid] ?: 0L)) {
            roomChatClearTimes[ruid] = clearTm
            roomChatClearFlow.tryEmit(RoomChatClearEvent(ruid, clearTm))
        }
        return true
    }

    /**
     * Blank or null ruid is ignored, and a second call while a request is in flight is dropped.
     * The success toast appears only if the server's content validates against targetRuid.
     */
    fun clearRoomChat(ruid: String?) {
        val targetRuid = ruid?.takeIf { it.isNotBlank() } ?: return
        if (roomChatClearing) {
            return
        }
        roomChatClearing = true
        requestHttp(
            request = {
                repository.clearRoomChat(targetRuid)
            },
            success = { content ->
                roomChatClearing = false
                if (applyRoomChatClear(content, targetRuid)) {
                    Toaster.show(R.string.room_chat_clear_success)
                } else {
                    HFLog.e(tag, "clearRoomChat invalid content: $content")
                    Toaster.show(R.string.room_chat_clear_failed)
                }
            },
            onError = { throwable ->
                roomChatClearing = false
                HFLog.e(tag, "clearRoomChat error: $throwable")
                val message = throwable.errorMessage
                if (message.isNullOrBlank()) {
                    // Generic failure text is used when the error carries no message; otherwise
                    // the server's message is shown.
                    Toaster.show(R.string.room_chat_clear_failed)
                } else {
                    Toaster.show(throwable.errorMessage)
                }
            })
    }


    /**
     * Posts whatever the server returns to wrapLiveRoomPlugin, including null content.
     */
    fun getPlugin(ruid: String?){
        repository.getPlugin(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<RoomPluginBean>(){
                override fun onSucceed(content: RoomPluginBean?) {
                    wrapLiveRoomPlugin.postValue(content)
                }
            })
    }

    /**
     * Skipped for null or empty ruid. The server response is ignored.
     */
    fun fistFlyFloat(fistId: String, ruid: String?) {
        if (ruid.isNullOrEmpty()) return
        repository.fistFlyFloat(fistId,ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>(){
                override fun onSucceed(content: String?) {
                }
            })
    }

    /**
     * Success posts the result to wrapLiveRoomInfo. Error code "104" emits true on needInputPwd,
     * and "402" posts the error message to inRoomError. Other codes go to dealServerException.
     */
    fun getRoomInfo(ruid: String?, uid: String?) {
        HFLog.d(tag,"getRoomInfo")
        requestHttp(
            request = {
                        repository.getRoomInfo(ruid,uid)
            },
            success = {
                HFLog.d("RoomInfoViewModel","--getRoomInfo---$it")
                HFLog.d("RoomInfoViewModel","--getRoomInfo---${it.liveinfo?.stream}")
                wrapLiveRoomInfo.postValue(it)
            },
            onError = {
                HFLog.e(tag, "getRoomInfo onError : $it")
                when (it.errorCode) {
                    "104" -> {
                        // emit is a suspending call, so this error handler runs in a coroutine.
                        needInputPwdFlow.emit(true)
                    }
                    "402" -> {
                        inRoomError.postValue(it.errorMessage)
                    }
                    else -> {
                        dealServerException(it)
                    }
                }
            }
        )
    }

    /**
     * On success, shows the server text and broadcasts RadioRoomPwdChangeEvent(1) over HFBus;
     * clearRadioRoomPwd broadcasts 0. Errors are only logged.
     */
    fun setRadioRoomPwd(ruid: String, pwd: String, open: Boolean, mode: Int) {
        requestHttp(
            request = {
                repository.setRadioRoomPwd(ruid, pwd, open, mode)
            },
            success = {
                HFLog.d(tag, "publishControl success $it")
                Toaster.show(it)
                HFBus.getInstance()
                    .postEvent(RadioRoomPwdChangeEvent(1))
            },
            onError = {
                HFLog.e(tag, "publishControl error : $it")
            }
        )
    }

    /**
     * Returns a fresh flow with no replay or buffer. The caller must be collecting before the
     * request succeeds, or the true value is lost. Failures emit nothing and only show a toast.
     */
    fun checkRadioRoomPwd(ruid: String, pwd: String): SharedFlow<Boolean> {
        val result = MutableSharedFlow<Boolean>()
        requestHttp(
            request = {
                repository.checkRadioRoomPwd(ruid, pwd)
            },
            success = {
                HFLog.d(tag, "checkRadioRoomPwd success : $it")
                result.emit(true)
            },
            onError = {
                HFLog.e(tag, "checkRadioRoomPwd error: $it")
                val errorMsg = it.message
                if (it.errorCode == "-1001" || errorMsg == null || errorMsg.isEmpty()) {
                    // Code "-1001" or a null or empty message falls back to the fixed failure
                    // text.
                    Toaster.show("验证失败")
                } else {
                    Toaster.show(it.message)
                }
            }
        )
        return result.asSharedFlow()
    }

    fun clearRadioRoomPwd(ruid: String, force: Boolean) {
        requestHttp(
            request = {
                repository.clearRadioRoomPwd(ruid, force)
            },
            success = {
                HFLog.d(tag, "publishControl success $it")
                Toaster.show(it)
                HFBus.getInstance()
                    .postEvent(RadioRoomPwdChangeEvent(0))
            },
            onError = {
                HFLog.e(tag, "publishControl error : $it")
            }
        )
    }

    /**
     * Server text is toasted only when it is non-empty. Errors are only logged.
     */
    fun publishControl(ruid: String, act: String) {
        requestHttp(
            request = {
                repository.publishControl(ruid, act)
            },
            success = {
                HFLog.d(tag, "publishControl success $it")
                if (it.isNotEmpty()) {
                    Toaster.show(it)
                }
            },
            onError = {
                HFLog.e(tag, "publishControl error : $it")
            }
        )
    }

    /**
     * Same pattern as publishControl, using the repository's offRadioRoomLive call.
     */
    fun offLive(uid: String) {
        requestHttp(
            request = {
                repository.offRadioRoomLive(uid)
            },
            success = {
                HFLog.d(tag, "offLive success $it")
                if (it.isNotEmpty()) {
                    Toaster.show(it)
                }
            },
            onError = {
                HFLog.e(tag, "offLive error : $it")
            }
        )
    }

    /**
     * Success broadcasts ClearCharmSuccessEvent on HFBus. Errors are only logged.
     */
    fun clearLoveHouse(uid: String?) {
        requestHttp(
            request = {
                repository.clearLoveHouse(uid)
            },
            success = {
                HFLog.d(tag,"clearLoveHouse success $it")
                HFBus.getInstance().postEvent(ClearCharmSuccessEvent())
            },
            onError = {
                HFLog.e(tag,"clearLoveHouse error : $it")
            }
        )
    }

    /**
     * Posts the list, possibly null, to wrapLiveBoxGiftPropLock. Service errors are only logged.
     */
    fun getBoxAppendProps(ruid: String?){
        repository.getBoxAppendProps(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<List<BoxAppendPropsBean>>(){
                override fun onSucceed(content: List<BoxAppendPropsBean>?) {
                    wrapLiveBoxGiftPropLock.postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(tag,"-----getRecLiveAfterStop--onServiceError-${e?.message}")
                }
            })
    }

    /**
     * 直播结束后的推荐
     */
    fun getRecLiveAfterStop(ruid: String?) {
        // Null or empty ruid skips the request. A result, possibly null, is posted to
        // stopLiveRecommend.
        if (ruid.isNullOrEmpty()) return
        repository.getRecLiveAfterStop(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<List<LiveEndRecommendContent>>(){
                override fun onSucceed(content: List<LiveEndRecommendContent>?) {
                    HFLog.dToFile(tag,"-----getRecLiveAfterStop--success-$content")
                    stopLiveRecommend.postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(tag,"-----getRecLiveAfterStop--onServiceError-${e?.message}")
                }
            })
    }

    /**
     * 广告
     */
    fun getBoxRoomAd(ruid: String?){
        // Posts the ad list, possibly null, to wrapLiveBoxGiftAd. Service errors are only logged.
        repository.getBoxRoomAd(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<List<BoxAppendPropsBean>>(){
                override fun onSucceed(content: List<BoxAppendPropsBean>?) {
                    wrapLiveBoxGiftAd.postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(tag,"-----getRecLiveAfterStop--onServiceError-${e?.message}")
                }
            })
    }

    /**
     * Trims messages and drops null or blank ones. The interval becomes at least 1 second, and 1
     * when missing. For [" a ","","b","c"] with interval 0, the list is [a,b,c] at 1s. "a" shows
     * at once, then "b" after 1s, "c" after 2s, "a" after 3s, and so on.
     */
    private fun handleAsrRecommend(bean: AsrRecommendSocketBean) {
        val msgList = bean.content?.msgList.orEmpty()
            .mapNotNull { it?.trim()?.takeIf { value -> value.isNotEmpty() } }
        val loopInterval = bean.content?.loopInterval?.coerceAtLeast(1) ?: 1
        // Each incoming batch gets a new id even if it turns out empty.
        val batchId = ++asrBatchCounter
        // Cancels the previous batch's rotation before the new batch becomes current.
        asrJob?.cancel()
        asrJob = null
        currentAsrBatchId = batchId
        HFLog.dToFile(
            ASR_TAG,
            "receive batch=$batchId count=${msgList.size} interval=$loopInterval"
        )
        // With no messages there is nothing to consume, so the current id is cleared. The UI still
        // receives the new batchId with no content.
        if (msgList.isEmpty()) {
            currentAsrBatchId = null
            asrRecommendStateData.value = AsrRecommendDisplayState(batchId = batchId)
            return
        }

        asrRecommendStateData.value = AsrRecommendDisplayState(content = msgList.first(), batchId = batchId)
        // A single message stays displayed without a rotation job.
        if (msgList.size == 1) {
            return
        }

        // Rotate through the remaining messages until the batch is replaced or stopped
        var index = 1
        // viewModelScope runs on the main dispatcher, so the value setter below is used on the
        // main thread.
        asrJob = viewModelScope.launch {
            // Covers a stop, consume or new batch that happens before the coroutine first runs.
            if (!asrRunning || currentAsrBatchId != batchId) {
                return@launch
            }
            // The first message has already been shown, so wait one interval before showing index
            // 1.
            delay(loopInterval * 1000L)
            while (true) {
                if (!asrRunning || currentAsrBatchId != batchId) {
                    break
                }
                asrRecommendStateData.value = AsrRecommendDisplayState(
                    content = msgList[index],
                    batchId = batchId
                )
                // Wraps to 0. With three messages the shown indexes go 1, 2, 0, 1, and so on.
                index = (index + 1) % msgList.size
                // Rechecks so that a cancellation or batch change seen after the update skips the
                // delay.
                if (!asrRunning || currentAsrBatchId != batchId) {
                    break
                }
                delay(loopInterval * 1000L)
            }
        }
    }

    /**
     * Cancels rotation and clears the current id. Invalidating bumps the counter: from 5, stop
     * leaves an empty state with batchId 6, and the next batch gets 7. Without invalidation the
     * empty state keeps the current counter value.
     */
    private fun resetAsrBatch(invalidateBatch: Boolean) {
        asrJob?.cancel()
        asrJob = null
        currentAsrBatchId = null
        if (invalidateBatch) {
            asrBatchCounter++
        }
        asrRecommendStateData.value = AsrRecommendDisplayState(batchId = asrBatchCounter)
    }
}
