/*
 * Kept holder whose four nullable fields default to null when omitted.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class HomeAutoOpenItem(
    val url: String? = null,
    val type: String? = null,
    val open: Int? = null,
    val rank: Int? = null
)
