/*
 * One filter entry, whose day and time default to empty rather than null.
 */
package com.fv.live.mine.bean

data class BillTimeFilterListBean(
        var day: String? = "",
        var time: String? = ""
)
