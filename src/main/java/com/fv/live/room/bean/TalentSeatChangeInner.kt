/*
 * Carries only the performer info for a seat change, null by default.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentSeatChangeInner(
    var talentInfo: TalentPerformerInfo? = null
)
