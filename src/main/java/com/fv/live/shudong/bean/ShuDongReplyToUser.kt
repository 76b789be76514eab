/*
 * Holds a uid and a nickname, each empty by default.
 */
package com.fv.live.shudong.bean

data class ShuDongReplyToUser(
    val uid: String = "",
    val nickname: String = ""
)
