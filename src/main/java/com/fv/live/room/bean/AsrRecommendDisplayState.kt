/*
 * Pairs optional display text with a batch id, defaulting to null and 0.
 */
package com.fv.live.room.bean

data class AsrRecommendDisplayState(
    val content: String? = null,
    val batchId: Long = 0L,
)
