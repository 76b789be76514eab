/*
 * Applies a claim outcome to one session state while holding the view model's mutex, so finishing
 * never overlaps other locked work.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.RedRainOutcome
import kotlinx.coroutines.sync.withLock

private class ClaimFinishAction(
    private val model: RedRainSessionViewModel,
    private val state: RedRainSessionViewModel.SessionState
) {
    suspend operator fun invoke(outcome: RedRainOutcome) {
        model.mutex.withLock { model.finishClaim(state, outcome) }
    }
}
