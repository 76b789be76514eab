/*
 * Groups three nullable strings with empty defaults; none is parsed or validated here.
 */
package com.fv.live.mine.bean

data class MineRankInfo(
    var newCoin6Pic: String? = "",
    var newCoin6Rank: String? = "",
    var newCoin6Late: String? = ""
)
