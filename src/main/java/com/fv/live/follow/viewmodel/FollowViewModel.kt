/*
 * Runs the follow screen's two requests and passes their results to observers. Each request method
 * takes the repository's Observable, subscribes on the IO scheduler, delivers on the Android main
 * thread and binds the subscription with bindLifecycle. On success it puts a non-null
 * FollowInfoBean into its own lazily created event, which the UI reads through the matching
 * getter. Server errors are logged to file and shown as a short toast. Apart from the repository
 * and the log tag, the two flows share no state.
 */
package com.fv.live.follow.viewmodel

import com.fv.live.follow.bean.FollowInfoBean
import com.fv.live.follow.repository.FollowFragmentRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FollowViewModel : BaseViewModel<FollowFragmentRepository>() {
    private val logTag = FollowViewModel::class.java.simpleName

    //关注列表成功回调
    private val followListSuccessEvent by lazy { createFollowListEvent() }

    //关注页筛选成功回调
    private val liveFollowFilterSuccessEvent by lazy { createLiveFollowFilterEvent() }

    /**
     * Supplies the object that both request methods use as repository.
     */
    override fun createRepository(): FollowFragmentRepository = FollowFragmentRepository()

    /**
     * Each event is built only on first access through its lazy field. A getter called before or
     * after a request therefore returns the same instance.
     */
    private fun createFollowListEvent(): HFSingleLiveEvent<FollowInfoBean> {
        return HFSingleLiveEvent()
    }

    private fun createLiveFollowFilterEvent(): HFSingleLiveEvent<FollowInfoBean> {
        return HFSingleLiveEvent()
    }

    //关注列表成功
    fun getFollowListSuccess(): HFSingleLiveEvent<FollowInfoBean> {
        return followListSuccessEvent
    }

    //关注页筛选成功
    fun getLiveFollowFilterSuccess(): HFSingleLiveEvent<FollowInfoBean> {
        return liveFollowFilterSuccessEvent
    }

    //关注列表
    fun getFollowList() {
        // Results reach observers of getFollowListSuccess. Calling this again starts a separate
        // request, and each success overwrites the event's value.
        repository.getFollowList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(this.bindLifecycle())
            .subscribe(object : HFHttpObserver<FollowInfoBean>() {
                // A null content is logged but not posted, so observers get nothing for a success
                // with no body.
                override fun onSucceed(content: FollowInfoBean?) {
                    HFLog.dToFile(logTag, "---getFollowList  onSucceed --- ${content}")
                    content?.let {
                        getFollowListSuccess().value = it
                    }
                }

                // super runs first, so the base observer's handling still happens before the log
                // and the toast. A null exception is only logged.
                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---getFollowList---loginError $e")
                    e?.let {
                        Toaster.showShort(it.message)
                    }
                }
            })

    }

    //关注页筛选
    fun liveFollowFilter(filter: Int) {
        // Uses the same threading and lifecycle binding as getFollowList, but a success goes to
        // the filter event. A filter call therefore never notifies observers of the list event.
        repository.liveFollowFilter(filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(this.bindLifecycle())
            .subscribe(object : HFHttpObserver<FollowInfoBean>() {
                override fun onSucceed(content: FollowInfoBean?) {
                    HFLog.dToFile(logTag, "---liveFollowFilter  onSucceed --- ${content}")
                    content?.let {
                        getLiveFollowFilterSuccess().value = it
                    }
                }

                // This mirrors the list flow: base handling runs first, then the log, then a toast
                // only when the exception is non-null.
                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---liveFollowFilter---loginError $e")
                    e?.let {
                        Toaster.showShort(it.message)
                    }
                }
            })

    }

}
