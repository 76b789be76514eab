package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 867:用户上下麦通知
 */
data class ConnectSeat867Bean(val userInfo:UserInfo867Bean?): BaseMsg()
