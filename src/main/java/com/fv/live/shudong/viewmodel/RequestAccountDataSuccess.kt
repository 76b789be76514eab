package com.fv.live.shudong.viewmodel

private suspend fun <T> ShuDongViewModel.requestAccountDataSuccess(
    account: Pair<*, *>,
    requestId: Int,
    onSuccess: suspend (T?) -> Unit,
    result: T?,
) {
    // Results arriving after the account or request id changed are discarded.
    if (ShuDongViewModel.isCurrent(account, this, requestId)) {
        onSuccess(result)
    }
}
