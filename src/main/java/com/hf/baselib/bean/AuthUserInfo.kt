/*
 * Serializable data holder for a nullable AuthUserRoomInfo and an isFav string defaulting to
 * empty.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AuthUserInfo(
    var userRoomInfo: AuthUserRoomInfo? = null,
    var isFav: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -4131318345092029283L
    }
}
