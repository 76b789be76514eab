package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * Image urls of a public-chat bubble, one per screen density.
 */
@Keep
data class PcbRes(
    var mobile2_1x: String? = "",
    var mobile2_2x: String? = "",
    var mobile2_3x: String? = ""
)
