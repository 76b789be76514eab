/*
 * Read-only record of one user entry, with id, alias, rank and picture strings, integer flags and
 * a nested ColourfulNickInfoBean; every field is nullable and defaults to null.
 */
package com.hf.baselib.bean

data class FrienListdBean(
    val uid: String? = null,
    val rid: String? = null,
    val alias: String? = null,
    val coin6rank: String? = null,
    val newCoin6rank: String? = null,
    val coin6pic: String? = null,
    val wealthrank: String? = null,
    val picuser: String? = null,
    val isonline: Int? = null,
    val isLive: Int? = null,
    val type: Int? = null,
    val isFriend: Int? = null,
    val cnInfo: ColourfulNickInfoBean? = null
)
