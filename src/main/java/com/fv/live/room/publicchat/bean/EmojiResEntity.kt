/*
 * Describes one emoji resource set with its sizes, column count and emoji list; list defaults to
 * null and every size is held as a string.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EmojiResEntity(var id: String? = "",
                      var title: String? = "",
                      var width: String? = "",
                      var height: String? = "",
                      var cols: String? = "4",
                      var chat: String? = "",
                      var ad_line_height: String? = "",
                      var send_type: Int = 0,
                      var list: List<EmojiEntity>? = null) : Serializable{
    companion object {
        private const val serialVersionUID = 5414815498525814592L
    }
}
