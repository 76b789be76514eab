/*
 * Pairs a page of HomeMsg entries with next_tm; @Keep preserves names.
 */
package com.fv.live.home.bean

import androidx.annotation.Keep

@Keep
data class HomeScrollInfo(
    var next_tm: Long?,
    var list: MutableList<HomeMsg>?
)
