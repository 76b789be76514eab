package com.fv.live.room.bean

/**
 * A user of one side in a cross-room voice PK (socket 922): seat "99" is the side's host, num the
 * PK value brought in, rank the place on the side (1 is the MVP).
 */
data class RadioConnect922InfoUserBean(
    var uid: String? = "",
    var alias: String? = "",
    var picuser: String? = "",
    var seat: String? = "",
    var num: Long = 0,
    var rank: Int = 0
)
