/*
 * Pairs a game string with an optional PaiMaiGameStartGame payload; game defaults to empty.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PaiMaiGameStartContent(
    var game : String = "",
    var content : PaiMaiGameStartGame? = null
)
