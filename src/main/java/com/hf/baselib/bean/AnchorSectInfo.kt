/*
 * Carries a title and an icon string, both nullable and defaulting to empty, as a Serializable
 * data class.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnchorSectInfo(
    var title: String? = "",
    var icon: String? = ""

) : Serializable {
    companion object {
        private const val serialVersionUID = 1439613004523642388L
    }

}
