/*
 * Message pairing a ConnectSeatUserInfo with a letter and a showType that defaults to -1.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

data class ConnectInfo(
        var itemBean: ConnectSeatUserInfo,
        var letter: String = "",
        var showType: Long = -1
) : BaseMsg()
