/*
 * Fetches sect ranking data for a given type string in a coroutine and republishes the outcome as
 * one-shot events. getSectRank starts launchHttp with the repository call. bindHttpCallbacks
 * routes success to onSectRankSuccess and failure to the error event, which carries only the
 * exception message. Both events are created lazily.
 */
package com.fv.live.home.viewmodel

import com.fv.live.home.bean.SectRankInfoBean
import com.fv.live.home.repository.SectRankRepository
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class SectRankViewModel : BaseViewModel<SectRankRepository>() {

    private val logTag = "SectRankViewModel"

    val sectRankInfoLiveData by lazy { createInfoLiveData() }
    val sectRankInfoErrorLiveData by lazy { createErrorLiveData() }

    override fun createRepository(): SectRankRepository {
        return SectRankRepository()
    }

    private fun bindHttpCallbacks(callback: CoroutineRequestCallBack<SectRankInfoBean>) =
        callback.apply {
            onSuccess { onSectRankSuccess(it) }
            onError {
                HFLog.d(logTag, "---getSectRank error $it")
                // A failure whose message is null emits null here.
                sectRankInfoErrorLiveData.setValue(it.message)
            }
        }


    private fun onSectRankSuccess(content: SectRankInfoBean) {
        HFLog.d(logTag, "---getSectRank success $content")
        sectRankInfoLiveData.setValue(content)
    }


    private fun createErrorLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    private fun createInfoLiveData(): HFSingleLiveEvent<SectRankInfoBean> {
        return HFSingleLiveEvent()
    }

    /**
     * The type is passed to the repository unchanged, with no check, so an empty string still
     * triggers a request.
     */
    fun getSectRank(type: String) {
        launchHttp({ repository.getSectRank(type) }) {
            bindHttpCallbacks(this)
        }
    }

}
