/*
 * Holds invite details; isBound and canBind are integer flags defaulting to 0, and every string
 * defaults to empty.
 */
package com.fv.live.search.bean

data class AnchorInviteRewardDataBean (

    var code: String? = "",
    var uid: String?=  "",
    var rid: String? = "",
    var alias: String? =  "",
    var picuser: String? = "",
    var isBound: Int = 0,
    var canBind: Int = 0,
    var bindUid: String? = "",
    var bindMessage: String? =  ""
    )
