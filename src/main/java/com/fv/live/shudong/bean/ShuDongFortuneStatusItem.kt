/*
 * Holds one fortune status entry; every field has a default value.
 */
package com.fv.live.shudong.bean

data class ShuDongFortuneStatusItem(
    val title: String = "",
    val icon: String = "",
    val stars: Int = 1,
    val text: String = ""
)
