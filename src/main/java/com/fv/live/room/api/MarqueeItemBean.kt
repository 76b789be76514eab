/*
 * Carries one marquee entry in which every field, even propNum and isGame, is a nullable String,
 * so callers must null-check and convert values themselves.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class MarqueeItemBean(
    val type: String?,
    val ualias: String?,
    val uuid: String?,
    val urid: String?,
    val upicuser: String?,
    val ralias: String?,
    val ruid: String?,
    val rrid: String?,
    val rpicuser: String?,
    val propId: String?,
    val propTitle: String?,
    val propNum: String?,
    val isGame: String?,
    val gameTitle: String?,
)
