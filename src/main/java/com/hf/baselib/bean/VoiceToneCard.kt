/*
 * Carries one voice tone card read from JSON. The scores field is parsed by its own Gson adapter,
 * and the whole card, nested objects included, is Java-Serializable.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@Keep
data class VoiceToneCard(
    val cardId: String? = null,
    val uid: String? = null,
    val audioUrl: String? = null,
    val duration: Int = 0,
    val mainTimbre: String? = null,
    val mainTimbreEn: String? = null,
    val introduction: String? = null,
    val voiceGender: Int = -1,
    val imgUrl: String? = null,
    val stampUrl: String? = null,
    val secondaryTimbres: List<VoiceToneSecondary>? = null,
    @JsonAdapter(VoiceToneScoresAdapter::class)
    val scores: VoiceToneScores? = null,
    val bestCp: String? = null,
    val displayText: VoiceToneDisplayText? = null,
    val shareText: String? = null,
    val shareDynamic: VoiceToneShareDynamic? = null,
) : Serializable {
    /**
     * A card counts as available only when both uid and mainTimbre hold non-blank text. For
     * example, a uid of "u1" with an empty mainTimbre gives false.
     */
    fun isAvailable(): Boolean = !uid.isNullOrBlank() && !mainTimbre.isNullOrBlank()

    // Also read as a property by callers.
    @get:JvmName("isAvailableValue")
    val isAvailable: Boolean get() = isAvailable()
}
