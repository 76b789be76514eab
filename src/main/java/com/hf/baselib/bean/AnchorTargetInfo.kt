/*
 * Pairs a progress value with a target, both nullable Ints defaulting to zero, as a Serializable
 * data class.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnchorTargetInfo(
    var progress: Int? = 0,
    var target: Int? = 0

) : Serializable {
    companion object {
        private const val serialVersionUID = -6121958544108350675L
    }

}
