/*
 * Pairs a type string with a text string, both empty by default.
 */
package com.fv.live.shudong.bean

data class ShuDongRelation(
    val type: String = "",
    val text: String = ""
)
