/*
 * User upgrade payload: wealth info, an Int privilege list and rank entries.
 */
package com.fv.live.gift.bean

import androidx.annotation.Keep

@Keep
data class UserUpgradeBean(
        val userWealth: UserUpgradeInfoBean?,
        val privilegeList: List<Int>,
        val rankList: List<UserUpgradeRankBean>
)
