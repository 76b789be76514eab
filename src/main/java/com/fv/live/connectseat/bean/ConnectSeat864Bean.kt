package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 864:停止连线通知 (the content of the socket message).
 */
data class ConnectSeat864Bean(
    val uid: String? = null,
    val rid: String? = null
) : BaseMsg()
