/*
 * Holds three photo URL strings, each empty by default and retained through @Keep.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PhotoUrl(
    var photoUrlBot: String = "",
    var photoUrlTop: String = "",
    var photoUrlTopW: String = ""
)
