/*
 * Carries an emoji privilege record as a mutable serializable value; every property has a default,
 * so it can be built without arguments.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EmojiPrivilege(var usable: Int = 0,
                          var privileged: String? = "",
                          var route: String? = "",
                          var text: String? = "",
                          var current_level: Int = 0) : Serializable{
    companion object {
        private const val serialVersionUID = -5284564578616197370L
    }
}
