package com.fv.live.shudong.viewmodel

import com.hf.baselib.net.exception.HFHttpException

private suspend fun ShuDongViewModel.requestAccountDataFailure(
    account: Pair<*, *>,
    requestId: Int,
    onFailure: suspend (HFHttpException) -> Unit,
    error: HFHttpException,
) {
    // Errors for a superseded account or request id are dropped silently.
    if (ShuDongViewModel.isCurrent(account, this, requestId)) {
        onFailure(error)
    }
}
