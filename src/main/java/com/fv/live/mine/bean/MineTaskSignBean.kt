package com.fv.live.mine.bean

/**
 * 签到页面配置
 */
class MineTaskSignBean(

    /**
     * 签到页面配置信息
     */
    var task_sign: MineTaskSignInfo? = null,

    /**
     * 签到页面用户信息
     */
    var user: MineTaskSignUser? = null

)
