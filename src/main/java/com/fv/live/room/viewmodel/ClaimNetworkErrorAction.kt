/*
 * Turns an HTTP failure during a claim into a NETWORK_ERROR outcome and finishes the claim with it
 * under the view model's mutex.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.RedRainOutcome
import com.hf.baselib.net.exception.HFHttpException
import kotlinx.coroutines.sync.withLock

private class ClaimNetworkErrorAction(
    private val model: RedRainSessionViewModel,
    private val state: RedRainSessionViewModel.SessionState
) {
    suspend operator fun invoke(e: HFHttpException) {
        model.mutex.withLock {
            // The exception's details are not read, so every HTTP failure ends the claim with the
            // same kind.
            val fallback = RedRainOutcome(RedRainOutcome.Kind.NETWORK_ERROR)
            model.finishClaim(state, fallback)
        }
    }
}
