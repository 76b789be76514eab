/*
 * Deletes every regular file under a directory tree on the IO dispatcher and ensures a named child
 * directory exists. It marks the view model prepared only if the request's generation and account
 * are still current. Cancellation propagates, and other failures set the given error message, but
 * only for the current generation.
 */
package com.hf.usercenter.viewmodel

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal suspend fun VoiceToneViewModel.prepareInBackground(
    requestedGeneration: Long,
    recording: File,
    childName: String,
    failureMessage: String,
) {
    try {
        // Only files are removed, so subdirectories remain, and the ensureActive check lets
        // cancellation stop the sweep between deletions.
        withContext(Dispatchers.IO) {
            // Remove every file below the directory, then make sure the child directory exists
            recording.walkBottomUp()
                .filter(File::isFileOnly)
                .forEach { file ->
                    coroutineContext.ensureActive()
                    file.delete()
                }
            val target = File(recording, childName)
            // If the child cannot be created, check throws IllegalStateException, which the
            // generic catch turns into the error message.
            check(target.isDirectory || target.mkdirs())
        }
        if (requestedGeneration == generation && account.current()) {
            prepared = true
            updateState(VoiceToneViewModel.State::resetState)
        }
    } catch (exception: CancellationException) {
        // Rethrown so that coroutine cancellation is not swallowed by the generic catch below.
        throw exception
    } catch (_: Exception) {
        // A newer preparation has started; its result wins
        if (requestedGeneration == generation) updateState(failureMessage.withErrorMessage())
    }
}

private fun File.isFileOnly(): Boolean =
    isFile

/**
 * Only retryAllowed is cleared, and the other state fields keep their values.
 */
private fun VoiceToneViewModel.State.resetState(): VoiceToneViewModel.State =
    copy(
        retryAllowed = false,
    )

private fun String.withErrorMessage(): VoiceToneViewModel.State.() -> VoiceToneViewModel.State = {
    copy(error = this@withErrorMessage)
}
