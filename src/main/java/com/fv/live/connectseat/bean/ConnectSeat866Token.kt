package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 866：声网和水晶视频初始化
 */
data class ConnectSeat866Token(var userId: String,
                               var channelId: String, var timestamp: String, var token: String,
                               var appId: String, var gslb: String,
                               var Nonce: String) : BaseMsg()
