/*
 * Sends follow-status queries and follow or unfollow requests through the repository as RxJava
 * streams, and reports the results on single-shot live events. Every request subscribes on the io
 * scheduler, delivers on the Android main thread, and is bound to the view model's lifecycle
 * through bindLifecycle before an HFHttpObserver handles it. Each outcome has its own event.
 * followStatus carries a single check, and followStatusLiveData gets one event per entry of a
 * batch map. followAddSuccess and followDelSuccess report successes, and followFail carries the
 * target uid when a request fails.
 */
package com.hf.baselib.viewmodel

import android.text.TextUtils
import com.hf.baselib.bean.FollowBatchResult
import com.hf.baselib.bean.FollowResultEvent
import com.hf.baselib.net.exception.HFHttpCode
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.request.RoomFollowRepository
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomFollowViewModel : BaseViewModel<RoomFollowRepository>() {


    override fun createRepository(): RoomFollowRepository {
        return RoomFollowRepository()
    }

    private val logTag: String = "FollowViewModel"

    //关注结果 数据通知
    val followStatusLiveData: HFSingleLiveEvent<FollowResultEvent> by lazy {
        createFollowStatusLiveDataEvent()
    }

    companion object {

        private fun createFollowStatusLiveDataEvent(): HFSingleLiveEvent<FollowResultEvent> {
            return HFSingleLiveEvent<FollowResultEvent>()
        }

        private fun createFollowAddSuccessEvent(): HFSingleLiveEvent<String> {
            return HFSingleLiveEvent<String>()
        }

        private fun createFollowDelSuccessEvent(): HFSingleLiveEvent<String> {
            return HFSingleLiveEvent<String>()
        }

        private fun createFollowStatusEvent(): HFSingleLiveEvent<Boolean> {
            return HFSingleLiveEvent<Boolean>()
        }

    }

    //关注成功
    val followAddSuccess: HFSingleLiveEvent<String> by lazy { createFollowAddSuccessEvent() }

    //取消关注成功
    val followDelSuccess: HFSingleLiveEvent<String> by lazy { createFollowDelSuccessEvent() }

    val followStatus: HFSingleLiveEvent<Boolean> by lazy { createFollowStatusEvent() }

    //关注或取消关注失败，携带对方 uid
    val followFail: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent<String>() }

    /**
     * 获取关注状态
     */
    fun getFollowStatus(ruid : String?, rid : String?) {
        // A null or empty target uid sends no request, and followStatus keeps whatever value it
        // had.
        if (ruid.isNullOrEmpty()){
            return
        }
        repository.getFollowStatus(ruid, rid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>(){
                override fun onSucceed(content: String?) {
                    // Only the exact string "1" counts as following. Null, "0" or any other
                    // content posts false.
                    followStatus.postValue(TextUtils.equals(content, "1"))
                }

                override fun onServiceError(e: HFServerException?) {
                    // A server error is posted as false, so observers cannot tell it apart from a
                    // real "not following" answer.
                    followStatus.postValue(false)
                }

            })
    }

    /**
     * 批量获取关注列表
     */
    fun getFollowMap(tuids : String?) {
        // No request is made unless a user is logged in. Only a null tuids is rejected; an empty
        // string still goes to the repository.
        if (UserInfoUtils.getLoginUid().isNullOrEmpty()) {
            return
        }

        if (tuids == null) {
            return
        }

        repository.getFollowMap(tuids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<FollowBatchResult>(){
                override fun onSucceed(content: FollowBatchResult?) {
                    // A null result or a null follow map produces no events.
                    content?.run {
                        follow?.apply {

                            HFLog.dToFile(logTag, "getFollowMap ----> ${follow}")

                            // Each map entry becomes one event. For example, {"42":"1","7":"0"}
                            // yields an event keyed 42 with isFollow true and one keyed 7 with
                            // isFollow false, both with operate 1 and flag SUCCESS_001.
                            this.forEach {
                                val followEvent = FollowResultEvent(it.key).apply {
                                    this.operate = 1
                                    this.flag = HFHttpCode.SUCCESS_001
                                    this.isFollow = TextUtils.equals(it.value, "1")
                                }
                                // setValue can be called directly because observeOn delivers this
                                // callback on the main thread.
                                followStatusLiveData.setValue(followEvent)
                            }
                        }
                    }
                }
            })

    }


    /**
     * 关注
     */
    fun userFollowAdd(uid: String,follow_method : Int?=0 ){
        // follow_method defaults to 0, and a null passed by the caller goes to the repository
        // unchanged.
        repository.userFollowAdd(uid,follow_method)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---userFollowAdd  onSucceed --- $content")

                    // The server's success text is shown as a toast, while followAddSuccess
                    // carries the target uid rather than that text. A null content shows no toast
                    // and emits nothing.
                    content?.let { success ->
                        Toaster.showShort(success)
                        followAddSuccess.value = uid
                    }

                }

                override fun onServiceError(e: HFServerException?) {
                    // The base observer's handling runs first, then the server's message is
                    // toasted. This override does not set followFail itself.
                    super.onServiceError(e)

                    HFLog.dToFile(logTag, "---userFollowAdd---loginError $e")

                    e?.let { exception ->
                        Toaster.showShort(exception.message)
                    }

                }

                override fun onFail(throwable: Throwable?, isServerError: Boolean?) {
                    // Emits the target uid so observers can tell which user's request failed.
                    followFail.value = uid
                }

            })
    }

    /**
     * 取消关注
     */
    fun userFollowDel(uid: String){
        repository.userFollowDel(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---userFollowDel  onSucceed --- $content")
                    // Unlike userFollowAdd, followDelSuccess carries the server's content string
                    // rather than the uid, and no toast is shown.
                    content?.let { success ->
                        followDelSuccess.value = success
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    // A server error is only logged after the base handling, with no message shown
                    // here.
                    HFLog.dToFile(logTag, "---userFollowDel---loginError $e")
                }

                override fun onFail(throwable: Throwable?, isServerError: Boolean?) {
                    followFail.value = uid
                }
            })
    }


}
