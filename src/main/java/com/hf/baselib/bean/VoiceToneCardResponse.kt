/*
 * Response wrapper whose card is parsed by VoiceToneCardAdapter, so malformed card JSON becomes
 * null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter

@Keep
data class VoiceToneCardResponse(
    val available: Boolean = false,
    @JsonAdapter(VoiceToneCardAdapter::class)
    val card: VoiceToneCard? = null
)
