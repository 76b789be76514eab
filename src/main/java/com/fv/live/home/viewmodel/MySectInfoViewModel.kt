/*
 * Fetches sect info in a coroutine and republishes the outcome as one-shot events. getMySectInfo
 * starts the request through launchHttp. bindHttpCallbacks then wires the callback so that success
 * goes to onMySectInfoSuccess and failure goes to the error event. Both events are created lazily
 * on first access.
 */
package com.fv.live.home.viewmodel

import com.fv.live.home.bean.MySectInfoBean
import com.fv.live.home.repository.MySectInfoRepository
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class MySectInfoViewModel : BaseViewModel<MySectInfoRepository>() {

    private val logTag = "MySectInfoViewModel"

    val mySectInfoLiveData by lazy { createInfoLiveData() }
    /**
     * Carries only the failure message text, not the exception itself.
     */
    val mySetInfoErrorLiveData by lazy { createErrorLiveData() }

    override fun createRepository(): MySectInfoRepository {
        return MySectInfoRepository()
    }

    private fun bindHttpCallbacks(callback: CoroutineRequestCallBack<MySectInfoBean>) =
        callback.apply {
            onSuccess { onMySectInfoSuccess(it) }
            onError {
                HFLog.d(logTag, "---getMySectInfo error $it")
                // The error event receives only it.message, so a failure whose message is null
                // emits null.
                mySetInfoErrorLiveData.setValue(it.message)
            }
        }


    private fun onMySectInfoSuccess(content: MySectInfoBean) {
        HFLog.d(logTag, "---getMySectInfo success $content")
        mySectInfoLiveData.setValue(content)
    }

    private fun createInfoLiveData(): HFSingleLiveEvent<MySectInfoBean> {
        return HFSingleLiveEvent()
    }

    private fun createErrorLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    fun getMySectInfo() {
        // The first lambda performs the repository call; the trailing block receives the callback
        // object and hands it to bindHttpCallbacks.
        launchHttp({ repository.getMySectInfo() }) {
            bindHttpCallbacks(this)
        }
    }

}
