/*
 * Has the same height, image address and width fields as BadgeGif, and also implements KeepEvent.
 */
package com.hf.baselib.bean

import com.hf.baselibcore.bus.KeepEvent

data class BadgeStaticImg(
    //高度
    var h: Int,
    //图片地址
    var i: String?,
    //宽度
    var w: Int
):KeepEvent
