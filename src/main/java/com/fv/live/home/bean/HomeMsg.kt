/*
 * Holds one message with its router string and tm; every field is nullable.
 */
package com.fv.live.home.bean

import androidx.annotation.Keep

@Keep
data class HomeMsg(
    var msg: String?,
    var router: String?,
    var tm: Long?
)
