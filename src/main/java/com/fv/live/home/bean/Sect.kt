/*
 * Mutable data class whose last three properties default to empty strings when omitted.
 */
package com.fv.live.home.bean

import androidx.annotation.Keep

@Keep
data class Sect(
    var id: String?,
    var live_num: String?,
    var live_tips: String?,
    var title: String?,
    var pic: String?,
    var status: String? = "",
    var tips: String? = "",
    var uicon: String? = ""
)
