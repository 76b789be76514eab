package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 863:拒绝连麦; content is the user who refused and may be null.
 */
data class ConnectSeat863Bean(
    val content: ConnectUserInfoBean?
) : BaseMsg()
