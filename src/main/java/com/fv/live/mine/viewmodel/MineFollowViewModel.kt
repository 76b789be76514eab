/*
 * Drives the follow and fans lists and the follow and unfollow actions through
 * MineFollowRepository, with one event per outcome. Each list has a first-load and a load-more
 * variant that call the same repository method with a page number but post to different events,
 * which lets observers tell the two apart. Follow and unfollow take a uid and post the server's
 * string reply. Every request subscribes on the IO scheduler, calls back on the main thread and
 * goes through bindLifecycle. Null replies post nothing, and server errors are logged without
 * reaching the UI.
 */
package com.fv.live.mine.viewmodel

import com.fv.live.mine.bean.MineFansBean
import com.fv.live.mine.bean.MineFollowBean
import com.fv.live.mine.repository.MineFollowRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MineFollowViewModel : BaseViewModel<MineFollowRepository>() {
    private val logTag = "MineFollowViewModel"

    private val followListEvent by lazy { createFollowListEvent() }
    /**
     * These factory functions are public, but each call builds a new event that nothing here posts
     * to. The UI has to use the getters to reach the instances this view model fills.
     */
    fun createFollowListEvent() = HFSingleLiveEvent<MineFollowBean>()
    private val followMoreListEvent by lazy { createFollowMoreListEvent() }
    fun createFollowMoreListEvent() = HFSingleLiveEvent<MineFollowBean>()
    private val cancelFollowEvent by lazy { createCancelFollowEvent() }
    fun createCancelFollowEvent() = HFSingleLiveEvent<String>()

    private val addFollowEvent by lazy { createAddFollowEvent() }
    fun createAddFollowEvent() = HFSingleLiveEvent<String>()
    /**
     * This event is typed MineFansBean, so the class serves fans pages as well as follow pages.
     */
    private val fansListEvent by lazy { createFansListEvent() }

    private fun createFansListEvent() = HFSingleLiveEvent<MineFansBean>()

    private val fansMoreListEvent by lazy { createFansMoreListEvent() }
    fun createFansMoreListEvent() = HFSingleLiveEvent<MineFansBean>()

    override fun createRepository() = MineFollowRepository()

    fun getGetMineFollowListSuccess() = followListEvent
    fun getGetMineFollowMoreListSuccess() = followMoreListEvent
    fun getCancelFollowSuccess() = cancelFollowEvent
    fun getGetMineFansListSuccess() = fansListEvent
    fun getGetMineFansMoreListSuccess() = fansMoreListEvent
    fun getAddFollowSuccess() = addFollowEvent

    /**
     * Posts to the first-load event. getMineFollowMoreList requests the same repository data and
     * differs only in the event it fills.
     */
    fun getMineFollowList(page: Int) {
        repository.getMineFollowList(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineFollowBean>() {
                override fun onSucceed(content: MineFollowBean?) {
                    HFLog.dToFile(logTag, "---getMineFollowList  onSucceed --- ${content}")
                    content?.let {
                        getGetMineFollowListSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---getMineFollowList---loginError ${e}")
                }

            })
    }

    /**
     * Used for later pages: page 2, for example, lands in the more-list event, so observers of
     * getGetMineFollowListSuccess are not triggered by it.
     */
    fun getMineFollowMoreList(page: Int) {
        repository.getMineFollowList(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineFollowBean>() {
                override fun onSucceed(content: MineFollowBean?) {
                    HFLog.dToFile(logTag, "---getMineFollowList  onSucceed --- ${content}")
                    content?.let {
                        getGetMineFollowMoreListSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---getMineFollowList---loginError ${e}")
                }

            })
    }

    /**
     * Same split as the follow list: this fills the first-load fans event, and getMineFansMoreList
     * fills the more-list one from the same repository call.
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

    fun getMineFansMoreList(page: Int) {
        repository.getMineFansList(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineFansBean>() {
                override fun onSucceed(content: MineFansBean?) {
                    HFLog.dToFile(logTag, "---getMineFollowList  onSucceed --- ${content}")
                    content?.let {
                        // Only this destination event sets the reply apart from getMineFansList.
                        getGetMineFansMoreListSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---getMineFollowList---loginError ${e}")
                }

            })
    }

    /**
     * uid goes to the repository unchanged, and a non-null reply string goes to the cancel event.
     * A server error produces no event, so callers cannot tell a failure from a request still in
     * flight.
     */
    fun cancelMineFollow(uid: String) {
        repository.cancelMineFollow(uid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle()).subscribe(
            object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---cancelMineFollow  onSucceed --- ${content}")
                    content?.let {
                        getCancelFollowSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---cancelMineFollow---loginError ${e}")
                }

            }
        )
    }

    /**
     * Mirrors cancelMineFollow but posts to the add-follow event, keeping the two outcomes on
     * separate streams.
     */
    fun addMineFollow(uid: String) {
        repository.addMineFollow(uid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle()).subscribe(
            object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---cancelMineFollow  onSucceed --- ${content}")
                    content?.let {
                        getAddFollowSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag, "---cancelMineFollow---loginError ${e}")
                }

            }
        )
    }

}
