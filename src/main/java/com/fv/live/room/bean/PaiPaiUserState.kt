package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * Content of fastVoicePaiPai-getUserData.php: the user's own application and, for the host, the
 * number of applications. applyStatus: "0" can apply, "1" awaiting review, "2" on the block.
 */
@Keep
data class PaiPaiUserState(
    var applyStatus: String? = "0",
    var applyTotal: String? = "0",
    var applyMoney: String? = "",
    var applyContent: String? = "",
    var applyEffectiveDay: String? = "",
    var roomInfo: RoomInfo? = null
) {
    @Keep
    data class RoomInfo(
        var uid: String? = "",
        var rid: String? = "",
        var alias: String? = "",
        var picuser: String? = ""
    )
}
