/*
 * Can be passed wherever a suspend (CoroutineScope, Throwable) -> Unit is expected, and its only
 * effect is one debug log line.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import kotlinx.coroutines.CoroutineScope

/**
 * 拍卖厅玩法申请人数变化事件订阅失败处理器
 */
private class RadioPaiMaiGameApplyCountFailureHandler :
    suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * Both arguments are ignored, and the throwable is never rethrown.
     */
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        HFLog.d("RadioPaiMaiGameViewModel", "收到拍卖厅玩法申请人数变化事件失败")
    }
}
