/*
 * Holds four string fields, each defaulting to empty; Serializable for whole-object passing.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserPetInWelcome(
    var id: String? = "",
    var name: String? = "",
    var quality: String? = "",
    var form: String? = ""
) : Serializable{
    companion object {
        /**
         * A fixed ID keeps serialized instances readable after compatible class changes.
         */
        private const val serialVersionUID = 3486562775310424503L
    }
}
