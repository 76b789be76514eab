/*
 * Groups nullable guide settings (two strings, one nested bean and a mutable list) under the
 * BaseMsg base type.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

import java.util.ArrayList

data class GuideParamBean(
    var open_guide: String?,
    var open_guide_anchor: String?,
    var open_guide_arr: OpenGuideArrBean?,
    var guideArr: ArrayList<GuideArrBean>?

) : BaseMsg()
