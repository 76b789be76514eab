/*
 * Carries a user's profile and ranking fields as one Serializable object. Every field is nullable
 * and defaults to null, and all of them except nickType are plain strings, including the flags and
 * timestamps.
 */
package com.fv.live.room.bean

import java.io.Serializable

data class MyselfBean(
    var uid: String? = null,
    var rid: String? = null,
    var alias: String? = null,
    var picuser: String? = null,
    var flag: String? = null,
    var sound: String? = null,
    var utype: String? = null,
    var nickType: NickTypeBean? = null,
    var coin6rank: String? = null,  //土豪榜
    var coin6pic: String? = null,
    var newCoin6rank: String? = null, //真心话大冒险土豪榜
    var newCoin6pic: String? = null,
    var wealthrank: String? = null,
    var isNew: String? = null,//是否新人(1新人，0或者不传普通用户),
    var tm: String? = null,
    var currTm: String? = null,//服务器实时时间
) : Serializable
