/*
 * Data-class BaseMsg carrying an Int pwdValue, which is zero when no argument is given.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

data class RadioRoomPwdChangeEvent(val pwdValue: Int = 0) : BaseMsg()
