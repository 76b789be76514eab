/*
 * Exposes fast voice relation operations to a UI layer as one-shot events: config, invites,
 * relation details, the wall, and release actions. Each public method passes a repository call to
 * request. request hands that call and a success callback to requestHttp, and the callback pushes
 * the result into a private MutableSharedFlow whose read-only view observers collect. Failures
 * from every operation go to the one shared error flow rather than to per-operation flows. All
 * flows are created with default SharedFlow settings and no replay, so a collector must already be
 * active before a method is called or its result is lost.
 */
package com.hf.usercenter.viewmodel

import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.usercenter.bean.FastVoiceAcceptInviteBean
import com.hf.usercenter.bean.FastVoiceInviteBean
import com.hf.usercenter.bean.FastVoiceInviteDetailBean
import com.hf.usercenter.bean.FastVoiceInviteListBean
import com.hf.usercenter.bean.FastVoiceOperationResultBean
import com.hf.usercenter.bean.FastVoiceRelationConfigBean
import com.hf.usercenter.bean.FastVoiceRelationDetailBean
import com.hf.usercenter.bean.FastVoiceRelationWallBean
import com.hf.usercenter.bean.FastVoiceReleaseDueBean
import com.hf.usercenter.bean.FastVoiceUnlockSlotBean
import com.hf.usercenter.repository.FastVoiceRelationRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FastVoiceRelationViewModel : BaseViewModel<FastVoiceRelationRepository>() {

    /**
     * Builds a new FastVoiceRelationRepository on each call; the request lambdas below reach it
     * through the inherited repository property.
     */
    override fun createRepository(): FastVoiceRelationRepository = FastVoiceRelationRepository()

    /**
     * No replay and no extra buffer: emit suspends until current collectors take the value, and a
     * value emitted while nobody collects is dropped. The same holds for every flow below.
     */
    private val _config = MutableSharedFlow<FastVoiceRelationConfigBean>()
    val config: SharedFlow<FastVoiceRelationConfigBean> = _config.asSharedFlow()

    private val _pendingInvite = MutableSharedFlow<List<FastVoiceInviteBean>>()
    val pendingInvite: SharedFlow<List<FastVoiceInviteBean>> = _pendingInvite.asSharedFlow()

    private val _inviteDetail = MutableSharedFlow<FastVoiceInviteBean>()
    val inviteDetail: SharedFlow<FastVoiceInviteBean> = _inviteDetail.asSharedFlow()

    private val _relationDetail = MutableSharedFlow<FastVoiceRelationDetailBean>()
    val relationDetail: SharedFlow<FastVoiceRelationDetailBean> = _relationDetail.asSharedFlow()

    private val _wall = MutableSharedFlow<FastVoiceRelationWallBean>()
    val wall: SharedFlow<FastVoiceRelationWallBean> = _wall.asSharedFlow()

    private val _acceptResult = MutableSharedFlow<FastVoiceAcceptInviteBean>()
    val acceptResult: SharedFlow<FastVoiceAcceptInviteBean> = _acceptResult.asSharedFlow()

    private val _rejectResult = MutableSharedFlow<FastVoiceOperationResultBean>()
    val rejectResult: SharedFlow<FastVoiceOperationResultBean> = _rejectResult.asSharedFlow()

    private val _unlockResult = MutableSharedFlow<FastVoiceUnlockSlotBean>()
    val unlockResult: SharedFlow<FastVoiceUnlockSlotBean> = _unlockResult.asSharedFlow()

    private val _applyReleaseResult = MutableSharedFlow<FastVoiceReleaseDueBean>()
    val applyReleaseResult: SharedFlow<FastVoiceReleaseDueBean> = _applyReleaseResult.asSharedFlow()

    private val _cancelReleaseResult = MutableSharedFlow<FastVoiceOperationResultBean>()
    val cancelReleaseResult: SharedFlow<FastVoiceOperationResultBean> = _cancelReleaseResult.asSharedFlow()

    private val _forceReleaseResult = MutableSharedFlow<FastVoiceOperationResultBean>()
    val forceReleaseResult: SharedFlow<FastVoiceOperationResultBean> = _forceReleaseResult.asSharedFlow()

    /**
     * Shared by all operations, so a collector cannot tell from the message alone which call
     * failed.
     */
    private val _error = MutableSharedFlow<String>()
    val error: SharedFlow<String> = _error.asSharedFlow()

    fun getConfig() {
        request({ repository.getConfig() }, { _config.emit(it) })
    }

    fun getPendingInvite() {
        // Only the inviteList field is forwarded, so observers receive the bare list rather than
        // the response wrapper.
        request({ repository.getPendingInvite() }, { _pendingInvite.emit(it.inviteList) })
    }

    fun getInviteDetail(inviteId: Long) {
        // When the response's invite is null, nothing is emitted on inviteDetail and nothing on
        // error either, so the observer simply sees no event.
        request({ repository.getInviteDetail(inviteId) }) { detail ->
            detail.invite?.let { _inviteDetail.emit(it) }
        }
    }

    fun getRelationDetail(operateTimesId: Long) {
        request({ repository.getRelationDetail(operateTimesId) }, { _relationDetail.emit(it) })
    }

    fun getWall(uid: String) {
        request({ repository.getWall(uid) }, { _wall.emit(it) })
    }

    /**
     * Both sharing flags default to false, so acceptInvite(5) sends acceptInvite(5, false, false)
     * to the repository.
     */
    fun acceptInvite(operateTimesId: Long, isAcceptWx: Boolean = false, isAcceptQq: Boolean = false) {
        request({ repository.acceptInvite(operateTimesId, isAcceptWx, isAcceptQq) }, { _acceptResult.emit(it) })
    }

    fun rejectInvite(operateTimesId: Long) {
        request({ repository.rejectInvite(operateTimesId) }, { _rejectResult.emit(it) })
    }

    fun unlockSlot() {
        request({ repository.unlockSlot() }, { _unlockResult.emit(it) })
    }

    fun applyRelease(operateTimesId: Long) {
        request({ repository.applyRelease(operateTimesId) }, { _applyReleaseResult.emit(it) })
    }

    fun cancelRelease(operateTimesId: Long) {
        request({ repository.cancelRelease(operateTimesId) }, { _cancelReleaseResult.emit(it) })
    }

    fun forceRelease(operateTimesId: Long) {
        request({ repository.forceRelease(operateTimesId) }, { _forceReleaseResult.emit(it) })
    }

    // Runs the request and reports any failure message through the error flow.
    fun <T> request(
        block: suspend () -> HttpContentBean<T>?,
        onSuccess: suspend (T) -> Unit
    ) {
        // The third lambda turns a Throwable into a message. When that message is null, the fixed
        // fallback text is emitted instead, so error never carries null.
        requestHttp(
            this,
            block,
            onSuccess,
            { throwable -> _error.emit(throwable.message ?: "请求失败") }
        )
    }
}
