/*
 * One trait of a result; absent keys leave empty strings.
 */
package com.fv.live.shudong.bean

data class ShuDongMbtiTrait(
    val code: String = "",
    val title: String = "",
    val summary: String = "",
)
