package com.fv.live.room.bean

import androidx.annotation.Keep

//roundProgress response socket info

@Keep
data class TalentRoundProgressContent(
    var game: String = "",
    var content: TalentRoundProgressInfo? = null
)
