/*
 * Tracks one session's time window and flags; defaults start every flag false and outcome null, so
 * changes go through copy().
 */
package com.fv.live.room.bean

data class RedRainSessionRecord(
    val key: RedRainSessionKey,
    val openTm: Long,
    val expireTm: Long,
    val attempted: Boolean = false,
    val dismissed: Boolean = false,
    val resultPresented: Boolean = false,
    val outcome: RedRainOutcome? = null,
)
