package com.fv.live.mine.bean

/**
 * 签到页面日签列表信息
 */
data class MineTaskSignListBean(
    /**
     * 签到日期
     */
    var day: String? = "",
    /**
     * 日期显示文本
     */
    var show_date_text: String? = "",
    /**
     * -1代表过期                    1  未签到    2 已签到
     */
    var show_status: Int? = 0,
    /**
     * 奖励
     */
    var show_num: String? = ""

)
