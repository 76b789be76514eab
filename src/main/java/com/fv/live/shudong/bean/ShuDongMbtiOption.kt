/*
 * Holds one answer choice: its code and its display text.
 */
package com.fv.live.shudong.bean

data class ShuDongMbtiOption(
    val code: String = "",
    val text: String = ""
)
