package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 金币更新消息
 */
data class CoinUpdateBean(
    var coin6: String? = "",
    var wealth: String? = "",
):BaseMsg()
