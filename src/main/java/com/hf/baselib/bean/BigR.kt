/*
 * Immutable data class of three required integers: day, max and per-day frequency.
 */
package com.hf.baselib.bean

data class BigR(

    val day: Int,
    val max: Int,
    val perDayFreq: Int

)
