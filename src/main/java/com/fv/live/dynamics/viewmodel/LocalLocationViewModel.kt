/*
 * Keeps the location search history that is saved on the device. addLocalLocation passes a search
 * string to the repository. getLocalRecord subscribes to the repository's localRecord stream for
 * as long as the lifecycle lasts, and LocationResultConsumer publishes each emitted list to the
 * single-live event. Observers of getGetLocationResultList receive the lists.
 */
package com.fv.live.dynamics.viewmodel

import com.fv.live.dynamics.repository.LocalLocationRepository
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class LocalLocationViewModel : BaseViewModel<LocalLocationRepository>() {
    private val locationResultList by lazy { HFSingleLiveEvent<List<String>>() }
    override fun createRepository(): LocalLocationRepository {
        return LocalLocationRepository()
    }

    fun getGetLocationResultList(): HFSingleLiveEvent<List<String>> {
        return locationResultList
    }

    fun addLocalLocation(content: String?) {
        repository.addLocalSearch(content)
    }

    fun getLocalRecord() {
        // observeOn moves each emission to the Android main thread before the consumer writes the
        // event's value.
        repository.localRecord.observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(LocationResultConsumer(getGetLocationResultList()))
    }

    class LocationResultConsumer(private val locationResultList: HFSingleLiveEvent<List<String>>) :
        Consumer<Any> {
        private fun publishResult(data: List<String>) {
            locationResultList.value = data
        }

        /**
         * The stream is typed as Any, so the payload is cast to a list of strings before it is
         * published.
         */
        override fun accept(t: Any) {
            publishResult(t as List<String>)
        }

    }
}
