/*
 * Immutable data class of four integers, all zero when arguments are omitted.
 */
package com.fv.live.room.bean

data class LoveGameCutDownBean(val type: Int = 0, val mode:Int = 0,val sec: Int = 0,val total: Int = 0)
