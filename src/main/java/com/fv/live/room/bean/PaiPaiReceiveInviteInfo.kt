/*
 * Received invite's message and id, nullable strings defaulting to empty.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PaiPaiReceiveInviteInfo(
    var msg: String? = "",
    var id: String? = ""
)
