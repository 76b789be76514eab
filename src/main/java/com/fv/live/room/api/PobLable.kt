/*
 * Groups a nullable level, name and ImgUrl with integer type and tm values.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class PobLable(
    val level: String?,
    val type: Int?,
    val imgUrl: ImgUrl?,
    val name: String?,
    val tm: Int?
)
