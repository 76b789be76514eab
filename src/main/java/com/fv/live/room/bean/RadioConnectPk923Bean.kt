package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 923 of the cross-room voice PK; it is only logged.
 */
data class RadioConnectPk923Bean(
    var state: String? = "",
    var rid: String? = "",
    var uid: String? = ""
) : BaseMsg()
