package com.fv.live.room.bean

/**
 * A player of the love (marriage) game: sex "1" female, "2" male; choice is the seat chosen in the
 * heart step; contribution is the charm shown on the seat; isHead marks the heart-beat guest.
 */
data class RadioLoveUserBean(
    var uid: String? = "",
    var alias: String? = "",
    var picuser: String? = "",
    var seat: String? = "",
    var sex: String? = "",
    var choice: String? = "",
    var contribution: String? = "",
    var isHead: String? = ""
)
