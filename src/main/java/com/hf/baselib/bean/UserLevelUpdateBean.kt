/*
 * A BaseMsg that carries optional Coin6RankBean and Coin6LateBean payloads, each null when absent.
 */
package com.hf.baselib.bean

data class UserLevelUpdateBean(
        var coin6rank: Coin6RankBean? = null,
        var coin6late: Coin6LateBean? = null
) : BaseMsg()
