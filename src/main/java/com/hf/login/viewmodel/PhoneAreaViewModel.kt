/*
 * Loads the list of international phone area entries from PhoneAreaRepository and hands it to the
 * UI through single-shot events. getPhoneAreaList subscribes through bindLifecycle(). On success
 * it logs the list and posts it to phoneAreaSuccess. On a server error it posts a message to
 * phoneAreaFail.
 */
package com.hf.login.viewmodel

import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.bean.InternationalBean
import com.hf.login.repository.PhoneAreaRepository
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster

class PhoneAreaViewModel : BaseViewModel<PhoneAreaRepository>() {

    companion object {
        const val TAG = "PhoneAreaViewModel"
        private fun createPhoneAreaFailEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()
        private fun createPhoneAreaSuccessEvent(): HFSingleLiveEvent<List<InternationalBean>> = HFSingleLiveEvent()
    }

    /**
     * Created lazily on first read of the public getter. Later reads return the same instance, so
     * the callbacks below post to the event that observers registered on.
     */
    private val phoneAreaSuccessEvent by lazy { createPhoneAreaSuccessEvent() }
    val phoneAreaSuccess: HFSingleLiveEvent<List<InternationalBean>>
        get() = phoneAreaSuccessEvent
    private val phoneAreaFailEvent by lazy { createPhoneAreaFailEvent() }
    val phoneAreaFail: HFSingleLiveEvent<String>
        get() = phoneAreaFailEvent

    override fun createRepository(): PhoneAreaRepository {
        return PhoneAreaRepository()
    }

    fun getPhoneAreaList() {
        getRepository().getPhoneAreaList()
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<List<InternationalBean>>() {
                override fun onSucceed(content: List<InternationalBean>) {
                    // The whole list is interpolated through its toString, so large lists produce
                    // long log lines.
                    HFLog.dToFile(TAG, "getPhoneAreaList  --onSucceed--$content")
                    phoneAreaSuccess.value = content
                }

                // A failure logs, toasts and posts phoneAreaFail here. With a null e the
                // log shows "null" and no toast appears.
                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(TAG, "getPhoneAreaList  --onServiceError--$e")
                    if (e != null) {
                        Toaster.showShort(e.message)
                    }
                    // orEmpty keeps the posted value non-null, so observers of phoneAreaFail never
                    // receive null; a missing message arrives as an empty string.
                    phoneAreaFail.value = e?.message.orEmpty()
                }
            })
    }


}
