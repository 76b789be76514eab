/*
 * Holds one round's fields as strings that default to empty, so callers must parse progress and
 * duration, plus an optional rank info and seat list.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PaiMaiGameStartGame(
    var round_id : String = "",
    var progress : String = "",
    var duration : String = "",
    var backgroundUrl : String = "",
    var dayTopInfo : PaiPaiRankInfo? = null,
    var list : List<PaiMaiSeatInfo>? = null
)
