/*
 * Handles the actions on a user's dynamics: following, deleting, loading details, and liking or
 * unliking. Each public action sends one repository call through launchHttp. On success it stores
 * the returned value in its own single-live event, which the UI reads through the matching getter,
 * and logs the value. Of these actions, only userDynamicDetails defines an onError handler. The
 * events are created lazily, on first access.
 */
package com.fv.live.dynamics.viewmodel

import com.fv.live.dynamics.repository.UserDynamicsRepository
import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class UserDynamicsViewModel : BaseViewModel<UserDynamicsRepository>() {
    private val tag = "UserDynamicsViewModel"

    private val imAddBlackLiveData by lazy { HFSingleLiveEvent<String>() }

    @get:JvmName("dynamicDetailsLiveDataValue")
    private val dynamicDetailsLiveData by lazy { HFSingleLiveEvent<UserDynamicsBean>() }

    /**
     * The Unit payload carries no data; firing the event only signals that loading the details
     * failed.
     */
    private val dynamicDetailsFailedLiveData by lazy { HFSingleLiveEvent<Unit>() }

    @get:JvmName("messageLikeLiveDataValue")
    private val messageLikeLiveData by lazy { HFSingleLiveEvent<String>() }

    @get:JvmName("messageDeleteLiveDataValue")
    private val messageDeleteLiveData by lazy { HFSingleLiveEvent<String>() }

    @get:JvmName("followLiveDataValue")
    private val followLiveData by lazy { HFSingleLiveEvent<String>() }

    override fun createRepository(): UserDynamicsRepository {
        return UserDynamicsRepository()
    }

    fun getImAddBlack(): HFSingleLiveEvent<String> = imAddBlackLiveData

    fun getDynamicDetailsLiveData(): HFSingleLiveEvent<UserDynamicsBean> = dynamicDetailsLiveData

    fun getDynamicDetailsFailed(): HFSingleLiveEvent<Unit> = dynamicDetailsFailedLiveData

    fun getMessageLikeLiveData(): HFSingleLiveEvent<String> = messageLikeLiveData

    fun getMessageDeleteLiveData(): HFSingleLiveEvent<String> = messageDeleteLiveData

    fun getFollowLiveData(): HFSingleLiveEvent<String> = followLiveData

    fun addMineFollow(id: String) {
        launchHttp({
            repository.addMineFollow(id)
        }) {
            onSuccess {
                getFollowLiveData().value = it
                HFLog.d(tag, "---addMineFollow success $it")
            }
        }
    }

    fun userDynamicDelete(id: String) {
        launchHttp({
            repository.userDynamicDelete(id)
        }) {
            onSuccess {
                getMessageDeleteLiveData().value = it
                HFLog.d(tag, "---userDynamicDelete success $it")
            }
        }
    }

    fun userDynamicDetails(id: String) {
        launchHttp({
            repository.userDynamicDetails(id)
        }) {
            onSuccess {
                getDynamicDetailsLiveData().value = it
                HFLog.d(tag, "---userDynamicDetails success $it")
            }
            // When the details fail to load, the UI is told through a separate event, and the
            // error code and message are written to the file log rather than the debug log.
            onError {
                getDynamicDetailsFailed().call()
                HFLog.eToFile(tag, "---userDynamicDetails failed ${it.errorCode} ${it.message}")
            }
        }
    }

    fun userMessageLike(id: String) {
        launchHttp({
            repository.userMessageLike(id)
        }) {
            onSuccess {
                getMessageLikeLiveData().value = it
                HFLog.d(tag, "---userMessageLike success $it")
            }
        }
    }

    /**
     * This action writes to messageLikeLiveData, the same event as userMessageLike, so an observer
     * receives like and unlike results on one event.
     */
    fun userMessageNoLike(id: String) {
        launchHttp({
            repository.userMessageNoLike(id)
        }) {
            onSuccess {
                getMessageLikeLiveData().value = it
                HFLog.d(tag, "---userMessageNoLike success $it")
            }
        }
    }
}
