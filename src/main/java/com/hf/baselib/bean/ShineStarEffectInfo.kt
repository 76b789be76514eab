package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializing this object also writes every StarEffectItem in the effect list, so that type must
 * be serializable too.
 */
@Keep
data class ShineStarEffectInfo(
    val id: String?,
    val effect: List<StarEffectItem>?,
    val tail: String?
):Serializable {
    // instance field, not the static one used by serialization
    private val serialVersionUID: Long = -1L
}
