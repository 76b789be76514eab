/*
 * Event message carrying a time filter string, empty by default.
 */
package com.fv.live.mine.event

import com.hf.baselib.bean.BaseMsg

/**
 * 时间筛选
 */
class TimeFilterEvent : BaseMsg() {
    var time: String? = ""
}
