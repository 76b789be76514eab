/*
 * Pairs a seat with a uid, both nullable strings defaulting to empty.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentSeatInfo(var seat: String? = "", var uid: String? = "")
