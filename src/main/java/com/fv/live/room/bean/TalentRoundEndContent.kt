/*
 * Round-end payload that pairs a game identifier string with its end details.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentRoundEndContent(
    var game: String = "",
    var content: TalentRoundEndInfo? = null
)
