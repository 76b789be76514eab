/*
 * Can be passed as a suspend (CoroutineScope, Throwable) -> Unit callback, and it only writes a
 * fixed debug message.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import kotlinx.coroutines.CoroutineScope

/**
 * 拍卖厅玩法邀请事件订阅失败处理器
 */
private class RadioPaiMaiGameInviteFailureHandler :
    suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * Neither the scope nor the error is read, so the log line never includes exception details.
     */
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        HFLog.d("RadioPaiMaiGameViewModel", "收到拍卖厅玩法邀请事件失败")
    }
}
