/*
 * Holds five nullable strings, each required by the constructor; @Keep stops shrinkers from
 * renaming them.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class VoiceListItemBean(
    var uid: String?,
    var rid: String?,
    var alias: String?,
    var picuser: String?,
    var seat: String?,
)
