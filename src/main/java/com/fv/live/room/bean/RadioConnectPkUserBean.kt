package com.fv.live.room.bean

/**
 * A room that can be invited to a voice PK (recent PK rooms and search results). live or islive
 * "1" means the room is live now.
 */
data class RadioConnectPkUserBean(
    var uid: String? = "",
    var rid: String? = "",
    var alias: String? = "",
    var picuser: String? = "",
    var live: String? = "",
    var islive: String? = ""
)
