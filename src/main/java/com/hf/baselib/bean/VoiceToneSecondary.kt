/*
 * Holds an optional label with a match percent that defaults to 0.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoiceToneSecondary(
    val label: String? = null,
    val matchPercent: Int = 0
) : Serializable
