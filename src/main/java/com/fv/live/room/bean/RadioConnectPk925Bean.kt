package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 925: the rooms whose mic streams this room subscribes to during the PK.
 */
data class RadioConnectPk925Bean(
    var rid: String? = "",
    var subscribe: List<String>? = null
) : BaseMsg()
