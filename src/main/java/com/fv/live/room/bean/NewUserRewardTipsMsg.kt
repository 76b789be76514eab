/*
 * Holds an immutable message payload whose strings default to empty and whose integer ttl defaults
 * to 0.
 */
package com.fv.live.room.bean

data class NewUserRewardTipsMsg(
    val msg: String? = "",
    val colorMsg: String? = "",
    val ttl: Int = 0,
    val uid: String? = "",
    val rid: String? = "",
    val alias: String? = "",
    val picuser: String? = ""
)
