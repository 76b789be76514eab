/*
 * Reads and changes the one-key status through the repository, with each request bound to the
 * lifecycle by bindLifecycle and its result posted to single-live events. A successful
 * getOneKeyStatus posts the bean, and a successful setOneKeyStatus posts whether the requested
 * state was "1". Both requests share oneKeyStatueError, which only ever receives true.
 */
package com.fv.live.settings.viewmodel

import android.text.TextUtils
import com.fv.live.settings.bean.OneKeyContentBean
import com.fv.live.settings.repository.PrivacySettingRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class PrivacySettingViewModel : BaseViewModel<PrivacySettingRepository>() {

    val oneKeyStatusLiveData: HFSingleLiveEvent<OneKeyContentBean> by lazy {
        HFSingleLiveEvent<OneKeyContentBean>()
    }

    /**
     * Because both requests post true here, an observer cannot tell which request failed.
     */
    val oneKeyStatueError: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    val setOneKeyStateLiveData: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    override fun createRepository(): PrivacySettingRepository {
        return PrivacySettingRepository()
    }

    fun getOneKeyStatus() {
        repository.getOneKeyStatus()
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<OneKeyContentBean>() {
                // Only calls the base handling, so a service error on this read does not reach
                // oneKeyStatueError, unlike in setOneKeyStatus.
                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                }

                override fun onSystemError(e: Throwable?) {
                    oneKeyStatueError.postValue(true)
                }

                override fun onSucceed(data: OneKeyContentBean?) {
                    // Data may be null and is posted as is.
                    oneKeyStatusLiveData.postValue(data)
                }

            })
    }

    fun setOneKeyStatus(state: String) {
        repository.setOneKeyStatus(state)
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    oneKeyStatueError.postValue(true)
                }

                override fun onSystemError(e: Throwable?) {
                    super.onSystemError(e)
                    oneKeyStatueError.postValue(true)
                }

                override fun onSucceed(data: String?) {
                    // The value comes from the requested state, not from the server reply: "1"
                    // posts true and any other string, such as "0", posts false.
                    val open = TextUtils.equals("1", state)
                    setOneKeyStateLiveData.postValue(open)
                }

            })
    }

}
