/*
 * Wealth level snapshot; numeric fields default to 0 and strings to empty when not supplied.
 */
package com.fv.live.gift.bean

import androidx.annotation.Keep

@Keep
data class UserUpgradeInfoBean(
    var newCoin6rank: Long = 0,
    var newCoin6pic: String? = "",
    var newCoin6Cur: Long = 0,
    var newCoin6Late: Long = 0,
    var newCoin6Total: Long = 0,
    var newNextTitle: String? = ""
)
