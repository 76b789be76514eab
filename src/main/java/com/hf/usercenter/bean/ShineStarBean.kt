package com.hf.usercenter.bean

import androidx.annotation.Keep

/**
 * 闪耀之星
 *
 */
@Keep
data class ShineStarBean(
    var lv: Int? = 0,
    var url: String? = null,
    var propId:Int?=0
)
