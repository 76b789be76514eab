package com.fv.live.room.bean

/**
 * The RTC token to join the PK room's channel.
 */
data class RadioPkTokenResult(
    var token: Token? = null
) {
    data class Token(
        var token: String? = "",
        var channel: String? = "",
        var appId: String? = "",
        var uid: String? = ""
    )
}
