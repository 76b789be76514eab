/*
 * Holds a nullable uid, message and end time, each defaulting to an empty string.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BlackScreenBean(
    var uid: String? = "",
    var msg: String? = "",
    var end_tm: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 474861220084593979L
    }
}
