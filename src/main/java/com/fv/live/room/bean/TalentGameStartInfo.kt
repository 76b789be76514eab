/*
 * Holds a talent game's start state as read by Gson: round, progress, media URLs, duration,
 * performer and seat list; only roundId has its own JSON key.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TalentGameStartInfo(
    @SerializedName(value = "round_id")
    var roundId: String? = "",
    var progress: String? = "",
    var backgroundUrl: String? = "",
    var h5url: String? = "",
    var duration: String? = "",
    var talentInfo: TalentPerformerInfo? = null,
    var list: List<TalentSeatInfo>? = null
)
