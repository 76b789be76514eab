/*
 * Serializable badge description with text fields, picture strings, two PngSize values and width
 * and height. Strings default to empty, sizes to null and dimensions to zero.
 */
package com.hf.baselib.bean

import java.io.Serializable

class BadgeBean(
    var id: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var remarks: String? = "",
    var small_pic: String? = "",
    var big_pic: String? = "",
    var brief: String? = "",
    var pngSize: PngSize? = null,
    var giftSize: PngSize? = null,
    var width: Int = 0,
    var height: Int = 0
) : Serializable {
    companion object {
        private const val serialVersionUID = -3548656082439800795L
    }
}
