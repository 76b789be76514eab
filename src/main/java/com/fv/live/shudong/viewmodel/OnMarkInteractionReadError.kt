package com.fv.live.shudong.viewmodel

import com.hf.baselib.net.exception.HFHttpException

/**
 * A failed mark-read causes no retry, state change or message.
 */
private suspend fun ShuDongViewModel.onMarkInteractionReadError(error: HFHttpException) {
    // The error is ignored.
}
