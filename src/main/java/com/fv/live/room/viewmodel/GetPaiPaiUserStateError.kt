/*
 * Logs a failed user-state HTTP request at debug level, including the exception's string form.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselibcore.hflog.HFLog

internal fun RadioPaiMaiGameViewModel.logGetPaiPaiUserStateError(exception: HFHttpException) {
    HFLog.d("RadioPaiMaiGameViewModel", "获取拍卖厅用户状态失败 ${exception}")
}
