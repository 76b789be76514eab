package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.VoiceAsset
import com.hf.baselib.net.bean.HttpContentBean
import kotlinx.coroutines.delay

private suspend fun ShuDongViewModel.pollVoiceStep(
    attempt: Int,
    voiceId: String,
): HttpContentBean<VoiceAsset> {
    // The first query runs at once; retries wait 1s, 2s, 3s and then 5s each.
    if (attempt > 0) {
        // Attempts past the list fall back to 5s, so attempt 3 waits 3s and attempt 10 waits 5s.
        delay(listOf(1L, 2L, 3L, 5L, 5L, 5L, 5L).getOrElse(attempt - 1) { 5L } * 1000L)
    }
    return repository.getVoiceStatus(voiceId)
}
