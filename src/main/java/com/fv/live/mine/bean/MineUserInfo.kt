package com.fv.live.mine.bean

/**
 * 基础信息
 */
data class MineUserInfo(
    /**
     * 花名
     */
    var alias: String? = "",

    /**
     * uid
     */
    var uid: String? = "",

    /**
     * 客户号
     */
    var rid: String? = "",

    /**
     * 头像
     */
    var avatar: String? = "",

    /**
     * 粉丝数
     */
    var fansNum: Int? = 0,

    /**
     * 关注数
     */
    var followNum: Int? = 0,

    /**
     * 活动数
     */
    var activityNum: Int? = 0,

    /**
     * 管理员
     */
    var manageNum: Int? = 0
)
