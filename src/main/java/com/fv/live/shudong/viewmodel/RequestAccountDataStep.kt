package com.fv.live.shudong.viewmodel

import com.hf.baselib.net.bean.HttpContentBean
import java.util.concurrent.CancellationException

private suspend fun <T> ShuDongViewModel.requestAccountDataStep(
    account: Pair<*, *>,
    requestId: Int,
    request: suspend () -> HttpContentBean<T>,
): HttpContentBean<T> {
    // Checked before sending, so nothing is sent once the account or request id changed.
    if (!ShuDongViewModel.isCurrent(account, this, requestId)) throw CancellationException("树洞请求账号已变化")
    return request()
}
