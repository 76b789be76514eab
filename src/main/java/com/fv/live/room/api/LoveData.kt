/*
 * Holds a nullable picture URL and switch string, kept through code shrinking.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class LoveData(
    val picUrl: String?,
    val switch: String?
)
