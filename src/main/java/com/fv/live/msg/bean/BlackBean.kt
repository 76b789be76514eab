/*
 * One blocked-user row with ids, alias, avatar URI and rank data, all non-null.
 */
package com.fv.live.msg.bean

data class BlackBean (
    var uid: String,
    var rid: String,
    var alias: String,
    var coin6rank:Coin6Rank,
    var picuser:String
)
