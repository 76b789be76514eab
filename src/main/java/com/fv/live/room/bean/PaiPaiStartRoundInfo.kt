package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * A round of the auction: the item on the block, the richest user of the day and the round length
 * in seconds.
 */
@Keep
data class PaiPaiStartRoundInfo(
    var round_id: String? = "",
    var duration: String? = "",
    var paipaiInfo: PaiPaiInfo? = null,
    var dayTopInfo: PaiPaiRankInfo? = null
)
