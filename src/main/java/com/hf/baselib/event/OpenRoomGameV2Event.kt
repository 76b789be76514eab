/*
 * Data class of three nullable strings, none defaulted; equality and copy compare all three.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

data class OpenRoomGameV2Event(
    val gid: String?,
    val target: String?,
    val native: String?
) : BaseMsg()
