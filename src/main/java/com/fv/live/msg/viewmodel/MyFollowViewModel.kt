/*
 * Supports a following screen: it loads pages of followed users, looks up a room anchor's profile
 * and shares to an IM target. Each call runs the repository's Rx stream on the io scheduler,
 * observes it on the main thread and binds it to this view model's lifecycle with bindLifecycle.
 * Page results are delivered through a single-shot live event. The anchor lookup only sets
 * anchorUserInfo, which shareToIm never reads, so callers read it themselves once the lookup has
 * completed.
 */
package com.fv.live.msg.viewmodel

import com.fv.live.msg.bean.MyFollowBean
import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.fv.live.msg.repository.MyFollowRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MyFollowViewModel : BaseViewModel<MyFollowRepository>() {

    companion object

    /**
     * Created on first access of myFollowListLiveData, so every observer and every post uses one
     * event instance.
     */
    private val myFollowListLiveDataLazy = lazy {
        createMyFollowLiveEvent()
    }

    override fun createRepository(): MyFollowRepository = MyFollowRepository()

    private fun createMyFollowLiveEvent() = HFSingleLiveEvent<MyFollowBean>()

    /**
     * page is passed unchanged to getMineFollowList and no paging state is kept here, so the
     * caller must track the page number.
     */
    fun getMyFollowList(page: Int) {
        repository.getMineFollowList(page)
            //在io线程执行
            .subscribeOn(Schedulers.io())
            //在主线程执行
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MyFollowBean>() {
                override fun onSucceed(content: MyFollowBean?) {
                    HFLog.dToFile(
                        tag = "MyFollowViewModel",
                        format = "---getMineFollowList  onSucceed --- ${content}"
                    )
                    // A null body is logged but not posted, so observers see no event instead of a
                    // null page.
                    if (content != null) {
                        myFollowListLiveData.postValue(content)
                    }
                }

                // Server errors are only logged and nothing reaches observers, so the screen must
                // handle a request that never answers.
                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(
                        tag = "MyFollowViewModel",
                        format = "---getMineFollowList---loginError $e"
                    )
                }
            })
    }

    val myFollowListLiveData by myFollowListLiveDataLazy


    /**
     * Set to the first profile of the last successful lookup; it stays null before that and keeps
     * its value after an empty or failed lookup.
     */
    var anchorUserInfo: ShareSelectorPersonBean? = null
    fun getRoomAnchorInfo(ruid: String?) {
        // A null or empty id skips the request, so anchorUserInfo is left untouched.
        if (ruid.isNullOrEmpty()) {
            return
        }

        repository.getRoomAnchorInfo(ruid!!)
            //在io线程执行
            .subscribeOn(Schedulers.io())
            //在主线程执行
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MutableList<ShareSelectorPersonBean>>() {
                override fun onSucceed(content: MutableList<ShareSelectorPersonBean>?) {
                    // Only the first returned profile is kept; a null or empty list leaves the
                    // field as it was.
                    if (!content.isNullOrEmpty()) {
                        anchorUserInfo = content[0]
                    }
                }

                // Errors are dropped here, so the field keeps whatever it held before.
                override fun onServiceError(e: HFServerException?) {
                }
            })

    }

    /**
     * act, tuid and shareUid go to the repository as given; the outcome is shown to the user only
     * as a short toast.
     */
    fun shareToIm(act: String, tuid: String, shareUid: String) {
        repository.shareToIm(act, tuid, shareUid)
            //在io线程执行
            .subscribeOn(Schedulers.io())
            //在主线程执行
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(
                        tag = "MyFollowViewModel",
                        format = "---shareToIm----onSucceed--${content}"
                    )
                    // The returned string is used directly as the toast text.
                    Toaster.showShort(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    // The server's message is shown to the user unchanged.
                    Toaster.showShort(e?.message)
                    HFLog.dToFile(
                        tag = "MyFollowViewModel",
                        format = "---shareToIm----onServiceError--${e?.message}"
                    )
                }
            })
    }
}
