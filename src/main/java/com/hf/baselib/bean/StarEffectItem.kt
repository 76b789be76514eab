/*
 * Serializable picture reference whose min and max values default to -1.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StarEffectItem(
    val pic: String?,
    val min: Int = -1,
    val max: Int = -1
) : Serializable {
    private val serialVersionUID = -1L
}
