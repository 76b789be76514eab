package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 866：水晶视频连麦
 */
data class ConnectSeat866Bean(val userList: List<SeatAnchorInfo>?,
                              val userCount: Int,
                              var rtcMode: String = "0",
                              var framerate: Int = 15,
                              var bitrate: Int = 1500,
                              var width: Int = 800,
                              var height: Int = 600) : BaseMsg()
