/*
 * Pairs a recordId with a url; both are nullable and default to null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class VoiceToneUpload(
    val recordId: String? = null,
    val url: String? = null
)
