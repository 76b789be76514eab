/*
 * Wraps gift-wall data together with a badge, each nullable and null by default.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class GiftWallDataContentBean(
    var giftWall: GiftWallDataBean? = null,
    var badge: HonorBadgeBean? = null
)
