package com.fv.live.shudong.viewmodel

import com.hf.baselib.net.bean.HttpContentBean
import java.util.concurrent.CancellationException

/**
 * Like checkBeforeStart, but the caller picks the seconds (type); activity is checked only before the request,
 * not after it returns.
 */
internal suspend fun ShuDongSpeechViewModel.report(
    options: ShuDongSpeechViewModel.SoundLevelOptions,
    type: Int
): HttpContentBean<String> {
    // Abort the request once the options are no longer active.
    if (!options.isActive()) {
        throw CancellationException()
    }
    return repository.reportVoiceToText(
        seconds = type,
        uid = options.sessionId(),
        ticket = options.token()
    )
}
