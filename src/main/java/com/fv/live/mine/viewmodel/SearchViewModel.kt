/*
 * Sends a keyword search through the repository on the io scheduler and delivers the result on the
 * Android main thread under the view model's lifecycle binding. A non-null SearchBean is posted to
 * the lazily created searchSuccess event. Server errors go only to the base observer and the log
 * file, so observers see successes alone.
 */
package com.fv.live.mine.viewmodel

import com.fv.live.mine.bean.SearchBean
import com.fv.live.mine.repository.SearchRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchViewModel : BaseViewModel<SearchRepository>() {
    val logTag: String = "SearchViewModel"

    override fun createRepository(): SearchRepository = SearchRepository()

    val searchSuccess: HFSingleLiveEvent<SearchBean> by lazy { createSearchEvent() }

    private fun createSearchEvent() = HFSingleLiveEvent<SearchBean>()

    fun search(kwd:String) {
        repository.search(kwd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<SearchBean>() {
                override fun onSucceed(content: SearchBean?) {
                    HFLog.dToFile(logTag, "---search  onSucceed --- " + content)
                    // A null result is logged but skipped, so each emission on searchSuccess
                    // carries a bean. Repeated searches each post their own result.
                    content?.let {
                        searchSuccess.value = content
                    }
                }

                override fun onServiceError(e: HFServerException) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---search---loginError $e")
                }
            })
    }

}
