/*
 * Describes an emoji configuration by version, MD5 value and URL, each nullable and defaulting to
 * an empty string.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EmojiConfigBean(var ver: String? = "",
                           var md5: String? = "",
                           var url: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = -506782503470246873L
    }
}
