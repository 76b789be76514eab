/*
 * Pairs a game name with the starting round's data.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PaiPaiStartRoundInfoContent(
    var game: String? = "",
    var content: PaiPaiStartRoundInfo? = null
)
