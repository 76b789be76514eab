/*
 * Holds an ltm value and a message, both nullable strings that default to empty.
 */
package com.fv.live.connectseat.bean

data class BuffInfo(
    var ltm: String? = "",
    val msg: String? = ""
)
