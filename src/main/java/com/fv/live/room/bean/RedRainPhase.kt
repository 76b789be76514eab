package com.fv.live.room.bean

/** The states of the red rain overlay. */
enum class RedRainPhase {
    /**
     * Declaration order sets ordinal values, so reordering changes any ordinal-based comparison.
     */
    HIDDEN, RAINING, WAITING, RESULT,
}
