package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog

/**
 * Logs a fixed debug message when the apply-reject event fails, without error details.
 */
internal fun RadioPaiMaiGameViewModel.onPlayApplyRejectEventError() {
    HFLog.d("RadioPaiMaiGameViewModel", "收到拍卖厅玩法拒绝申请事件失败")
}
