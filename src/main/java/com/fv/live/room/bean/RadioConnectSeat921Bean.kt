package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 *
 * @property type String
 * @property msg String
 */
data class RadioConnectSeat921Bean(
    var type:String? = "",
    var msg:String? = ""
) : BaseMsg()
