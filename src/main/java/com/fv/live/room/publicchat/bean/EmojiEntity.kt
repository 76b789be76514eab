/*
 * Describes one emoji with its ids, text, still and animated images, ordering and unlock level.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * width and height have no defaults, so every call must pass them, even as null; unlock_level
 * starts at 0 and the other strings at empty.
 */
@Keep
data class EmojiEntity(var id: String? = "",
                       var text: String? = "",
                       var title: String? = "",
                       var pic: String? = "",
                       var width: String?,
                       var height: String?,
                       var gif: String? = "",
                       var gif_list: List<String>? = null,
                       var privileged: String? = "",
                       var sort: String? = "",
                       var show_gif: String? = "",
                       var unlock_level: Int = 0,
                       var lock_tips: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = -102417973538397484L
    }
}
