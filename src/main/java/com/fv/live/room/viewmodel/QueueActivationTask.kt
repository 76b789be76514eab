/*
 * Sleeps for the given delay, then activates the queue only if the model is still active and still
 * has the generation and account/room pair captured at creation.
 */
package com.fv.live.room.viewmodel

private class QueueActivationTask(
    private val delayMillis: Long,
    private val model: RedRainSessionViewModel,
    private val generation: Long,
    private val key: Pair<String, Long>
) {
    suspend fun run() {
        // A delay of zero or less is raised to 1 ms.
        kotlinx.coroutines.delay(delayMillis.coerceAtLeast(1L))
        // The job slot is cleared even when the checks below fail.
        model.queueJob = null
        if (model.active && model.generation == generation && key == Pair(model.accountUid, model.roomUid))
            model.activateQueue(key)
    }
}
