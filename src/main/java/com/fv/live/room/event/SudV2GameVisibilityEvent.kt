/*
 * BaseMsg carrying one visibility flag that is fixed at construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class SudV2GameVisibilityEvent(val isVisible: Boolean) : BaseMsg()
