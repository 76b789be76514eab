/*
 * Immutable value holding three integers, day, max and perDayFreq, with no defaults.
 */
package com.hf.baselib.bean

data class Talent(val day:Int,val max:Int,val perDayFreq:Int)
