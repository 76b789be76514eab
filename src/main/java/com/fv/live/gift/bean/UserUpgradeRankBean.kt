/*
 * One rank entry pairing a nullable title with a Long coin amount.
 */
package com.fv.live.gift.bean

import androidx.annotation.Keep

@Keep
data class UserUpgradeRankBean(
    var title: String?,
    var coin: Long
)
