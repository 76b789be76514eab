/*
 * Holds two mutable integer wallet values, coin6 and wealth, both defaulting to zero.
 */
package com.fv.live.mine.bean

data class MineWalletInfo(

    var coin6: Int = 0,
    var wealth: Int = 0,



    )
