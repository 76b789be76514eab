/*
 * Holds a club title and icon as nullable strings that default to empty, in a Serializable data
 * class.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnchorClubInfo(
    var title: String? = "",
    var icon: String? = "",
): Serializable {
    companion object {
        private const val serialVersionUID = -3680161672281643368L
    }
}
