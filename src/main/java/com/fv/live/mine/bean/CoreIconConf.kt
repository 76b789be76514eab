package com.fv.live.mine.bean

/**
 * @function:核心维度bean
 */
data class CoreIconConf(
    var task: TaskInfo? = null
)
