/*
 * Holds one recommended emoji entry as a mutable, serializable data class. Every field has a
 * default, so a no-argument instance exists, and most fields are nullable strings that default to
 * empty.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class RecommendedEmojiBean(
    var id: String? = "",
    var cid: String? = "",
    var send_type: Int = 0,
    var text: String? = "",
    var title: String? = "",
    var pic: String? = "",
    var gif: String? = "",
    var gif_list: List<String>? = null,
    var privileged: String? = "",
    var show_gif: String? = "",
    var width: String? = "",
    var height: String? = "",
    var sort: String? = "",
    var hidden: String? = "",
    var ios_line_height: String? = "",
    var ad_line_height: String? = "",
    var h5_line_height: String? = "",
    var unlock_level: Int = 0,
    var lock_tips: String? = ""
) : Serializable {
    companion object {
        /**
         * Java serialization checks this fixed ID when loading saved instances. Changing it makes
         * data saved earlier fail to load.
         */
        private const val serialVersionUID = 6235219421968928787L
    }
}
