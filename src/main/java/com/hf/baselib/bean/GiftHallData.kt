/*
 * Mutable pair of current and maximum counts, both nullable and defaulting to zero.
 */
package com.hf.baselib.bean

data class GiftHallData(
    var cur_num: Int? = 0,
    var max_num: Int? = 0
)
