/*
 * Loads a footstep record and clears it through FootStepRepository, and hands each outcome to the
 * UI as an event. Each request subscribes on the IO scheduler, runs its callbacks on the Android
 * main thread and goes through the base class's bindLifecycle converter before subscribing. A
 * non-null reply is written into the matching lazily created event, which observers reach through
 * the public getters. Only the clear request passes server errors on to the UI.
 */
package com.fv.live.mine.viewmodel

import com.fv.live.mine.bean.FootStepBean
import com.fv.live.mine.repository.FootStepRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FootStepViewModel : BaseViewModel<FootStepRepository>() {
    private val logTag = "FootStepViewModel"
    /**
     * The lazy delegate creates this on first access, so every call to the getter below returns
     * this same instance.
     */
    private val footStepListEvent by lazy { createFootStepListEvent() }
    private fun createFootStepListEvent() = HFSingleLiveEvent<FootStepBean>()
    private val clearFootStepListSuccessEvent by lazy { createClearFootStepListSuccessEvent() }
    private fun createClearFootStepListSuccessEvent() = HFSingleLiveEvent<String>()
    private val clearFootStepListErrorEvent by lazy { createClearFootStepListErrorEvent() }
    private fun createClearFootStepListErrorEvent() = HFSingleLiveEvent<String>()

    override fun createRepository() = FootStepRepository()

    fun getGetFootStepListSuccess() = footStepListEvent
    fun getClearFootStepListSuccess() = clearFootStepListSuccessEvent
    fun getClearFootStepListError() = clearFootStepListErrorEvent

    fun getFootStepList() {
        repository.getFootStepList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<FootStepBean>(){
                override fun onSucceed(content: FootStepBean?) {
                    HFLog.dToFile(logTag,"---getFootStepList  onSucceed --- ${content}")
                    // A null payload is logged but posts nothing, so observers get no update for
                    // that reply.
                    content?.let {
                        getGetFootStepListSuccess().value = it
                    }
                }
            })
    }

    fun clearFootStepList() {
        repository.clearFootStepList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>(){
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag,"---clearFootStepList  onSucceed --- ${content}")
                    content?.let {
                        getClearFootStepListSuccess().value = it
                    }
                }

                // The base handler runs first. The message is then posted so the UI can show why
                // clearing failed, and it is null when e is null.
                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag,"---clearFootStepList---loginError ${e}")
                    getClearFootStepListError().value = e?.message
                }
            })
    }

}
