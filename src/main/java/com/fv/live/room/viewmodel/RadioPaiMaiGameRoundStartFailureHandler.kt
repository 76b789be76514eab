/*
 * Implements the suspend (CoroutineScope, Throwable) -> Unit function type, and its only action is
 * a fixed debug log entry.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import kotlinx.coroutines.CoroutineScope

/**
 * 拍卖厅玩法一轮开始事件订阅失败处理器
 */
private class RadioPaiMaiGameRoundStartFailureHandler :
    suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * The exception is dropped after logging, so the invoking coroutine continues normally.
     */
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        HFLog.d("RadioPaiMaiGameViewModel", "收到拍卖厅玩法一轮开始事件失败")
    }
}
