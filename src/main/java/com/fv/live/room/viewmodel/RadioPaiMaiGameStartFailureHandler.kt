/*
 * Invoking this suspend (CoroutineScope, Throwable) -> Unit implementation only records a fixed
 * debug message under the view model tag.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import kotlinx.coroutines.CoroutineScope

/**
 * 拍卖厅玩法开始事件订阅失败处理器
 */
private class RadioPaiMaiGameStartFailureHandler :
    suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * Nothing from the throwable is logged, and it does not propagate past this call.
     */
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        HFLog.d("RadioPaiMaiGameViewModel", "收到拍卖厅玩法开始事件失败")
    }
}
