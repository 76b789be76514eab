/*
 * Immutable grouping of four nullable resource parts plus an integer type tag.
 */
package com.hf.baselib.bean

data class FansResGroup(val baseRes: FansBrandRes?,val rankNumRes: RankNumRes?,val bodyRes: FansBrandRes?,val headRes: HeadRes?,val type: Int)
