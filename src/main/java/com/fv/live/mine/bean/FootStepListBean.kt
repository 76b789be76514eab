/*
 * Holds one footstep list entry; every field except date has a default, so callers must pass date.
 */
package com.fv.live.mine.bean

data class FootStepListBean(
    var alias: String? = "",
    var rid: String? = "",
    var uid: String? = "",
    var rtype: Int? = 0,
    var cover: String? = "",
    var avatar: String? = "",
    var islive: Int? = 0,
    var date: Long,
    var lasttm: String? = "",
    var viewnum: String? = "",
    var liveid: String? = ""
)
