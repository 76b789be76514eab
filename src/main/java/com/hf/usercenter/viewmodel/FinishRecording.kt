/*
 * Finishes a recording by measuring its duration on the IO dispatcher and dropping it from pending
 * tracking. It then deletes the file if the session is outdated or the length is not positive, and
 * otherwise publishes it to state.
 */
package com.hf.usercenter.viewmodel

import com.hf.baselib.R
import com.hf.usercenter.voicetone.VoiceToneRecorder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceToneViewModel.finishRecording(
    requestedGeneration: Long,
    file: File?,
    accounted: Boolean,
) {
    val durationMs = withContext(Dispatchers.IO) {
        // A missing file or a failed duration read both yield 0, which the check below treats as a
        // failed recording.
        file?.let { current -> runCatching { VoiceToneRecorder.duration(current) }.getOrDefault(0L) } ?: 0L
    }
    recordingActive = false
    file?.let(pendingFiles::remove)
    // The recording belongs to an outdated session: discard it silently
    if ((requestedGeneration == generation && account.current()).not()) {
        withContext(Dispatchers.IO) { file?.delete() }
        return
    }

    if (durationMs <= 0L) {
        withContext(Dispatchers.IO) { file?.delete() }
        mutableEvents.emit(VoiceToneViewModel.Event.Message(R.string.voice_tone_record_failed))
        return
    }

    // The stored duration is capped at 60 s, so 72_000 becomes 60_000, and the sample fields are
    // blanked; recordings under 5 s are still kept, with a warning.
    updateState {
        copy(
            busy = accounted,
            local = file,
            durationMs = durationMs.coerceAtMost(60_000L),
            progress = progress?.copy(sampleUrl = "", sampleName = ""),
        )
    }
    if (durationMs < 5_000L) {
        mutableEvents.emit(VoiceToneViewModel.Event.Message(R.string.voice_tone_short))
    }
}
