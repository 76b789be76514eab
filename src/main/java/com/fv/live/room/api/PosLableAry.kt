/*
 * Pairs a nullable pos_1 PobLable list with a game value defaulting to null.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class PosLableAry(
    val pos_1: List<PobLable>?,
    val game: HomeGameLabelBean? = null
)
