/*
 * Loads a page of fans through MineFansRepository and posts it to the single event the UI reads
 * through getGetMineFansListSuccess. The request subscribes on the IO scheduler, calls back on the
 * Android main thread and goes through bindLifecycle. A null page is ignored, and server errors
 * are only logged after the base handler runs.
 */
package com.fv.live.mine.viewmodel

import com.fv.live.mine.bean.MineFansBean
import com.fv.live.mine.repository.MineFansRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MineFansViewModel : BaseViewModel<MineFansRepository>() {
    private val logTag = "MineFansViewModel"

    private val fansListEvent by lazy { createFansListEvent() }
    private fun createFansListEvent() = HFSingleLiveEvent<MineFansBean>()

    override fun createRepository() = MineFansRepository()

    fun getGetMineFansListSuccess() = fansListEvent

    /**
     * page goes to the repository as given. Each call posts its own result, so observers see one
     * event per page loaded.
     */
    fun getMineFansList(page: Int) {
        repository.getMineFansList(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineFansBean>() {
                override fun onSucceed(content: MineFansBean?) {
                    HFLog.dToFile(logTag, "---getMineFansList  onSucceed --- ${content}")
                    content?.let {
                        getGetMineFansListSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---getMineFollowList---loginError ${e}")
                }

            })
    }
}
