/*
 * Data class, so equality and copy cover all four fields; only size is non-null.
 */
package com.hf.baselib.bean

data class PicUpdateList(
    var link: String? = "",
    var size : Int=0,
    var width : Int?=0,
    var height : Int?=0
)
