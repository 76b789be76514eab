package com.fv.live.room.viewmodel

/**
 * Success handler for game restore; leaves view-model state untouched.
 */
internal fun RoomGameViewModel.restoreGameComplete() {
    // Nothing to do on success.
}
