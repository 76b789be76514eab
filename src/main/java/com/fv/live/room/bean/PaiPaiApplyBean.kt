package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * One auction (paipai) application: who applied, what is auctioned and for how much.
 */
@Keep
data class PaiPaiApplyBean(
    var uid: String? = "",
    var rid: String? = "",
    var alias: String? = "",
    var picuser: String? = "",
    var money: String? = "",
    var content: String? = "",
    var effectiveDay: String? = ""
)
