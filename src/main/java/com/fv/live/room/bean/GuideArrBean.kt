/*
 * Carries one guide entry's texts and status flags. Unlike the other beans here, every field must
 * be supplied because none has a default.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class GuideArrBean(
        var use: String?,
        var isPass: String?,
        var desc: String?,
        var title: String?,
        var type: String?,
        var isChange: Boolean,
        var isOpen: Boolean
) : BaseMsg()
