/*
 * Holds per-seat change flags; hasViewChanges is true when any flag is set, so the all-false
 * default reports no change.
 */
package com.fv.live.room.fragment.radio

/**
 * 座位单个字段级别的变化指标。
 */
data class RadioSeatPayload(
    val fullBind: Boolean = false,
    val soundChanged: Boolean = false,
    val charmChanged: Boolean = false,
    val miniGameChanged: Boolean = false,
    val hatKingChanged: Boolean = false,
    val speakingChanged: Boolean = false
) {
    val hasViewChanges: Boolean
        get() = fullBind || soundChanged || charmChanged || miniGameChanged || hatKingChanged || speakingChanged
}
