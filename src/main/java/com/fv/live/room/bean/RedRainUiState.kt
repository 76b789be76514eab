/*
 * Screen state for the red rain; defaults mean hidden, no session, zero remaining time, no
 * outcome.
 */
package com.fv.live.room.bean

data class RedRainUiState(
    val key: RedRainSessionKey? = null,
    val phase: RedRainPhase = RedRainPhase.HIDDEN,
    val remainingMillis: Long = 0L,
    val outcome: RedRainOutcome? = null,
    val closing: Boolean = false,
)
