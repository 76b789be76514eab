package com.fv.live.shudong.viewmodel

import com.hf.baselib.net.exception.HFHttpException

private suspend fun ShuDongViewModel.handleInitialAiPageError(
    generation: Int,
    conversationId: String,
    retry: Int,
    error: HFHttpException,
) {
    if (generation != initialPollingGeneration) return
    // Retry 0 and 1 re-poll; after two extra failures polling silently stops.
    if (retry < 2) {
        pollInitialAiReplies(
            conversationId = conversationId,
            generation = generation,
            retry = retry + 1,
        )
    }
}
