/*
 * Per-user display and count fields, each with a default; only ranking is a var, so it can be set
 * after construction.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.socketcore.chatcore.Coin6Rank

data class PkSofaInfo(
    val alias:String? = null,
    val picuser:String? = null,
    val ismvp:Int = 0,
    val nums:Long = 0,
    val coin6rank: Coin6Rank? = null,
    val uid: String? = null,
    var ranking:Int = 0
)
