/*
 * Invite record whose fields are all nullable strings defaulting to null.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PaiPaiInviteBean(
    var rid: String? = null,
    var uid: String? = null,
    var alias: String? = null,
    var picuser: String? = null,
    var status: String? = null
)
