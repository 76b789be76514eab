/*
 * Supports a fans screen: it loads pages of followers, looks up a room anchor's profile and shares
 * to an IM target. Each call runs the repository's Rx stream on the io scheduler, observes it on
 * the main thread and ties it to this view model's lifecycle through bindLifecycle. Page results
 * go out through a single-shot live event. The anchor lookup only fills anchorUserInfo, which
 * shareToIm does not read, so callers must read it after the lookup has finished.
 */
package com.fv.live.msg.viewmodel

import com.fv.live.msg.bean.MyFollowBean
import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.fv.live.msg.repository.MyFansRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MyFansViewModel : BaseViewModel<MyFansRepository>() {

    companion object

    /**
     * Created on first access of myFansListLiveData, so observers and later posts all share the
     * same event instance.
     */
    private val myFansListLiveDataLazy = lazy {
        createMyFansLiveEvent()
    }

    override fun createRepository(): MyFansRepository = MyFansRepository()

    private fun createMyFansLiveEvent() = HFSingleLiveEvent<MyFollowBean>()

    /**
     * page goes straight to the repository and no paging state is kept here, so the caller must
     * track which page it asked for.
     */
    fun getMyFansList(page: Int) {
        repository.getMineFansList(page)
            //在io线程执行
            .subscribeOn(Schedulers.io())
            //在主线程执行
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MyFollowBean>() {
                override fun onSucceed(content: MyFollowBean?) {
                    HFLog.dToFile(
                        tag = "MyFansViewModel",
                        format = "---getMyFansList  onSucceed --- ${content}"
                    )
                    // A null body is logged but never posted, so observers get no event rather
                    // than a null page.
                    if (content != null) {
                        myFansListLiveData.postValue(content)
                    }
                }

                // Server errors are only logged and observers get no event, so a screen waiting
                // for the list has to cope with receiving nothing.
                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(
                        tag = "MyFansViewModel",
                        format = "---getMyFansList---loginError $e"
                    )
                }
            })
    }

    val myFansListLiveData by myFansListLiveDataLazy


    /**
     * Holds the first profile from the last successful lookup; it stays null until then and is not
     * cleared by a later empty or failed lookup.
     */
    var anchorUserInfo: ShareSelectorPersonBean? = null
    fun getRoomAnchorInfo(ruid: String?) {
        // A null or empty id returns before any request, leaving anchorUserInfo as it was.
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
                    // Only the first entry is kept; a null or empty list changes nothing.
                    if (!content.isNullOrEmpty()) {
                        anchorUserInfo = content[0]
                    }
                }

                // Lookup errors are ignored, so anchorUserInfo keeps its previous value.
                override fun onServiceError(e: HFServerException?) {
                }
            })

    }

    /**
     * act, tuid and shareUid are passed to the repository unchanged; the result is reported only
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
                        tag = "MyFansViewModel",
                        format = "---shareToIm----onSucceed--${content}"
                    )
                    // The response string itself becomes the toast text.
                    Toaster.showShort(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    // The server's message is shown to the user as it is.
                    Toaster.showShort(e?.message)
                    HFLog.dToFile(
                        tag = "MyFansViewModel",
                        format = "---shareToIm----onServiceError--${e?.message}"
                    )
                }
            })
    }
}
