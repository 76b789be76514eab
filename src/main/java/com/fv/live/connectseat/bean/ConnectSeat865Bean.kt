package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 865:连接连麦
 */
data class ConnectSeat865Bean(val userCount: Int,
                              val begin: Int,
                              val layout: Int,
                              val wait: Int,
                              val tm: String,
                              val userList: List<ConnectSeatUserInfo>?,
                              val seatList: List<ConnectSeatLayoutInfo>?) : BaseMsg()
