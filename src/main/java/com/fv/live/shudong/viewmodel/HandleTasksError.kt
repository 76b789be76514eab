package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongEvent
import com.hf.baselib.R
import com.hf.baselib.net.exception.HFHttpException

private suspend fun ShuDongViewModel.handleTasksError(requestId: Int, error: HFHttpException) {
    // Only the current request may switch to ERROR or show a message; stale failures vanish.
    if (requestId == counter) {
        taskLoadState.value = ShuDongTaskLoadState.ERROR
        errorEventFlow.emit(
            ShuDongEvent.Message(
                error.errorMessage.orEmpty(),
                R.string.shudong_error_tasks
            )
        )
    }
}
