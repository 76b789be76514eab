/*
 * Nullable string fields describing an interactive emoji send: tab, emoji, GIF and room.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep

@Keep
data class InteractiveEmojiSendResult(
        var tabId:String?="",
        var emojiId:String?="",
        var gif:String?="",
        var roomUid:String?=""
)
