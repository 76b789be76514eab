/*
 * Describes a user's rank and star level, with picture strings, GIF flags and default picture
 * sizes for display.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserLevel(

        var rank: Int = 0,
        var star: Int = 0,
        var rpic: String? = "",
        var spic: String? = "",
        var isRankPicGif: Boolean = false,
        var isStarPicGif: Boolean = false,
        var rankPicWidth: Int = 98,
        var rankPicHeight: Int = 32,
        var starPicWidth: Int = 54,
        var starPicHeight: Int = 26,
        var title: String? = ""
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after compatible field
         * changes.
         */
        private const val serialVersionUID: Long = 4210659106798089617L
    }
}
