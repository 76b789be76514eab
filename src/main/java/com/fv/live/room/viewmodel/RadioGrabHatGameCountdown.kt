package com.fv.live.room.viewmodel

import kotlinx.coroutines.delay

// Decrements the remaining time once per second, totalSeconds times
internal suspend fun RadioGrabHatGameViewModel.runGameCountdown(totalSeconds: Int) {
    // Zero or negative totalSeconds runs no iterations; a null value stays null.
    repeat(totalSeconds) {
        delay(1000L)
        remainingTime.value = remainingTime.value?.let { it - 1 }
    }
}
