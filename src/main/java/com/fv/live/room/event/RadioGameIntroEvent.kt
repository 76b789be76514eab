/*
 * Data-class BaseMsg carrying a nullable url string, with generated equality and copy.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

data class RadioGameIntroEvent(val url: String?) : BaseMsg()
