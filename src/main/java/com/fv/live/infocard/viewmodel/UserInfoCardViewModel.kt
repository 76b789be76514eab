/*
 * Backs a user info card: it loads the profile card, runs user and room blacklist requests through
 * requestHttp or launchHttp, and sends room privilege actions (mute, unmute, kick, close ip, add
 * or revoke admin) as repository Observables of TcpResponse. Each result is written into one of
 * five lazily created LiveData fields that the UI observes. Privilege responses flow through
 * subscribePrivResponse into dealUserPrivSocketResult, which turns a successful response into a
 * tip string on handlePrivTipsLiveData. The repository comes from createRepository.
 */
package com.fv.live.infocard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fv.live.infocard.repository.UserInfoCardRepository
import com.hf.baselib.bean.BlacklistBean
import com.hf.baselib.bean.UserCardBean
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class UserInfoCardViewModel : BaseViewModel<UserInfoCardRepository>() {
    override fun createRepository(): UserInfoCardRepository {
        return UserInfoCardRepository()
    }

    private val logTag = "UserInfoCardViewModel"

    /**
     * Each holder is created on first access; the tip, imBlack and userBlackList holders are
     * HFSingleLiveEvent, while profile and room blacklist use plain MutableLiveData.
     */
    val handlePrivTipsLiveData by lazy { createHandlePrivTipsLiveData() }
    val userProfileInfoSuccess by lazy { createUserProfileInfoSuccessLiveData() }
    val imBlack by lazy { createImBlackLiveData() }
    val userBlackList by lazy { createUserBlackListLiveData() }
    val roomBlackList by lazy { createRoomBlackListLiveData() }

    /**
     * 用户黑名单操作
     */
    fun userBlack(act: String, tuid: String) {
        // The callback block receives a CoroutineRequestCallBack<String> as its receiver and
        // passes it to handleUserBlackCallback, which registers the success and error handlers
        // that feed imBlack.
        launchHttp(
            block = { repository.userBlack(act, tuid) },
            callback = {
                handleUserBlackCallback(this@UserInfoCardViewModel, this)
            })
    }

    /**
     * 拉黑用户
     */
    fun userBlackList(tuid: String, curRuid: String) {
        requestHttp(request = { repository.blackListUser(tuid, curRuid) },
            success = {
                HFLog.d("MsgViewModel", "userBlackList success : $it")
                if(it.isNotEmpty()){
                    Toaster.show(it)
                }
                userBlackList.value = it
            },
            onError = {
                HFLog.eToFile("MsgViewModel", "userBlackList error: $it")
                it.message?.run {
                    // Only a non-null, non-blank error message is toasted; otherwise the failure
                    // is just logged.
                    this.takeIf {it.isNotBlank()}?.run {
                        Toaster.show(this)
                    }
                }
            })
    }

    /**
     * 用户信息
     */
    fun userProfileInfo(uid: String, ruid: String) {
        requestHttp<UserCardBean>(
            request = { repository.userProfileInfo(uid, ruid) },
            success = {
                userProfileInfoSuccess.postValue(it)
            },
            onError = {
                HFLog.d(logTag, "onFail : $it")
            })
    }

    /**
     * 解除禁言
     */
    fun enableSpeak(uid: String, rid: String) {
        subscribePrivResponse(repository.enableSpeak(uid, rid))
    }

    /**
     * 禁言
     */
    fun disableSpeak(uid: String, rid: String, duration: Long) {
        // The duration is sent as its decimal string, e.g. 600 becomes "600"; kickOutRoom does the
        // same.
        subscribePrivResponse(repository.disableSpeak(uid, rid, duration.toString()))
    }

    /**
     * 踢出房间
     */
    fun kickOutRoom(uid: String, rid: String, duration: Long) {
        subscribePrivResponse(repository.kickOutRoom(uid, rid, duration.toString()))
    }

    /**
     * 关闭ip
     */
    fun closeIp(uid: String, rid: String) {
        subscribePrivResponse(repository.closeIp(uid, rid))
    }

    /**
     * 增加管理员
     */
    fun addAdmin(uid: String, rid: String) {
        subscribePrivResponse(repository.addAdmin(uid, rid))
    }

    /**
     * 撤销管理员
     */
    fun revokeAdmin(uid: String, rid: String) {
        subscribePrivResponse(repository.revokeAdmin(uid, rid))
    }

    /**
     *  处理用户操作 socket的返回，主要是针对禁言，踢出房间，升撤管理等事件提示处理
     */
    fun dealUserPrivSocketResult(tcpResponse: TcpResponse?) {
        // A null response does nothing, and a response whose isSucceed is false posts no tip.
        tcpResponse?.run {
            HFLog.d(logTag, "----dealUserPrivSocketResult----$this")
            if (tcpResponse.isSucceed) {
                // The response type t picks the tip text; any type not listed, e.g.
                // "priv_closeip", gets the generic success text.
                val tips = when (tcpResponse.t) {
                    "priv_stopmsg" -> "禁言操作已成功"
                    "priv_kill" -> "踢出房间操作已成功"
                    "priv_setadmin" -> "升管理操作已成功"
                    "priv_deladmin" -> "撤管理操作已成功"
                    "priv_recover" -> "解除禁言操作已成功"
                    else -> "操作成功"
                }
                handlePrivTipsLiveData.postValue(tips)
            }
        }
    }

    private fun subscribePrivResponse(observable: Observable<TcpResponse>) {
        // Responses are moved to the main thread before dealUserPrivSocketResult runs, and the
        // stream passes through bindLifecycle() before subscribing; errors are only logged and
        // produce no tip.
        observable.observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(
                { response ->
                    HFLog.dToFile(logTag, "----dealUserPrivSocketResponse  --response-$response")
                    dealUserPrivSocketResult(response)
                },
                { error ->
                    HFLog.dToFile(logTag, "----dealUserPrivSocketResponse  --error-$error")
                })
    }

    /**
     * 房间的黑名单
     */
    fun getRoomBlackList(ruid: String, page: Int) {
        // Each page result replaces the whole roomBlackList value rather than appending to it.
        requestHttp(
            request = { repository.getRoomBlackList(ruid, page) },
            success = {
                HFLog.d("MsgViewModel", "getRoomBlackList success : $it")
                roomBlackList.value = it
            },
            onError = {
                HFLog.eToFile("MsgViewModel", "getRoomBlackList error: $it")
            })
    }

    /**
     * 删除房间的黑名单
     */
    fun deleteRoomBlackList(ruid: String, tuid: String) {
        requestHttp(
            request = { repository.deleteRoomBlackList(ruid, tuid) },
            success = {
                HFLog.d("MsgViewModel", "deleteRoomBlackList success : $it")
                if(it.isNotEmpty()){
                    Toaster.show(it)
                }
                getRoomBlackList(ruid, 1)
            },
            onError = {
                HFLog.eToFile("MsgViewModel", "deleteRoomBlackList error: $it")
                Toaster.show("操作失败")
            })
    }

    //处理黑名单操作的结果
    private fun handleUserBlackCallback(model: UserInfoCardViewModel, back: CoroutineRequestCallBack<String>) {
        // Both handlers are registered on the callback object; the success result, which may be
        // null, is passed to postImBlackResult.
        back.onSuccess {
            postImBlackResult(model, it)
        }
        back.onError {
            HFLog.d("MsgViewModel", "---imBlack error $it")
        }
    }

    private fun postImBlackResult(model: UserInfoCardViewModel, it: String?) {
        HFLog.d("MsgViewModel", "---imBlack success $it")
        // The value is set on the model passed in, which launchHttp's callback supplies as this
        // same view model.
        model.imBlack.value = it
    }

    private fun createHandlePrivTipsLiveData() = HFSingleLiveEvent<String>()

    private fun createImBlackLiveData() = HFSingleLiveEvent<String>()

    private fun createUserBlackListLiveData() = HFSingleLiveEvent<String>()

    private fun createRoomBlackListLiveData() = MutableLiveData<BlacklistBean>()

    private fun createUserProfileInfoSuccessLiveData() = MutableLiveData<UserCardBean>()
}
