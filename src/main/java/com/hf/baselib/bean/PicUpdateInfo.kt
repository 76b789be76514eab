/*
 * size is a non-null Int defaulting to 0, while pic, w and h are nullable.
 */
package com.hf.baselib.bean

class PicUpdateInfo(
    var size : Int=0,
    var pic : String?="",
    var w : Int?=0,
    var h : Int?=0
)
