package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog

/**
 * Logs a fixed debug message when the round-end event fails, without error details.
 */
internal fun RadioPaiMaiGameViewModel.onRoundEndEventError() {
    HFLog.d("RadioPaiMaiGameViewModel", "收到拍卖厅一轮结束消息失败")
}
