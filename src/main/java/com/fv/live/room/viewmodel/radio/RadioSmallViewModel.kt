/*
 * Wraps two small-window requests from RadioSmallRepository in requestHttp calls and logs each
 * result. Only a failed state check reaches observers, as false on
 * checkSmallWindowStateSharedFlow. A successful check only writes a log line. closeRoomView passes
 * its flag and ruid straight to closeView and reports its outcome only through logs.
 */
package com.fv.live.room.viewmodel.radio

import com.fv.live.room.repository.RadioSmallRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RadioSmallViewModel : BaseViewModel<RadioSmallRepository>() {

    companion object {
        const val TAG = "RadioSmallViewModel"
    }

    /**
     * There is no replay, so a false emitted before anything collects is lost to later collectors.
     */
    private val mutableCheckSmallWindowState : MutableSharedFlow<Boolean> = MutableSharedFlow()
    val checkSmallWindowStateSharedFlow : SharedFlow<Boolean> = mutableCheckSmallWindowState

    override fun createRepository(): RadioSmallRepository {
        return RadioSmallRepository()
    }

    /**
     * Collectors see false after a failed request, but a successful request emits nothing, so this
     * flow never carries true from here.
     */
    fun checkRadioSmallWindowState(ruid : String){
        requestHttp(
            request = { repository.checkRadioSmallWindowState(ruid) },
            success = { data ->
                HFLog.d(TAG, "checkRadioSmallWindowState success")
            },
            onError = { throwable ->
                HFLog.e(TAG, "checkRadioSmallWindowState error")
                mutableCheckSmallWindowState.emit(false)
            })
    }

    /**
     * The closeView result goes only to the log, so callers get no success or failure signal.
     */
    fun closeRoomView(isClose : Boolean, ruid: String){
        requestHttp(
            request = { repository.closeView(isClose, ruid) },
            success = { data ->
                HFLog.d(TAG, "closeView success")
            },
            onError = { throwable ->
                HFLog.e(TAG, "closeView error")
            })
    }

}
