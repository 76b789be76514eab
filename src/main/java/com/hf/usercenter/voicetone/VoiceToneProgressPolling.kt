package com.hf.usercenter.voicetone

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 声音鉴定结果轮询：等待结果期间每隔 [POLL_INTERVAL_MS] 调用一次 onPoll，不再等待时停止
 */
class VoiceToneProgressPolling(private val onPoll: () -> Unit) {

    /**
     * 挂起直到 awaiting 流结束，随所在协程取消
     */
    suspend fun observe(awaiting: Flow<Boolean>) {
        awaiting.distinctUntilChanged().collectLatest { waiting ->
            while (waiting) {
                delay(POLL_INTERVAL_MS)
                onPoll()
            }
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 3_000L
    }
}
