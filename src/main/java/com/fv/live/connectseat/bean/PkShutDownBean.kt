package com.fv.live.connectseat.bean

/**
 * pk结束事件
 *  time 秒
 *  state 判断是否可以代表PK结束,true为房主pk状态结束
 * */
data class PkShutDownBean(var time: Long, var state: Boolean)
