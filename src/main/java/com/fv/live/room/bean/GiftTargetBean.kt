/*
 * Holds a gift target and the progress toward it as strings, both empty by default.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class GiftTargetBean(
        var progress: String? = "",
        var target: String? = ""

) : BaseMsg()
