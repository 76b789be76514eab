package com.hf.baselib.bean

/**
 * 新贵族
 */
data class NewVipClubEntry(
    /**
     * 是否显示入口，0显示，1不显示
     */
    val isCanSeeEntry: Int,
    /**
     * 角标数字
     */
    val redDotNum: Int,
)
