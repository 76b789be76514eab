/*
 * Immutable BaseMsg data class carrying a single boolean isStart value.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class RadioStartVolumeTimerEvent(
        val isStart: Boolean
) : BaseMsg()
