package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog

/**
 * Logs a fixed debug message when the countdown event fails, without error details.
 */
internal fun RadioPaiMaiGameViewModel.onCountdownEventError() {
    HFLog.d("RadioPaiMaiGameViewModel", "收到拍卖厅倒计时事件失败")
}
