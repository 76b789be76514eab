/*
 * Seat change payload: a type string plus optional inner content.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentSeatChangeContent(
    var type: String? = "",
    var content: TalentSeatChangeInner? = null
)
