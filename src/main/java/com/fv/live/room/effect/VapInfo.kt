package com.fv.live.room.effect

import com.hf.baselib.bean.BaseMsg

/**
 * 礼物动画资源
 */
data class VapInfo(
    var srcType: String? = "",
    var srcTag: String? = "",
    var content: String? = "",
    var router: String? = ""
) : BaseMsg()
