/*
 * Holds one interactive-emoji message parsed by Gson; url is filled from a "url" or "gif" key, and
 * pMsg nests a RoomMsgBean.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.hf.baselib.bean.RoomMsgBean

/**
 * Keep stops the shrinker renaming fields, which Gson matches to JSON keys by name.
 */
@Keep
data class InteractiveEmojiSocketInfo(
        var uid: String? = "",
        var rid: String? = "",
        var alias: String? = "",
        var pic: String? = "",
        var tabId: String? = "",
        var emojiId: String? = "",
        @SerializedName(value = "url", alternate = ["gif"])
        var url: String? = "",
        var emojiUrl: String? = "",
        var pMsg: RoomMsgBean? = null
)
