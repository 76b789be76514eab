package com.hf.usercenter.activity

import com.hf.usercenter.voicetone.VoiceToneProgressPolling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts two coroutines in the given scope: one renders states, the other gives
 * VoiceToneProgressPolling the awaiting-result flags and a callback.
 */
internal fun VoiceToneResultActivity.launchCollectors(scope: CoroutineScope) {
   // Separate launches let both collections run at once, since each collect suspends its own
   // coroutine.
   scope.launch {
      viewModel.state.collect(StateCollector(this@launchCollectors))
   }
   scope.launch {
      VoiceToneProgressPolling {
         // If checkAccount fails, the activity finishes instead of refreshing.
         if (viewModel.checkAccount()) {
            viewModel.refresh()
         } else {
            finish()
         }
      }.observe(AwaitingResultFlow(viewModel.state))
   }
}
