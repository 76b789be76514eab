package com.hf.baselib.bean

import java.io.Serializable

/**
 * 房间引导功能气泡：alias 为房间昵称，desc 为引导文案
 */
data class RoomGuideConfigBean(
    var alias: String? = "",
    var desc: String? = ""
) : Serializable
