/*
 * BaseMsg subclass carrying one mutable Boolean, allowPop, set at construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class AdConfigEvent(var allowPop :Boolean):BaseMsg()
