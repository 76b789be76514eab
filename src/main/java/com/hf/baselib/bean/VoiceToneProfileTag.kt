/*
 * Holds one tag's optional type, text and two links, with duration defaulting to zero when absent.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoiceToneProfileTag(
    val type: String? = null,
    val text: String? = null,
    val url: String? = null,
    val audioUrl: String? = null,
    val duration: Int = 0
) : Serializable
