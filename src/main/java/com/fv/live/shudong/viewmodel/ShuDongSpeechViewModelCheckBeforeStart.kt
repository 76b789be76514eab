package com.fv.live.shudong.viewmodel

import com.hf.baselib.net.bean.HttpContentBean
import java.util.concurrent.CancellationException

internal suspend fun ShuDongSpeechViewModel.checkBeforeStart(
    options: ShuDongSpeechViewModel.SoundLevelOptions
): HttpContentBean<String> {
    // Abort the request once the options are no longer active.
    if (!options.isActive()) {
        // Signals cancellation, not failure; no request is sent.
        throw CancellationException()
    }
    // The pre-start check always asks for 1 second, charged to the session's uid and ticket.
    return repository.reportVoiceToText(
        seconds = 1,
        uid = options.sessionId(),
        ticket = options.token()
    )
}
