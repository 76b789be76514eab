/*
 * A user's rank and star values, both of which may be null.
 */
package com.fv.live.msg.bean

data class Coin6Rank (
    var rank: Int?,
    var star: Int?
    )
