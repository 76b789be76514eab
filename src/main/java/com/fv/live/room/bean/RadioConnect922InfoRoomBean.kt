/*
 * Message of five room string fields, each nullable and defaulting to empty.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class RadioConnect922InfoRoomBean(
    var uid: String? = "",
    var rid: String? = "",
    var alias: String? = "",
    var picuser: String? = "",
    var num: String? = ""
) : BaseMsg()
