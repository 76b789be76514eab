/*
 * Pairs an optional type with text, both null by default, and is not Serializable.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class VoiceToneReading(
    val type: String? = null,
    val text: String? = null
)
