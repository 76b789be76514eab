package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 924: the cross-room voice PK ended.
 */
data class RadioConnectPk924Bean(
    var state: String? = "",
    var rid: String? = "",
    var uid: String? = ""
) : BaseMsg()
