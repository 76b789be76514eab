/*
 * BaseMsg wrapping one mutable Boolean, isPlaying, required at construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class LiveStateEvent(var isPlaying: Boolean) : BaseMsg()
