/*
 * Mutable data holder; ids, badgeWall and shineStar default to null, numeric fields to zero.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class HonorBadgeBean (
    var ids:List<String>? = null,
    var newPropId: Int? = 0,
    var num:Int? =0,
    var badgeWall: String? = null,
    var starPropRank: Int? = 0,
    var shineStar: ShineStarBean? = null
)
