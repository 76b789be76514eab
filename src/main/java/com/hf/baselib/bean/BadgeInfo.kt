/*
 * Groups badge icon ids, a count, a badge wall string, a star prop rank and shine-star info, all
 * nullable with defaults.
 */
package com.hf.baselib.bean

data class BadgeInfo(
    //勋章图标ids
    var ids: List<String>? = null,
    var num: Int? = 0,
    var badgeWall: String? = "",

    /**
     * 主播用户的星际道具排名依据
     */
    var starPropRank: Int? = 0,

    /**
     * 主播用户可享受到的号码闪耀类型信息
     */
    var shineStar: ShineStarInfo? = null

)
