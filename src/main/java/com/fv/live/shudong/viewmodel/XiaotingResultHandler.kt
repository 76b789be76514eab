package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongSummonResult

private suspend fun ShuDongViewModel.handleXiaotingResult(
    result: ShuDongSummonResult,
    attempt: Int,
    postId: String,
) {
    // Results from a superseded attempt or post are ignored.
    if (attempt != attempts || currentPostId != postId) return
    awaitingConversation = false
    failures = 0
    if (result.status == 2) {
        // Status 2 emits the delete event once per polling run, then keeps polling.
        if (!polling) {
            polling = true
            deleteEvents.emit(result)
        }
        pollXiaoting(postId, attempt)
        return
    }
    stopXiaotingPolling()
    shareEvents.emit(result)
}
