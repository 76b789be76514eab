/*
 * Seat change message built on RadioGameBaseMsg with a non-nullable content field.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentSeatChangeSocketInfo(
    var content: TalentSeatChangeContent
) : RadioGameBaseMsg()
