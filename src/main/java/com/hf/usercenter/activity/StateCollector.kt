/*
 * Takes each view-model state, marks the activity's intent as processing when progress status is
 * 1, then renders the state.
 */
package com.hf.usercenter.activity

import com.hf.usercenter.viewmodel.VoiceToneViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val activity: VoiceToneResultActivity,
) : FlowCollector<VoiceToneViewModel.State> {
    override suspend fun emit(value: VoiceToneViewModel.State) {
        // A null progress skips this step, and nothing here clears the extra, so it stays true
        // once set.
        if (value.progress?.status == 1) {
            activity.intent.putExtra("processing", true)
        }
        activity.showState(value)
    }
}
