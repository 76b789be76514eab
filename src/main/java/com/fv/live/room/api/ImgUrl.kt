/*
 * Groups 2x and 3x image URLs with their w and h values, all nullable strings.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class ImgUrl(
    val img2x: String?,
    val img3x: String?,
    val img2xw: String?,
    val img2xh: String?,
    val img3xw: String?,
    val img3xh: String?
)
