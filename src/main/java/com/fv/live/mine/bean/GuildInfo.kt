package com.fv.live.mine.bean

/**
 * 公会Info
 * */
data class GuildInfo(
    var status: Int = 0,
    var title: String? = "",
    var icon: String? = "",
    var h5Url: String? = "",
    var type: String? = ""
)
