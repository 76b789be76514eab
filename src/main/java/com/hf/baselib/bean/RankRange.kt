/*
 * Immutable named range with start and end integer bounds.
 */
package com.hf.baselib.bean

data class RankRange(
    val end: Int,
    val name: String,
    val start: Int
)
