/*
 * Pairs a base URL with a list of rank ranges, and neither may be null.
 */
package com.hf.baselib.bean

data class FansBrandRes(
    val baseUrl: String,
    val rankRanges: List<RankRange>
)
