/*
 * Room message payload extending BaseMsg; each constructor field defaults to an empty string or
 * zero.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class SevenDaySignRoomMsg(val uid: String? = "",
                               val alias: String? = "",
                               val text: String? = "",
                               val playAnimation: Int = 0) : BaseMsg() {
}
