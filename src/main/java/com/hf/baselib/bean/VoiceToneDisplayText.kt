/*
 * Groups four optional display strings for a card and is Serializable, so it serializes along with
 * VoiceToneCard.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoiceToneDisplayText(
    val location: String? = null,
    val listen: String? = null,
    val interaction: String? = null,
    val timbre: String? = null,
) : Serializable
