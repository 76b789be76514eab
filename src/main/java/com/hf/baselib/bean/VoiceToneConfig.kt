/*
 * Configuration holding optional reading text; absent JSON keys leave it null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class VoiceToneConfig(
    val readingText: VoiceToneReading? = null
)
