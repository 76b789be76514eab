/*
 * Logs a failed apply-list HTTP request at debug level, including the exception's string form.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselibcore.hflog.HFLog

internal fun RadioPaiMaiGameViewModel.logGetPaiPaiApplyListError(exception: HFHttpException) {
    HFLog.d("RadioPaiMaiGameViewModel", "获取拍卖厅申请列表失败 ${exception}")
}
