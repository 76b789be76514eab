package com.hf.baselib.bean

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter

/**
 * Status and progress snapshot of a voice tone record.
 */
@Keep
data class VoiceToneProgress(
    val sex: Int = -1,
    val recordId: String? = null,
    val url: String? = null,
    val duration: Int = 0,
    val status: Int? = null,
    val message: String? = null,
    val canRecord: Boolean? = null,
    @JsonAdapter(VoiceToneCardAdapter::class) val card: VoiceToneCard? = null,
    @JsonAdapter(VoiceToneCardAdapter::class) val oldCard: VoiceToneCard? = null,
    val sampleUrl: String? = null,
    val sampleName: String? = null
) {
    /** The new card when status is 2 and it is available, otherwise the available old card. */
    fun displayCard(): VoiceToneCard? =
        card?.takeIf { status == 2 && it.isAvailable }
            ?: oldCard?.takeIf { it.isAvailable }

    /**
     * Only statuses 0 through 4 count as known; null or anything else is false.
     */
    fun known(): Boolean = status in 0..4

    /**
     * Recording needs a known status and canRecord exactly true; null blocks it.
     */
    fun mayRecord(): Boolean = known() && canRecord == true
}
