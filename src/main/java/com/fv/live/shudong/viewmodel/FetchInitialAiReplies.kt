package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongReplyPage
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.net.bean.HttpContentBean
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

private suspend fun ShuDongViewModel.fetchInitialAiReplies(
    cursor: String?,
    generation: Int,
    conversationId: String,
): HttpContentBean<ShuDongReplyPage> {
    // Only a cursorless poll waits 3 s; later pages follow immediately.
    if (cursor == null) {
        delay(3000L)
    }
    // Rechecked after the wait, so a superseded poll cancels instead of requesting.
    if (generation != initialPollingGeneration) {
        throw CancellationException("Initial AI polling stopped")
    }
    return (repository as ShuDongRepository).getReplies(conversationId = conversationId, aiRole = "0", cursor = cursor)
}
