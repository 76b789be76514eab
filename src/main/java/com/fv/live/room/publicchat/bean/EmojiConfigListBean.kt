/*
 * Pairs a version string with a nullable list of emoji resources; the list defaults to null, not
 * empty.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EmojiConfigListBean(var ver: String? = "",
                               var res: List<EmojiResEntity>? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 2298503407450673222L
    }
}
