package com.fv.live.shudong.bean

/**
 * 回复者的展示资料。
 */
data class ShuDongReplyUser(
    val uid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val relation: ShuDongRelation? = null
)
