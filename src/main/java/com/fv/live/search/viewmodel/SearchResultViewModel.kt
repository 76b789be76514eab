/*
 * Runs the search screen's network requests and publishes each result through its own single-live
 * event, created lazily on first read. The Rx requests (first search, paging, keyword lookup,
 * recommendations and hot questions) subscribe on the IO scheduler, deliver on the main thread and
 * are bound to the view model's lifecycle. bindAnchorInviteCode instead goes through the coroutine
 * helper requestHttp. Only the keyword lookup forwards failures to observers, through searchError,
 * and the other Rx requests override no failure handler. A first search and its later pages post
 * to separate events, so the UI can tell a fresh list from an appended one.
 */
package com.fv.live.search.viewmodel

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.fv.live.search.bean.AnchorInviteBindBean
import com.fv.live.search.bean.SearchAiBean
import com.fv.live.search.bean.SearchBean
import com.fv.live.search.bean.SearchRecommendAnchorBean
import com.fv.live.search.bean.SearchRecommendBean
import com.fv.live.search.bean.SearchResultBean
import com.fv.live.search.repository.SearchResultRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchResultViewModel : BaseViewModel<SearchResultRepository>() {
    override fun createRepository(): SearchResultRepository {
        return SearchResultRepository()
    }

    // 搜索成功
    private val searchSuccessLazy = lazy {
        createSearchSuccess()
    }
    private val searchMoreSuccessLazy = lazy {
        createSearchMoreSuccess()
    }
    private val searchErrorLazy = lazy {
        createSearchError()
    }

    private val searchKeySuccessLazy = lazy {
        createSearchKeySuccess()
    }

    private val searchRecListLazy = lazy {
        createSearchRecListLiveData()
    }

    private val searchAiSuccessLazy = lazy {
        createSearchAiSuccess()
    }

    // 绑定主播邀请码结果
    private val bindInviteSuccessLazy = lazy {
        createBindInviteSuccess()
    }

    private fun createBindInviteSuccess(): HFSingleLiveEvent<AnchorInviteBindBean> = HFSingleLiveEvent()

    private fun createSearchAiSuccess(): HFSingleLiveEvent<SearchAiBean> = HFSingleLiveEvent()

    private fun createSearchError(): HFSingleLiveEvent<String> = HFSingleLiveEvent()

    private fun createSearchKeySuccess(): HFSingleLiveEvent<SearchResultBean> = HFSingleLiveEvent()

    private fun createSearchMoreSuccess(): HFSingleLiveEvent<SearchBean> = HFSingleLiveEvent()

    private fun createSearchRecListLiveData(): HFSingleLiveEvent<List<SearchRecommendAnchorBean>> =
        HFSingleLiveEvent<List<SearchRecommendAnchorBean>>()


    private fun createSearchSuccess(): HFSingleLiveEvent<SearchBean> {
        return HFSingleLiveEvent()
    }


    /**
     * This always requests page 1. If all.list comes back empty, the keyword is reported as a
     * no-result search. If content, all or list is null, the safe-call chain yields null, which is
     * not equal to true, so null is posted and no event is sent.
     */
    fun search(kwd: String, act: String) {
        repository.search(kwd, act, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<SearchBean>() {
                override fun onSucceed(content: SearchBean?) {
                    searchSuccess.postValue(content)
                    
                    // 搜索无结果埋点
                    if (content?.all?.list?.isEmpty() == true) {
                        // 发送搜索无结果埋点
                        V6StatisticProxy.sendV6StatisticsEvent(
                            HomePageStatisticEvents.searchNoResultEvent(kwd)
                        )
                    }
                }
            })
    }

    /**
     * This is the same request as search with a page chosen by the caller, posted to
     * searchMoreSuccess instead. It sends no no-result event, so an empty later page is never
     * counted as a failed search.
     */
    fun searchMore(kwd: String, act: String, page: Int) {
        repository.search(kwd, act, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<SearchBean>() {
                override fun onSucceed(content: SearchBean?) {
                    searchMoreSuccess.postValue(content)
                }
            })
    }

    fun getSearchKwd(kwd: String) {
        repository.searchKwd(kwd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<SearchResultBean>() {
                override fun onSucceed(content: SearchResultBean?) {
                    searchKeySuccess.postValue(content)
                }

                // Observers receive the throwable's message, which may be null, and isServerError
                // is ignored.
                override fun onFail(throwable: Throwable?, isServerError: Boolean?) {
                    searchError.postValue(throwable?.message)
                }
            })
    }

    fun getSearchGuess() {
        repository.getSearchGuess()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<SearchRecommendBean>() {
                override fun onSucceed(content: SearchRecommendBean?) {
                    // Only the recList part is published, so a null content posts null rather than
                    // an empty list.
                    searchRecListLiveData.postValue(content?.recList)
                }

            })
    }

    fun getSearchAi() {
        repository.getSearchAi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<SearchAiBean>() {
                override fun onSucceed(content: SearchAiBean?) {
                    searchAiSuccess.postValue(content)
                }

            })
    }

    /**
     * 绑定主播邀请码。
     */
    fun bindAnchorInviteCode(code: String) {
        // requestHttp runs the suspend repository call. On success it shows a fixed toast before
        // setting bindInviteSuccess. On error it shows the error message when that message is
        // non-empty, or a fixed fallback otherwise. A failed bind leaves bindInviteSuccess
        // untouched, so observers hear nothing.
        requestHttp(
            request = { repository.bindAnchorInviteCode(code) },
            success = {
                Toaster.showShort("\u7ed1\u5b9a\u6210\u529f~")
                bindInviteSuccess.value = it
            },
            onError = { e ->
                val msg = e.errorMessage
                Toaster.showShort(if (!msg.isNullOrEmpty()) msg else "绑定失败")
            }
        )
    }

    /**
     * Each getter forces its lazy, so the first read creates the event and later reads return the
     * same instance. Kotlin's default synchronized lazy also keeps concurrent first reads on one
     * instance.
     */
    val searchSuccess: HFSingleLiveEvent<SearchBean>
        get() = searchSuccessLazy.value
    val searchMoreSuccess: HFSingleLiveEvent<SearchBean>
        get() = searchMoreSuccessLazy.value
    val searchError: HFSingleLiveEvent<String>
        get() = searchErrorLazy.value
    val searchKeySuccess: HFSingleLiveEvent<SearchResultBean>
        get() = searchKeySuccessLazy.value
    val searchRecListLiveData: HFSingleLiveEvent<List<SearchRecommendAnchorBean>>
        get() = searchRecListLazy.value
    val searchAiSuccess: HFSingleLiveEvent<SearchAiBean>
        get() = searchAiSuccessLazy.value
    val bindInviteSuccess: HFSingleLiveEvent<AnchorInviteBindBean>
        get() = bindInviteSuccessLazy.value
}
