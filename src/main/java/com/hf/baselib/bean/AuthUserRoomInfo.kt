/*
 * Serializable data holder with two nullable strings, coin6all and prive, each defaulting to
 * empty.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AuthUserRoomInfo(
    var coin6all: String? = "",
    var prive: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 1964639808763095053L
    }
}
