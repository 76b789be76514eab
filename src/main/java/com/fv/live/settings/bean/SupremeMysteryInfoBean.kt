package com.fv.live.settings.bean

/**
 * 后台隐身设置信息实体类
 */
data class SupremeMysteryInfoBean(
    //是否后台隐身
    val isMystery: Int = 0,
    //是否可以开启后台隐身
    val canOpenMystery: Int = 0,
    //过期时间
    val expire: Long = 0,
    //后台隐身开关
    val mysteryOn: Int = 0,
    //消息开关
    val msgOn: Int = 0,
    //排行榜开关
    val rankOn: Int = 0,
    //低调模式开关
    val lowProfileOn: Int = 0,
)
