package com.fv.live.follow.bean

/**
 * 关注页筛选标签
 */

data class FollowFilterBean(
    var s_title: String? = "",
    var title: String? = "",
    var type: String? = ""
)
