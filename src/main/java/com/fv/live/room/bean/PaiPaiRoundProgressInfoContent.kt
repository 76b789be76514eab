/*
 * Pairs a game name with that round's progress data.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PaiPaiRoundProgressInfoContent(
    var game: String? = "",
    var content: PaiPaiRoundProgressInfo? = null
)
