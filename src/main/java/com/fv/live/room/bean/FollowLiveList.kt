/*
 * Holds one followed user's live-room entry as nullable strings that default to empty, so any
 * field can be left out at construction.
 */
package com.fv.live.room.bean

import java.io.Serializable

data class FollowLiveList(
        var alias: String? = "",
        var rid: String? = "",
        var uid:String?="",
        var picuser:String?="",
        var liveid:String?="",
        var wealthrank:String?="",
        var recSrc: String? = "",
        var recsrc: String? = "",
        var rank_num:String?=""
):Serializable{
    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable after the class
         * changes.
         */
        private const val serialVersionUID: Long = 2637647090422850664L
    }
}
