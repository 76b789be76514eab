package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongEvent
import com.hf.baselib.R
import com.hf.baselib.net.exception.HFHttpException

private suspend fun ShuDongViewModel.handleHomeError(error: HFHttpException, silent: Boolean) {
    // Silent loads report nothing; otherwise a null server message is shown as empty text.
    if (!silent) {
        errorEventFlow.emit(
            ShuDongEvent.Message(
                error.errorMessage.orEmpty(),
                R.string.shudong_error_home
            )
        )
    }
}
