package com.hf.baselib.bean

/**
 * Defaults: mode off, window from hour 6 to 22, at most 120 minutes.
 */
data class SetTeenagerPwd(
    //模式开关 0关 1开
    var status : Int = 0,
    //打开之后的开始小时时间 24小时 默认上午6点
    var bhour : Int = 6,
    //打开之后的结束小时时间 24小时 默认晚上10点
    var ehour : Int = 22,
    //最大使用时间 单位：分钟
    var maxtm : Int = 120,
    //当前使用时间 单位：分钟
    var curtm : Long = 0L,
    //当前时间 单位：毫秒
    var useTm : Long  = 0L
)
