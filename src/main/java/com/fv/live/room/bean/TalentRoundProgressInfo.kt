/*
 * Holds a talent round's roundId, progress, h5url and duration alongside the performer's info.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentRoundProgressInfo(
    var roundId: String? = "",
    var progress: String? = "",
    var h5url: String? = "",
    var duration: String? = "",
    var talentInfo: TalentPerformerInfo? = null
)
