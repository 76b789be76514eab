/*
 * Closes a live room through the repository and reports the outcome as a single-shot boolean
 * event. The request runs on IO, results are delivered on the main thread, and bindLifecycle ties
 * the subscription to the owner's lifecycle.
 */
package com.fv.live.connectseat.viewmodel

import com.fv.live.connectseat.repository.RoomLiveControlRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomLiveControlViewModel : BaseViewModel<RoomLiveControlRepository>() {

    /**
     * The event object is created on the first read of offLiveResult.
     */
    private val offLiveResultLazy = lazy { createOffLiveResult() }

    private fun createOffLiveResult() = HFSingleLiveEvent<Boolean>()

    val offLiveResult get() =  offLiveResultLazy.value
    override fun createRepository(): RoomLiveControlRepository {
        return RoomLiveControlRepository()
    }

    /**
     * Each call starts a new request. Repeated calls can post several results.
     */
    fun offLive(uid:String,mIsTransfer:Boolean){
        repository.offLive(uid, mIsTransfer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object :HFHttpObserver<String>(){
                override fun onSucceed(content: String?) {
                    // postValue queues the update even though this callback already runs on the
                    // main thread.
                    offLiveResult.postValue(true)
                }

                // Only this failure callback is overridden here, so false is posted only for
                // errors routed to it.
                override fun onServiceError(e: HFServerException?) {
                    offLiveResult.postValue(false)
                }
            })
    }
}
