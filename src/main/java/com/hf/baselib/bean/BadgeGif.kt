/*
 * Holds a badge image's address with its height and width, and implements KeepEvent.
 */
package com.hf.baselib.bean

import com.hf.baselibcore.bus.KeepEvent

data class BadgeGif(
    //高度
    var h: Int,
    //图片地址
    var i: String?,
    //宽度
    var w: Int
):KeepEvent
