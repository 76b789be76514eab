/*
 * Data-class BaseMsg carrying one read-only Float percent, with no range enforced.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

data class HomeRefreshMoveEvent(val percent: Float) : BaseMsg()
