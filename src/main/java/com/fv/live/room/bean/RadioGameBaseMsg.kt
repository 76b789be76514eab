/*
 * Extendable message base adding a timestamp and three level-limit strings, all with empty or zero
 * defaults.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

open class RadioGameBaseMsg(
    var tm: Long = 0L,
    var limitLevel: String = "",
    var newLimitLevel: String = "",
    var starLimitLevel: String = ""
) : BaseMsg()
