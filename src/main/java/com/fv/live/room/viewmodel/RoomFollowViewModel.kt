/*
 * Loads followed-anchor data for a live room and publishes each result through an
 * HFSingleLiveEvent that is created lazily. getRoomFollowList uses RxJava: it subscribes on the IO
 * scheduler, delivers on the main thread and is bound to the view model's lifecycle through
 * bindLifecycle. getHomeFollowLiveList uses the coroutine helper launchHttp, which takes separate
 * success and error callbacks. On both paths this class only logs failures, so observers get no
 * update when a request fails.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.FollowLiveAnchorBean
import com.fv.live.room.bean.RoomFollowBean
import com.fv.live.room.repository.RoomFollowRepository
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomFollowViewModel : BaseViewModel<RoomFollowRepository>() {
    private val roomFollowListLazy = lazy { createRoomFollowEvent() }
    val roomFollowList: HFSingleLiveEvent<RoomFollowBean> by roomFollowListLazy
    private val followLiveListLazy = lazy { createFollowLiveEvent() }
    val followLiveList: HFSingleLiveEvent<FollowLiveAnchorBean> by followLiveListLazy
    override fun createRepository(): RoomFollowRepository {
        return RoomFollowRepository()
    }

    /**
     * uid and rid are passed through unchanged, nulls included.
     */
    fun getRoomFollowList(uid: String?, rid: String?) {
        repository.getRoomFollowList(uid, rid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<RoomFollowBean>() {
                // observeOn puts this callback on the main thread, where setValue is allowed.
                public override fun onSucceed(bean: RoomFollowBean?) {
                    HFLog.d(TAG, "--getRoomFollowList---" + bean)
                    // A null body is dropped, leaving observers without an update.
                    if (bean != null) roomFollowList.setValue(bean)
                }

                // The base observer handles the error first, and then the message is only logged
                // here.
                public override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.d(TAG, "--getRoomFollowList---" + e?.message)
                }
            })
    }

    fun getHomeFollowLiveList() {
        // The lambda performs the request, onSuccess hands the bean to postFollowLiveList, and
        // onError hands the exception to logFollowListError.
        launchHttp({ repository.getFollowLiveAnchor() }, callback = {
            onSuccess(::postFollowLiveList)
            onError { logFollowListError(it) }
        })
    }

    private fun postFollowLiveList(bean: FollowLiveAnchorBean) {
        HFLog.d("HomeViewModel", "---getNewHomeInfo success $bean")
        // Assigning value is the same as setValue, which LiveData only allows on the main thread.
        followLiveList.value = bean
    }

    private fun logFollowListError(e: HFServerException) {
        HFLog.d("HomeViewModel", "---getNewHomeInfo error $e")
    }

    companion object {
        const val TAG: String = "RoomFollowViewModel"

        private fun createRoomFollowEvent(): HFSingleLiveEvent<RoomFollowBean> {
            return HFSingleLiveEvent()
        }

        private fun createFollowLiveEvent(): HFSingleLiveEvent<FollowLiveAnchorBean> {
            return HFSingleLiveEvent()
        }
    }
}
