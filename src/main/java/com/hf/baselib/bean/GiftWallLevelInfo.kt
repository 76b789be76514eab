/*
 * Every field is nullable and defaults to zero or empty text, so any argument can be omitted.
 */
package com.hf.baselib.bean

data class GiftWallLevelInfo(
    var money: Int? = 0,
    var level: Int? = 0,
    var nextLevel: Int? = 0,
    var diff: Int? = 0,
    var title: String? = ""
)
