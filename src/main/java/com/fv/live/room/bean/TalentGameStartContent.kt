/*
 * Pairs a game string, empty by default, with optional TalentGameStartInfo content, and both stay
 * mutable.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentGameStartContent(
    var game: String = "",
    var content: TalentGameStartInfo? = null
)
