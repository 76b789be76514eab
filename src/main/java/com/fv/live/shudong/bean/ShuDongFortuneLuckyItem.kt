/*
 * One labelled entry: title, icon and value strings, empty by default.
 */
package com.fv.live.shudong.bean

data class ShuDongFortuneLuckyItem(
    val title: String = "",
    val icon: String = "",
    val value: String = "",
)
