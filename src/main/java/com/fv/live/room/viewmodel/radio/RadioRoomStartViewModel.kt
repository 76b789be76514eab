/*
 * Sends a radio-room title to the repository through requestHttp and reports the outcome on a
 * Boolean shared flow: true on success, false on error, with the error message also shown as a
 * toast. Observers should collect radioRoomTitleSuccess before calling setRadioRoomTitle, because
 * results emitted with no collector are lost.
 */
package com.fv.live.room.viewmodel.radio

import com.fv.live.room.repository.RadioRoomStartRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RadioRoomStartViewModel : BaseViewModel<RadioRoomStartRepository>() {

    companion object {
        const val TAG = "RadioRoomStartViewModel"
    }

    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit waits for current
     * collectors and a late collector sees nothing already emitted.
     */
    private val mutableRadioRoomTitleSuccess : MutableSharedFlow<Boolean> = MutableSharedFlow()
    val radioRoomTitleSuccess : SharedFlow<Boolean> = mutableRadioRoomTitleSuccess

    override fun createRepository(): RadioRoomStartRepository {
        return RadioRoomStartRepository()
    }

    //设置电台直播标题
    fun setRadioRoomTitle(title: String) {
        // Both callbacks call emit, a suspend function, so requestHttp runs them inside a
        // coroutine.
        requestHttp(
            request = { repository.setRadioRoomTitle(title) },
            success = {
                HFLog.d(TAG, "setRadioRoomTitle success $it")
                mutableRadioRoomTitleSuccess.emit(true)
            },
            onError = {
                HFLog.d(TAG, "setRadioRoomTitle error $it")
                mutableRadioRoomTitleSuccess.emit(false)
                Toaster.show(it.errorMessage)
            }
        )
    }

}
