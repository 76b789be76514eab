package com.fv.live.shudong.viewmodel

import com.hf.baselib.net.bean.HttpContentBean
import java.util.concurrent.CancellationException

internal suspend fun ShuDongSpeechViewModel.checkBeforeStart(
    options: ShuDongSpeechViewModel.SoundLevelOptions
): HttpContentBean<String?> {
    // Abort the request once the options are no longer active.
    if (!options.isActive()) {
        // Signals cancellation, not failure; no request is sent.
        throw CancellationException()
    }
    // The pre-start check always sends type 1, with the token as updatedAt.
    return repository.reportVoiceToText(
        type = 1,
        sessionId = options.sessionId(),
        updatedAt = options.token()
    )
}
