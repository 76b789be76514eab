package com.fv.live.mine.bean

/**
 * 签到页面用户信息
 */
data class MineTaskSignUser(
    /**
     * 签到提醒
     */
    var sign_notice: Int = 0
)
