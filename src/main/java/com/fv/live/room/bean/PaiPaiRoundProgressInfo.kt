package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * Live state of a round: the item on the block, the richest user and the bidders ranking.
 */
@Keep
data class PaiPaiRoundProgressInfo(
    var round_id: String? = "",
    var paipaiInfo: PaiPaiInfo? = null,
    var dayTopInfo: PaiPaiRankInfo? = null,
    var userList: List<PaiPaiRankInfo>? = null
)
