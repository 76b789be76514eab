package com.hf.baselib.bean

/**
 * @param day 天
 * @param max 每次可领取
 * @param perDayFreq 每天领取次数
 */
data class Common(
        val day:Int,
        val max:Int,
        val perDayFreq:Int
)
