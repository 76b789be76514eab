package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 862:连线开始通知 (the content of the socket message).
 */
data class ConnectSeat862Bean(
    val uid: String? = null,
    val rid: String? = null
) : BaseMsg()
