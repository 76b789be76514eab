/*
 * Every field is nullable with an empty or zero default; pric is held as a String, not a number.
 */
package com.hf.baselib.bean

data class GiftWallPropInfo(
    var propId: String? = "",
    var num: Int? = 0,
    var lastTm: Int? = 0,
    var title: String? = "",
    var pic: String? = "",
    var pric: String? = ""
)
