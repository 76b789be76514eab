/*
 * Groups two GiftWallPropInfo lists with a GiftWallLevelInfo; both lists and levelInfo default to
 * null, so readers must null-check them.
 */
package com.hf.baselib.bean

data class GiftWallLightGiftData(
    var type: Int? = 0,
    var lightCount: Int? = 0,
    var propList: MutableList<GiftWallPropInfo>? = null,
    var notLightPropList: MutableList<GiftWallPropInfo>? = null,
    var levelInfo: GiftWallLevelInfo? = null
)
