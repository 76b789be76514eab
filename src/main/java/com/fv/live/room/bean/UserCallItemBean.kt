/*
 * Holds one user entry as nullable strings defaulting to null, plus a nested NickTypeBean;
 * Serializable lets whole instances travel through Java serialization.
 */
package com.fv.live.room.bean

import java.io.Serializable

/**
 * isShowButton is the only val, so it stays fixed after construction.
 */
data class UserCallItemBean(
    var uid: String? = null,
    var rid: String? = null,
    var alias: String? = null,
    var picuser: String? = null,
    var flag: String? = null,
    var sound: String? = null,
    var utype: String? = null,
    var nickType: NickTypeBean? = null,
    var coin6rank: String? = null,
    var coin6pic: String? = null,
    var newCoin6rank: String? = null,
    var newCoin6pic: String? = null,
    var wealthrank: String? = null,
    var isNew: String? = null,
    var tm: String? = null,
    var currTm: String? = null,
    val isShowButton: Boolean = false
) : Serializable {
}
