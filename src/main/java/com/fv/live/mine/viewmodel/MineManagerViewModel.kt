/*
 * Runs two RxJava requests against the repository: clearing a manager by uid and loading the
 * manager list. Each one subscribes on the io scheduler and delivers on the Android main thread.
 * It is tied to the base view model's lifecycle binding. On a non-null success it posts the result
 * to its own lazily created single-shot event. Server errors go to the base observer and then to
 * the log file, and nothing is posted on failure, so observers hear only about successes.
 */
package com.fv.live.mine.viewmodel

import com.fv.live.mine.bean.MineManagerBean
import com.fv.live.mine.repository.MineManagerRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MineManagerViewModel : BaseViewModel<MineManagerRepository>() {
    val logTag: String = "MineManagerViewModel"

    override fun createRepository(): MineManagerRepository = MineManagerRepository()

    /**
     * Holds the content string returned by a successful clear; it is created on first read, either
     * by an observer or by onSucceed.
     */
    val clearMineManagerSuccess: HFSingleLiveEvent<String> by lazy { createClearMineManagerEvent() }

    private fun createClearMineManagerEvent() = HFSingleLiveEvent<String>()

    fun clearMineManager(uid:String) {
        repository.clearMineManager(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---clearMineManager  onSucceed --- " + content)
                    // A null body is logged but not posted, so observers never receive null.
                    content?.let {
                        clearMineManagerSuccess.value = content
                    }
                }

                override fun onServiceError(e: HFServerException) {
                    // Calling super first keeps the base observer's server-error handling before
                    // this class writes its own log line.
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---clearMineManager---loginError $e")
                }
            })
    }

// region getMineManagerList-----------------------
    val getMineManagerListSuccess: HFSingleLiveEvent<MineManagerBean> by lazy { createMineManagerListEvent() }

    private fun createMineManagerListEvent() = HFSingleLiveEvent<MineManagerBean>()

    fun getMineManagerList() {
        repository.getMineManagerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineManagerBean>() {
                override fun onSucceed(content: MineManagerBean?) {
                    HFLog.dToFile(logTag, "---getMineManagerList  onSucceed --- " + content)
                    content?.let {
                        getMineManagerListSuccess.value = content
                    }
                }

                override fun onServiceError(e: HFServerException) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---getMineManagerList---loginError $e")
                }
            })
    }
// endregion-----------------------
}
