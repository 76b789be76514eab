package com.fv.live.mine.impl

/**
 * 时间选择接口
 */
interface FilterSelectListener {

    /**
     * 时间筛选选择
     * day 时间筛选值
     * time 时间筛选实际值
     */
    fun onFilterSelect(day: String, time: String)
}
