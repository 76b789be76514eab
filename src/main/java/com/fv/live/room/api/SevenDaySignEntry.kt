/*
 * Holds three nullable Int flags from a response, each defaulting to 0 when omitted at
 * construction.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class SevenDaySignEntry (

//　显示七天签到弹窗

    val show:Int?=0,
    val signed:Int?=0,
    val red:Int?=0
)
