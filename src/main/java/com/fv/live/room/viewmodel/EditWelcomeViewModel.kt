/*
 * Saves a welcome message through EditWelcomeRepository and reports the outcome to the UI.
 * saveWelcomeMsg runs the request on the IO scheduler and delivers on the main thread. It shows
 * the server text or error message as a toast and posts true or false to saveWelcomeResult, whose
 * event object is created lazily on first access.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.repository.EditWelcomeRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * // 编辑欢迎语
 */
class EditWelcomeViewModel : BaseViewModel<EditWelcomeRepository>() {

    companion object {
        @JvmStatic
        protected fun createSaveWelcomeResult(): HFSingleLiveEvent<Boolean> =
            HFSingleLiveEvent()
    }

    override fun createRepository(): EditWelcomeRepository = EditWelcomeRepository()

    // 保存欢迎信息结果
    private val saveWelcomeResultLazy: Lazy<HFSingleLiveEvent<Boolean>> =
        lazy { createSaveWelcomeResult() }
    val saveWelcomeResult: HFSingleLiveEvent<Boolean> get() = saveWelcomeResultLazy.value

    /**
     * 保存欢迎信息
     */
    fun saveWelcomeMsg(welcome: String?) {
        // Null or empty input returns before any request, so saveWelcomeResult receives no value
        // in that case.
        if (welcome.isNullOrEmpty()) {
            return
        }
        getRepository().saveWelcomeMsg(welcome).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String) {
                    Toaster.showShort(content)
                    saveWelcomeResult.postValue(true)
                }

                override fun onServiceError(e: HFServerException?) {
                    // e may be null, and then the toast is given a null message.
                    Toaster.showShort(e?.message)
                    saveWelcomeResult.postValue(false)
                }

            })
    }

}
