package com.fv.live.room.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Content of the round-end message. type "1" means the game goes on with another round.
 */
@Keep
data class PaiPaiRoundEndInfoContent(
    var game: String? = "",
    var content: RoundEnd? = null
) {
    @Keep
    data class RoundEnd(
        var type: String? = "",
        @SerializedName(value = "round_id", alternate = ["roundId"])
        var roundId: String? = ""
    )
}
