package com.fv.live.mine.bean

/**
 * 签到页面配置信息
 */
data class MineTaskSignInfo(
    /**
     * 签到功能 日签列表
     */
    var daily_config: MutableList<MineTaskSignListBean>? = null,

    /**
     * 进度
     */
    var progress: Int? = 1
)
