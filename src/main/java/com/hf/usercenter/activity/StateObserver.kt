package com.hf.usercenter.activity

/**
 * Does the same flagging and rendering as StateCollector, but collects viewModel.state directly.
 */
internal suspend fun VoiceToneResultActivity.observeState() {
    viewModel.state.collect { state ->
        if (state.progress?.status == 1) {
            intent.putExtra("processing", true)
        }
        showState(state)
    }
}
