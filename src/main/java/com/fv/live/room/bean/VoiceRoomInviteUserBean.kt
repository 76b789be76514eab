/*
 * Holds one user entry as twelve mutable, nullable string fields, each defaulting to empty, with
 * no behaviour of its own.
 */
package com.fv.live.room.bean

import java.io.Serializable

/**
 * Data-class equality and copy compare all fields, and Serializable works because every field is a
 * String.
 */
data class VoiceRoomInviteUserBean(
    var alias: String? = "",
    var uid: String? = "",
    var rid: String? = "",
    var type: String? = "",
    var coin6rank: String? = "",
    var coin6pic: String? = "",
    var newCoin6rank: String? = "",
    var newCoin6pic: String? = "",
    var picuser: String? = "",
    var contribution: String? = "",
    var tm: String? = "",
    var currTm: String? = "",
) : Serializable
