package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * md5 of each density's bubble image, to check the cached file.
 */
@Keep
data class PcbResMd5(
    var mobile2_1x: String? = "",
    var mobile2_2x: String? = "",
    var mobile2_3x: String? = ""
)
