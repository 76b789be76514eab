/*
 * Mutable, nullable lv, url and propId, defaulting to zero or empty.
 */
package com.hf.baselib.bean

data class ShineStarInfo(
    var lv: Int? = 0,
    var url: String? = "",
    var propId: Int? = 0) {
}
