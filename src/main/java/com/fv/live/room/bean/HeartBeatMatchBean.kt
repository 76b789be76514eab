/*
 * Immutable pair of nullable phase and record identifiers.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class HeartBeatMatchBean(
    val phaseId: String?,
    val id: String?
)
