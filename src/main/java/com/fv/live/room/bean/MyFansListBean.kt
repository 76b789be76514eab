/*
 * Groups four AudienceBean lists in one data class; each is nullable and defaults to null.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.AudienceBean

data class MyFansListBean(
    var fansListWeek: List<AudienceBean>? = null,
    var fansList: List<AudienceBean>? = null,
    var voiceDayList: List<AudienceBean>? = null,
    var anchorListWeek: List<AudienceBean>? = null,
)
