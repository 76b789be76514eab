/*
 * Turns a stream of view-model states into their awaitingResult flags, so consumers see only
 * whether a result is pending.
 */
package com.hf.usercenter.activity

import com.hf.usercenter.viewmodel.VoiceToneViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether each state is still awaiting a result.
internal class AwaitingResultFlow(
    private val state: Flow<VoiceToneViewModel.State>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collector starts its own collection of the state flow, and every state is
        // forwarded, repeated values included.
        state.collect { next ->
            collector.emit(next.awaitingResult)
        }
    }
}
