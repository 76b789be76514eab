/*
 * Message wrapping a nullable ConnectSeat861ContentBean payload in content.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

data class ConnectSeat861Bean(
        val content: ConnectSeat861ContentBean?
) : BaseMsg()
