/*
 * Publishes the locally stored search history to the UI through a single event. Loading, adding a
 * term and clearing each ask the repository for an observable and replace the event's value with
 * the list it emits, so observers receive a whole list each time, not a change. Every subscription
 * is bound to the view model's lifecycle.
 */
package com.fv.live.search.viewmodel

import com.fv.live.search.bean.SearchHistoryListBean
import com.fv.live.search.repository.LocalSearchCacheRepository
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SearchHistoryViewModel : BaseViewModel<LocalSearchCacheRepository>() {
    val tag = "SearchHistoryViewModel"

    override fun createRepository(): LocalSearchCacheRepository {
        return LocalSearchCacheRepository()
    }

    /**
     * The event is created on the first read of searchResultList, so the UI and all three
     * subscribers share one instance.
     */
    private val searchResultLazy = lazy {
        createSearchResultList()
    }

    private fun createSearchResultList(): HFSingleLiveEvent<List<SearchHistoryListBean>> {
        return HFSingleLiveEvent<List<SearchHistoryListBean>>()
    }

    /**
     * This is private and reached only through getLocalData.
     */
    private fun getLocalRecord() {
        repository.localRecord
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { list ->
                searchResultList.value = (list)
            }
    }

    /**
     * The content is nullable and passed through unchanged, so how null is treated rests with the
     * repository. observeOn(mainThread) runs the subscriber, which sets value directly, on the
     * main thread.
     */
    fun addLocalSearch(content: String?) {
        repository.addLocalSearch(content)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { list ->
                searchResultList.value = (list)
            }
    }

    fun deleteLocalRecord() {
        repository.deleteLocalRecord()
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { list ->
                searchResultList.value = (list)
            }
    }

    val searchResultList: HFSingleLiveEvent<List<SearchHistoryListBean>>
        get() = searchResultLazy.value

    fun getLocalData() {
        getLocalRecord()
    }
}
