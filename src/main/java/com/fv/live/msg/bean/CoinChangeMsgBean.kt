/*
 * Holds two optional strings, coin6 and wealth, each defaulting to empty.
 */
package com.fv.live.msg.bean

data class CoinChangeMsgBean(
    var coin6: String? = "",
    var wealth: String? = ""
)
