/*
 * Maps a seat to a uid; both are nullable strings that default to empty.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PaiMaiSeatInfo(var seat : String? = "", var uid : String?= "")
